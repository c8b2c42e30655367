// Stands in for ML Kit's MlKitException (com.google.mlkit common, not served here): a checked exception.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }
}
