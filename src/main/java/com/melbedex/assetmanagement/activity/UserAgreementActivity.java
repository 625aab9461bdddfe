/*
 * Fills a shared layout's title and body from two string resource IDs and closes the screen when
 * the back arrow is tapped; subclasses change the text by reassigning those IDs.
 */
package com.melbedex.assetmanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;

/**
 * Shows the user agreement.
 */
public class UserAgreementActivity extends BaseActivity {
    /**
     * Read once in initView, so a change after onCreate has no effect on the shown text.
     */
    protected int title = R.string.user_agreement;
    protected int content = R.string.user_agreement_content;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
