/*
 * One class implements several unrelated callback interfaces, keeping a type code and an untyped
 * target that each method casts to the object it needs. Only f reads type. The other methods
 * assume a fixed target class, so the creator must pair the target with the interface it will be
 * called through, or a ClassCastException follows.
 */
package app.main;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.nr0;

import ia.d1_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import p0.m1_2;
import p0.p1_2;

import vr.development.animal.wallpapers.hd.MainActivity;

public final class AppCallbacks implements u.j_2, o8.d_2, f2.b_2, p0.o_2, f8.c_2 {
    public final int type;
    public final Object target;

    public AppCallbacks(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Here target must itself be an AppCallbacks whose own target is a MainActivity; the form
     * error, possibly null, is passed through unchanged.
     */
    @Override
    public void a(f8.e_2 formError) {
        ((AppCallbacks) this.target).handleConsentUpdate(formError);
    }

    public void handleConsentUpdate(f8.e_2 formError) {
        MainActivity mainActivity = (MainActivity) this.target;
        if (formError != null) {
            int i = MainActivity.INITIAL_FLAG;
            Log.w("MyActivity", formError.b + ": " + formError.a);
        }
        // A form error is only logged, so the consent checks below still run after a failed form.
        if (mainActivity.consentManager.consentInformation.a()) {
            mainActivity.initAds();
        }
        if (mainActivity.consentManager.consentInformation.b() == 3) {
            mainActivity.invalidateOptionsMenu();
        }
    }

    @Override
    public f2.c_2 d(nr0 configuration) {
        Context context = (Context) this.target;
        String str = (String) configuration.x;
        a5.a_2 callback = (a5.a_2) configuration.y;
        z9.g_2.e(callback, "callback");
        // A null or empty name is rejected before the helper is built; both trailing true flags go
        // to g2.i unchanged.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new g2.i(context, str, callback, true, true);
    }

    @Override
    public p1_2 e(View view, p1_2 windowInsets) {
        s0.g_2 controller = (s0.g_2) this.target;
        ArrayList arrayList = controller.b;
        m1_2 insetsImpl = windowInsets.a;
        h0.d_2 insets = h0.d_2.b(insetsImpl.f(519), insetsImpl.f(64));
        h0.d_2 insetsIgnoringVisibility = h0.d_2.b(insetsImpl.g(519), insetsImpl.g(64));
        // Callbacks are told only when either inset value differs from the cached pair, so
        // identical dispatches do no work; the insets are returned unconsumed either way.
        if (!insets.equals(controller.c) || !insetsIgnoringVisibility.equals(controller.d)) {
            controller.c = insets;
            controller.d = insetsIgnoringVisibility;
            // Push the new insets to every registered callback, newest first.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                s0.c_2 callback = (s0.c_2) arrayList.get(size);
                callback.c = insets;
                callback.d = insetsIgnoringVisibility;
                callback.c();
            }
        }
        return windowInsets;
    }

    @Override
    public Object f(m4.a_2 container) {
        // Type 3 returns the stored object as is; every other type builds a new s8.c_2 from the
        // container, using target as the qualifier for the Executor lookup.
        switch (this.type) {
            case 3:
                return this.target;
            default:
                o8.q_2 qualified = (o8.q_2) this.target;
                return new s8.c_2((Context) container.a(Context.class), ((j8.g_2) container.a(j8.g_2.class)).c(), container.b(o8.q_2.a(s8.d_2.class)), container.f(a9.c_2.class), (Executor) container.e(qualified));
        }
    }

    @Override
    public Object q(u.i completer) {
        d1_2 deferred = (ia.a0_2) this.target;
        o1.a_2 completionHandler = new o1.a_2(0, completer, deferred);
        // The future is completed later by the handler attached to the deferred; the string
        // returned here is not its result.
        deferred.J(true, new ia.j_2(2, completionHandler));
        return "Deferred.asListenableFuture";
    }
}
