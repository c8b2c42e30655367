// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform,
// consent SDK), which no registry here serves. Only the members the app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Shows the consent form only when consent is REQUIRED. This stand-in answers as a region where
     * no form is required, so the listener is called at once with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
