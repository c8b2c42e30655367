// Stands in for Play Billing's AcknowledgePurchaseParams (com.android.billingclient, not served here).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike Play Billing, build() here accepts a missing purchase token.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
