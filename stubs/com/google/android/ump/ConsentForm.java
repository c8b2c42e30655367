// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform). Only the
// listener the app uses.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
