/*
 * Shows a two-tab screen in which tapping either header row swaps which of two fragments is
 * visible in R.id.fragment_container, and colours the chosen header and shows its underline.
 * initPager builds the fragment list once and shows index 0. Each tab click sets currentIndex and
 * then calls showFragment, which adds the fragment on its first use and otherwise only shows it,
 * hiding whichever fragment was shown last. currentIndex and currentFragment are the state shared
 * between the click handlers and showFragment.
 */
package com.melbedex.assetmanagement.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.fragment.WeiPanChaFragment;
import com.melbedex.assetmanagement.fragment.YiPanChaFragment;
import com.melbedex.assetmanagement.util.IsNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘查列表
 */
public class PanChaListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.jibenxinix)
    LinearLayout jibenxinix;
    @BindView(R.id.cuozuojilu)
    LinearLayout cuozuojilu;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    /**
     * Index 0 holds YiPanChaFragment and index 1 holds WeiPanChaFragment, matching the
     * currentIndex values 0 and 1 set by the two tab handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();    //集合
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Before the first showFragment this is a blank Fragment that was never added; after each
     * commit it refers to the fragment just shown, which the next call hides.
     */
    private Fragment currentFragment = new Fragment();// 当前的fragment
    private int currentIndex = 0;// 当前fragment的index


    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        jibenxinix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 highlights text1 with its indicator view1 and resets tab 1's text and
                // indicator before switching.
                currentIndex = 0;
                text1.setTextColor(Color.parseColor("#699FEF"));
                view1.setVisibility(View.VISIBLE);
                text2.setTextColor(Color.BLACK);
                view2.setVisibility(View.GONE);
                showFragment();
            }
        });

        cuozuojilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = 1;
                text2.setTextColor(Color.parseColor("#699FEF"));
                view2.setVisibility(View.VISIBLE);
                text1.setTextColor(Color.BLACK);
                view1.setVisibility(View.GONE);
                showFragment();
            }
        });

        // This must run before any tab click, because showFragment needs fragmentManager and the
        // filled list.
        initPager();


    }

    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        YiPanChaFragment yiPanChaFragment = new YiPanChaFragment();
        WeiPanChaFragment weiPanChaFragment = new WeiPanChaFragment();

        fragments.add(yiPanChaFragment);
        fragments.add(weiPanChaFragment);

        // currentIndex is still 0 here, so the first fragment is shown on start.
        showFragment();
    }


    /**
     * 展示Fragment
     */
    public void showFragment() {
        // A new transaction is begun on each call, because a committed FragmentTransaction cannot
        // be used again.
        transaction = fragmentManager.beginTransaction();

        if (IsNull.isNotNullOrEmpty(fragments)) {// 判断集合是否为非空和非null
            if(fragments.get(currentIndex) != null){
                // On a first visit the fragment is added with the tag "0" or "1"; later visits
                // only show the same instance, so each fragment is created once and keeps its
                // state while hidden.
                if (!fragments.get(currentIndex).isAdded()){
                    transaction.hide(currentFragment).add(R.id.fragment_container,fragments.get(currentIndex),""+currentIndex);
                }else{
                    transaction.hide(currentFragment).show(fragments.get(currentIndex));
                }
                transaction.commit();
                // This is recorded after the commit so that the next switch hides this fragment.
                currentFragment = fragments.get(currentIndex);
            }
        }
    }





    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pan_cha_list;
    }
}
