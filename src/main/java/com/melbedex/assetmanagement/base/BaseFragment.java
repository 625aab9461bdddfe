/*
 * Builds each fragment's view in one pass: the subclass's layout is inflated, fields are bound to
 * it, the host activity becomes mContext, then initView and initData run before the view is
 * returned. Unlike BaseActivity, both hooks are optional and do nothing by default.
 */
package com.melbedex.assetmanagement.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds the views, then runs initView and
 * initData.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected int pageNum = 1;
    protected int total;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment framework attach the returned view to the container
        // itself, avoiding a double add.
        View view = inflater.inflate(setLayoutContent(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView(savedInstanceState, view);
        initData();
        return view;
    }

    protected abstract int setLayoutContent();

    protected void initView(Bundle savedInstanceState, View view) {
    }

    protected void initData() {
    }

    protected void getData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
