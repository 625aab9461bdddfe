/*
 * Privacy policy screen built on the agreement screen.
 */
package com.melbedex.assetmanagement.activity;

import com.melbedex.assetmanagement.R;

/**
 * Shows the privacy policy.
 */
public class PrivacyPolicyActivity extends UserAgreementActivity {

    /**
     * Runs after the parent's field initializers, so these IDs replace the agreement ones before
     * initView reads them.
     */
    public PrivacyPolicyActivity() {
        title = R.string.privacy_policy;
        content = R.string.privacy_policy_content;
    }
}
