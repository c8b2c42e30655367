// Stand-in for com.google.android.ump.FormError (Google User Messaging Platform), the error a
// consent request or form reports. Only the members the app calls.
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
