// Stand-in for the Play Billing purchase-query listener, written for this project from its callers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(int responseCode, List<Purchase> purchases);
}
