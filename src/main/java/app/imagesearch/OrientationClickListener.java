/*
 * Click handler that opens a single-choice dialog titled "Choose orientation" on the given
 * activity. The dialog lists the supplied options, with orientationId shown as the checked row.
 * Item taps go to a ChoiceHandler built with mode 3 and this listener, and the button labelled
 * Cancel is wired to a DismissHandler.
 */
package app.imagesearch;

import android.view.View;
import android.widget.TextView;

import alert.DialogParams;
import clicks.ChoiceHandler;
import clicks.DismissHandler;
import dialog.DialogBuilder;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.R;

public final class OrientationClickListener implements View.OnClickListener {
        public final HelperActivity activity;
        public final String[] options;
        /**
         * Index into options that appears checked when the dialog opens.
         */
        public final int orientationId;
        public final TextView tvOrientationMode;

        public OrientationClickListener(final HelperActivity activity, final String[] options, final int orientationId, final TextView tvOrientationMode) {
            this.activity = activity;
            this.options = options;
            this.orientationId = orientationId;
            this.tvOrientationMode = tvOrientationMode;
        }

        @Override
        public final void onClick(final View view) {
            final DialogBuilder builder = new DialogBuilder(this.activity , R.style.AlertDialogStyle);
            final DialogParams params = (DialogParams) builder.params;
            params.title = "Choose orientation";
            // Passing this listener gives the handler access to its public activity, options and
            // tvOrientationMode fields when an item is tapped.
            final ChoiceHandler handler = new ChoiceHandler(3, this);
            params.items = this.options;
            params.itemClickListener = handler;
            params.checkedItem = this.orientationId;
            params.singleChoice = true;
            final DismissHandler dismiss = new DismissHandler(3);
            // The Cancel label sits in the positive-button slot; this dialog has no other button.
            params.positiveText = "Cancel";
            params.positiveListener = dismiss;
            builder.build().show();
        }
    }
