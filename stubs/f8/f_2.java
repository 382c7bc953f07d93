// Stand-in for the User Messaging Platform (not available here): loads and shows the consent form if required; consent is already obtained here, so no form is needed.
package f8;

import android.app.Activity;

public final class f_2 {
    private f_2() {
    }

    public static void a(Activity activity, c_2 onDismissed) {
        onDismissed.a(null);
    }
}
