/*
 * A dialog that cannot be cancelled, so the user must press one of its four buttons. It only
 * reports which one by index and never closes itself; the caller's listener decides when to
 * dismiss it.
 */
package com.melbedex.assetmanagement.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melbedex.assetmanagement.R;

/**
 * Asks to accept the user agreement and the privacy policy. The button pressed is handed on by
 * index: 0 user agreement, 1 privacy policy, 2 refuse, 3 accept.
 */
public class AgreeDialog extends Dialog {
    private final OnClickBtn onClickBtn;

    public AgreeDialog(Context context, OnClickBtn onClickBtn) {
        super(context);
        this.onClickBtn = onClickBtn;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        int[] ids = {R.id.user_agreement, R.id.privacy_policy, R.id.refuse, R.id.accept};
        for (int i = 0; i < ids.length; i++) {
            // A final copy of the loop counter for the listener to capture, so each button reports
            // its own index.
            final int index = i;
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives only the index, never the view, so button order in ids
                    // must match the indexes promised in the class comment.
                    onClickBtn.onClick(index);
                }
            });
        }
    }

    public interface OnClickBtn {
        void onClick(int index);
    }
}
