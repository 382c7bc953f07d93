/*
 * A dialog button listener that dismisses its dialog whichever button was pressed.
 */
package clicks;

import android.content.DialogInterface;

// A dialog's cancel button.
public final class DismissHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
