package p2;

import com.google.android.gms.internal.consent_sdk.a3_2;

// The app's consent manager: one instance (v) holding the consent information (u).
public final class i {
    public static i v;
    public a3_2 u;
}
