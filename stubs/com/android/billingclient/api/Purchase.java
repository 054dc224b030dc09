// Stand-in for the Play Billing purchase record, written for this project from its callers.
package com.android.billingclient.api;

public class Purchase {
    public static final int PURCHASED = 1;

    private final String productId;
    private final int purchaseState;

    Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    /** The bought product. */
    public String getProductId() {
        return productId;
    }

    /** PURCHASED once paid. */
    public int getPurchaseState() {
        return purchaseState;
    }
}
