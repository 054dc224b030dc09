/*
 * Drives the app from its launcher under Robolectric and checks the first-run path.
 * TestSupport.launch starts the splash screen, and TestSupport.next takes the activity that the
 * previous screen started, so each step depends on the one before it having opened the next
 * screen. Agreeing on the disclosure stores acceptance and leads to the main screen, and a later
 * launch goes straight to main. The second test checks that the disclosure's two links open view
 * intents for their URLs and leave the terms unaccepted.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanletec.smartdocscanner.activity.DisclosureActivity;
import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.activity.SplashActivity;
import com.lanletec.smartdocscanner.utility.AppConstant;
import com.lanletec.smartdocscanner.utility.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher, the disclosure and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunShowsDisclosureThenAgreeOpensMainAndLaterLaunchesSkipIt() {
        // A fresh test run has no stored acceptance, so the splash screen is expected to start the
        // disclosure screen.
        DisclosureActivity disclosure = TestSupport.next(TestSupport.launch(), DisclosureActivity.class);
        disclosure.findViewById(R.id.agreeAndContinue).performClick();
        assertTrue(AppPref.IsTermsAccept(disclosure));
        assertTrue(disclosure.isFinishing());
        MainActivity main = TestSupport.next(disclosure, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.defaultView).getVisibility());

        // Acceptance is stored by now, so this second launch must skip the disclosure; isRated is
        // also expected to be set by this point.
        SplashActivity splash = TestSupport.launch();
        assertTrue(SplashActivity.isRated);
        TestSupport.next(splash, MainActivity.class);
    }

    @Test
    public void disclosureLinksOpenTheirUrls() {
        DisclosureActivity disclosure = TestSupport.next(TestSupport.launch(), DisclosureActivity.class);
        disclosure.findViewById(R.id.privacyPolicy).performClick();
        Intent privacy = shadowOf(disclosure).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(AppConstant.PRIVACY_POLICY_URL), privacy.getData());
        disclosure.findViewById(R.id.termsOfService).performClick();
        assertEquals(Uri.parse(AppConstant.TERMS_OF_SERVICE_URL), shadowOf(disclosure).getNextStartedActivity().getData());
        // Following either link must not count as agreeing.
        assertTrue(!AppPref.IsTermsAccept(RuntimeEnvironment.getApplication()));
    }
}
