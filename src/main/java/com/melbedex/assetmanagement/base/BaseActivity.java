/*
 * Runs every screen's start-up in a fixed order: the subclass's layout is set, ButterKnife binds
 * its fields, the screen registers with the ActivityManager singleton, then initView and initData
 * run; onDestroy removes the registration.
 */
package com.melbedex.assetmanagement.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melbedex.assetmanagement.util.ActivityManager;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * Paging state for subclasses; this class only initialises it.
     */
    protected int pageNum = 1;
    protected int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which finds views in this layout.
        setContentView(setLayoutContent());
        ButterKnife.bind(this);
        mContext = this;
        ActivityManager.getInstance().add(this);
        // mContext is already set, so both hooks may use it.
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    protected abstract int setLayoutContent();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected void getData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
