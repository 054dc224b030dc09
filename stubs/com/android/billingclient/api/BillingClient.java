// Stand-in for the Play Billing client, written for this project from its callers. No store is
// reachable here: a purchase never completes and a restore finds nothing. Only a test's own call
// to reportPurchaseForTest makes it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static BillingClient current;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Starts building a client. */
    public static Builder newBuilder(Context context) {
        // The context is ignored here, unlike the library, which keeps it for the store
        // connection; no startConnection is needed before use.
        return new Builder();
    }

    /** Starts the purchase of productId: reports BILLING_UNAVAILABLE on the main looper. */
    public void launchBillingFlow(Activity activity, String productId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(BILLING_UNAVAILABLE, null);
            }
        });
    }

    /** Looks for earlier purchases: reports OK with an empty list on the main looper. */
    public void queryPurchasesAsync(PurchasesResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(OK, Collections.<Purchase>emptyList());
            }
        });
    }

    /** Releases the client; it reports nothing more. */
    public void endConnection() {
        // Only the static test hook is detached; runnables this client has already posted still
        // call their listeners afterwards.
        if (current == this) {
            current = null;
        }
    }

    /** Test hook: the newest live client reports a completed purchase of productId. */
    public static void reportPurchaseForTest(String productId) {
        if (current != null) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(productId, Purchase.PURCHASED));
            current.listener.onPurchasesUpdated(OK, purchases);
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /** Sets the listener told about purchase results. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the client and makes it the newest live one. */
        public BillingClient build() {
            current = new BillingClient(listener);
            return current;
        }
    }
}
