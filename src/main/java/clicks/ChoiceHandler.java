package clicks;

import android.content.DialogInterface;

import app.imagesearch.OrientationClickListener;

// Kind 3: an orientation chosen in OrientationClickListener's dialog; it is saved, its label
// updated, and the main screen reloads on return.
public final class ChoiceHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final OrientationClickListener listener;

    public ChoiceHandler(int kind, OrientationClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.tvOrientationMode.setText(listener.options[which]);
        SelectionHandler.chooseOrientation(listener.activity, dialog, which, listener.options[which]);
    }
}
