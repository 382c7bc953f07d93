/*
 * Click handler that opens a dialog with one text field for setting a default search term. The
 * field shows the hint "example: nature". The Done button goes to a SelectionHandler that holds
 * this listener and the EditText, and Cancel goes to a DismissHandler built with mode 2.
 */
package app.imagesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.DialogParams;
import clicks.DismissHandler;
import clicks.SelectionHandler;
import dialog.DialogBuilder;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.R;

public final class SearchClickListener implements View.OnClickListener {
        public final HelperActivity activity;
        public final TextView label;

        public SearchClickListener(final HelperActivity activity, final TextView label) {
            this.activity = activity;
            this.label = label;
        }

        @Override
        public final void onClick(final View view) {
            final HelperActivity activity = this.activity;
            final DialogBuilder builder = new DialogBuilder(activity , R.style.AlertDialogStyle);
            final EditText editText = new EditText(activity);
            editText.setGravity(8388611);
            editText.setHint("example: nature");
            // -1 is MATCH_PARENT for both width and height, so the field fills the dialog's custom
            // view area.
            editText.setLayoutParams(new LinearLayout.LayoutParams(-1 , -1));
            final DialogParams params = (DialogParams) builder.params;
            params.view = editText;
            params.title = "Set default search";
            // The handler receives the EditText itself, not its text, so what it can read is
            // whatever the field holds when Done is tapped.
            final SelectionHandler handler = new SelectionHandler(this, editText, 2);
            params.positiveText = "Done";
            params.positiveListener = handler;
            final DismissHandler dismiss = new DismissHandler(2);
            params.negativeText = "Cancel";
            params.negativeListener = dismiss;
            builder.build().show();
        }
    }
