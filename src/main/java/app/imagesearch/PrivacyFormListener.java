package app.imagesearch;

import android.util.Log;

// Told when the privacy options form closes; a form error is reported.
public final class PrivacyFormListener implements f8.c_2 {

    @Override
    public final void a(f8.e_2 formError) {
        if (formError != null) {
            Log.w("PrivacyForm", formError.b + ": " + formError.a);
        }
    }
}
