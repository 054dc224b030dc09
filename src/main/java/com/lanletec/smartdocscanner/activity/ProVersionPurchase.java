/*
 * Sells and restores the one-time ad-free purchase. init builds the billing client with a listener
 * for purchase results, then draws the owned state from AppPref. The buy button starts the billing
 * flow, and the restore link queries earlier purchases. Both answers go through handlePurchases,
 * which writes the ad-free flag to AppPref only for an OK response that holds a PURCHASED
 * PRODUCT_ID, then shows a toast and redraws the state. The flag is only ever set to true here, so
 * once it is set the screen shows Purchased on every later visit.
 */
package com.lanletec.smartdocscanner.activity;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.databinding.ActivityProVersionPurchaseBinding;
import com.lanletec.smartdocscanner.utility.AppPref;

import java.util.List;

/**
 * Offers the ad-free version. Buying and restoring go to the billing client; only a reported
 * purchase of PRODUCT_ID makes the app ad-free.
 */
public class ProVersionPurchase extends BaseActivity {
    public static final String PRODUCT_ID = "ad_free_version";
    ActivityProVersionPurchaseBinding binding;
    BillingClient billingClient;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_version_purchase);
    }

    @Override
    public void init() {
        // init must run after setBinding, because showState reads binding. This listener receives
        // the results of purchases made through the billing flow.
        billingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                handlePurchases(responseCode, purchases, "Purchase complete: ads removed", "Purchase not completed: no payment was made");
            }
        }).build();
        showState();
    }

    @Override
    public void setToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Shows whether the ad-free version is owned.
     */
    private void showState() {
        boolean adFree = AppPref.getIsAdfree(this);
        // When owned, the price card reads Purchased and the buy button is disabled, so the flow
        // cannot be started again. When not owned, the card shows the buy_plan text and the button
        // is enabled.
        binding.cardPrice.setText(adFree ? "Purchased" : getString(R.string.buy_plan));
        binding.animBtn.setEnabled(!adFree);
    }

    /**
     * True when purchases holds a paid PRODUCT_ID.
     */
    private boolean hasPurchase(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Both the product id and the PURCHASED state must match. Any other product, or
                // this product in any other state, is skipped.
                if (PRODUCT_ID.equals(purchase.getProductId()) && purchase.getPurchaseState() == Purchase.PURCHASED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Makes the app ad-free when the answer holds a paid PRODUCT_ID, and tells which happened.
     */
    private void handlePurchases(int responseCode, List<Purchase> purchases, String owned, String notOwned) {
        // This short-circuits: with a non-OK response the list is never read, so a failed answer
        // counts as not paid even if it carries purchases.
        boolean paid = responseCode == BillingClient.OK && hasPurchase(purchases);
        if (paid) {
            AppPref.setIsAdfree(this, true);
        }
        // The toast shows in both cases, so a cancelled or failed attempt still tells the user
        // that nothing was bought.
        Toast.makeText(this, paid ? owned : notOwned, Toast.LENGTH_LONG).show();
        showState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anim_btn:
                // Nothing is returned here; the outcome arrives later in the onPurchasesUpdated
                // listener set in init.
                billingClient.launchBillingFlow(this, PRODUCT_ID);
                break;
            case R.id.txtRestorePurchase:
                // Asks for purchases already owned. The answer takes the same path as a new
                // purchase but uses the restore messages.
                billingClient.queryPurchasesAsync(new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(int responseCode, List<Purchase> purchases) {
                        handlePurchases(responseCode, purchases, "Purchase restored: ads removed", "No earlier purchase found");
                    }
                });
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the billing connection before teardown. billingClient is built in init, so this
        // expects init to have run.
        billingClient.endConnection();
        super.onDestroy();
    }
}
