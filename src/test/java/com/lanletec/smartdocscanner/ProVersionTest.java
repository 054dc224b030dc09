/*
 * Opens the pro purchase screen from the main screen's navigation item. Without a reported
 * purchase, buy and restore must each show a toast and leave the ad-free preference unset.
 * BillingClient.reportPurchaseForTest reports a purchase of the named product. Only the product in
 * PRODUCT_ID sets ad-free and disables the buy button. A new main screen then shows no banner.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.activity.ProVersionPurchase;
import com.lanletec.smartdocscanner.utility.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the pro version screen; buying and restoring find no payment. */
@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {

    static ProVersionPurchase open() {
        MainActivity main = TestSupport.startMain();
        // clickMenuItem returns true only if the item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.nav_pro_version));
        return TestSupport.next(main, ProVersionPurchase.class);
    }

    @Test
    public void job16_buyIsUnpaidRestoreFindsNothingCloseFinishes() {
        ProVersionPurchase pro = open();
        pro.findViewById(R.id.anim_btn).performClick();
        // idle runs the queued main-thread work so the toast exists before it is read.
        TestSupport.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase not completed"));
        assertFalse(AppPref.getIsAdfree(pro));
        pro.findViewById(R.id.txtRestorePurchase).performClick();
        TestSupport.idle();
        assertEquals("No earlier purchase found", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.getIsAdfree(pro));
        pro.findViewById(R.id.close).performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void onlyAReportedPurchaseOfTheProductMakesTheAppAdFree() {
        ProVersionPurchase pro = open();
        // A purchase of another product must leave the preference unset.
        BillingClient.reportPurchaseForTest("other_product");
        assertFalse(AppPref.getIsAdfree(pro));
        BillingClient.reportPurchaseForTest(ProVersionPurchase.PRODUCT_ID);
        assertTrue(AppPref.getIsAdfree(pro));
        assertFalse(pro.findViewById(R.id.anim_btn).isEnabled());
        MainActivity main = TestSupport.startMain();
        assertEquals(View.GONE, main.findViewById(R.id.frmMainBannerView).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
    }
}
