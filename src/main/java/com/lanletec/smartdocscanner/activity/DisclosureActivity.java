/*
 * Wires three buttons to this screen's onClick. Agreeing records acceptance in AppPref and
 * replaces this screen with MainActivity; the other two open the privacy or terms URL through
 * AppConstant.
 */
package com.lanletec.smartdocscanner.activity;

import android.content.Intent;
import android.view.View;

import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.databinding.ActivityDisclosureBinding;
import com.lanletec.smartdocscanner.utility.AppConstant;
import com.lanletec.smartdocscanner.utility.AppPref;

/** Shown until the user accepts the terms; accepting opens the main screen. */
public class DisclosureActivity extends BaseActivity {
    ActivityDisclosureBinding binding;

    @Override
    public void setBinding() {
        binding = ActivityDisclosureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        // Listeners are set in code and all lead to onClick below.
        binding.agreeAndContinue.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
    }

    /**
     * Left empty, so no title or up arrow is set on this screen.
     */
    @Override
    public void setToolbar() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreeAndContinue:
                // Stored before MainActivity starts, so the flag is already set while the next
                // screen opens.
                AppPref.setIsTermsAccept(this, true);
                startActivity(new Intent(this, MainActivity.class));
                // finish removes this screen from the back stack, so pressing back in MainActivity
                // does not return here.
                finish();
                break;
            case R.id.privacyPolicy:
                AppConstant.openUrl(this, AppConstant.PRIVACY_POLICY_URL);
                break;
            case R.id.termsOfService:
                AppConstant.openUrl(this, AppConstant.TERMS_OF_SERVICE_URL);
                break;
        }
    }
}
