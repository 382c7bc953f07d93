/*
 * One object handles both steps: a click on the card builds a single-choice dialog of options with
 * itself as row listener, and a row tap saves the choice, updates the hint and dismisses the
 * dialog.
 */
package app.imagesearch;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import alert.DialogParams;
import clicks.DismissHandler;
import dialog.DialogBuilder;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.R;

// The safe search card: a choice dialog that saves safeModeId and KeySafeMode.
public final class SafeModeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final HelperActivity activity;
    public final String[] options;
    public final int checkedId;
    public final TextView hint;

    public SafeModeClickListener(HelperActivity activity, String[] options, int checkedId, TextView hint) {
        this.activity = activity;
        this.options = options;
        this.checkedId = checkedId;
        this.hint = hint;
    }

    @Override
    public final void onClick(View view) {
        DialogBuilder builder = new DialogBuilder(activity, R.style.AlertDialogStyle);
        DialogParams params = builder.params;
        params.title = "Safe search";
        params.items = options;
        params.itemClickListener = this;
        // The saved id preselects the last choice; checkedId is used only when nothing has been
        // saved yet.
        params.checkedItem = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("safeModeId", checkedId);
        params.singleChoice = true;
        params.positiveText = "Cancel";
        params.positiveListener = new DismissHandler(5);
        builder.build().show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row index, and only row 1 stores KeySafeMode true; for example,
        // which 0 stores safeModeId 0 and KeySafeMode false.
        activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putInt("safeModeId", which).putBoolean("KeySafeMode", which == 1).apply();
        hint.setText(options[which]);
        // Marks the settings as changed for when the helper activity returns.
        activity.returnResult = true;
        dialog.dismiss();
    }
}
