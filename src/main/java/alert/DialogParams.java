/*
 * Plain holder of a dialog's title, message, custom view, list rows and two buttons, read by
 * DialogBuilder.build when it creates the dialog.
 */
package alert;

import android.content.DialogInterface;
import android.view.View;

// What a dialog built by dialog.DialogBuilder shows.
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    /**
     * The value -1 means no row of a single-choice list starts checked.
     */
    public int checkedItem = -1;
    public boolean singleChoice;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
