package app.imagesearch;

import com.google.android.gms.internal.consent_sdk.a3_2;

// The app's consent manager: one instance holding the consent information.
public final class ConsentManager {
    public static ConsentManager instance;
    public a3_2 consentInformation;
}
