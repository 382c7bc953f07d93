/*
 * Callers fill the public params object and then call build to turn those fields into an
 * AlertDialog; showing the dialog is left to the caller.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

// Builds an alert dialog in the given style from the params filled in by its caller.
public final class DialogBuilder {
    public final Context context;
    public final int style;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public final AlertDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, style);
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        builder.setView(params.view);
        // With items set, a single-choice list with a checked row is used when singleChoice is
        // true, and a plain list otherwise; without items no list is added.
        if (params.items != null && params.singleChoice) {
            builder.setSingleChoiceItems(params.items, params.checkedItem, params.itemClickListener);
        } else if (params.items != null) {
            builder.setItems(params.items, params.itemClickListener);
        }
        // Both buttons are always passed on; for a null text, AlertDialog shows no such button.
        builder.setPositiveButton(params.positiveText, params.positiveListener);
        builder.setNegativeButton(params.negativeText, params.negativeListener);
        return builder.create();
    }
}
