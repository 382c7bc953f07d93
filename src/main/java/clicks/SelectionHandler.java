package clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import app.imagesearch.SearchClickListener;
import app.imagesearch.SettingsClickListener;

import vr.development.animal.wallpapers.hd.HelperActivity;

// A choice in a settings dialog. Kind 1: orientation (data: the shown choices); kind 3: images per
// row (data: the values); both make the main screen reload on return. Kind 2: the default search
// (data: the text field), whose label is updated.
public final class SelectionHandler implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object data;
    public final int kind;

    public SelectionHandler(Object owner, Object data, int kind) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    // An orientation chosen: saved for the next search, and the main screen reloads on return.
    public static void chooseOrientation(HelperActivity activity, DialogInterface dialog, int which, String choice) {
        activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putInt("orientationId", which).putString("KeyOrientation", choice.toLowerCase()).apply();
        activity.returnResult = true;
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                chooseOrientation(((SettingsClickListener) owner).activity, dialog, which, ((String[]) data)[which]);
                return;
            }
            case 2: {
                SearchClickListener listener = (SearchClickListener) owner;
                String word = ((EditText) data).getText().toString();
                listener.activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putString("DefaultWord", word).apply();
                listener.label.setText("Choose the default search. (current: " + word + ")");
                return;
            }
            default: {
                HelperActivity activity = ((SettingsClickListener) owner).activity;
                activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putInt("spanCount", ((int[]) data)[which]).apply();
                activity.returnResult = true;
                dialog.dismiss();
            }
        }
    }
}
