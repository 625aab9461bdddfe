/*
 * Shows one asset, received as a Serializable intent extra under "data", through two switchable
 * fragments and a bottom action popup. The two header tabs set currentIndex, restyle their labels
 * and underline views, and call showFragment, which adds a fragment on first display and later
 * only shows it. The item must be read before initPager, since both fragments are built from it.
 * The popup offers three actions; each forwards the same item under "data" to another activity
 * only when its STATE equals "0", and otherwise shows a toast and leaves the popup open.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.fragment.Assetinformationfragment;
import com.melbedex.assetmanagement.fragment.RecordFragment;
import com.melbedex.assetmanagement.util.IsNull;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailActivity extends BaseActivity {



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

    @BindView(R.id.button)
    Button button;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;
    /**
     * Placeholder that is never added, so the first hide() in showFragment has an object to act
     * on.
     */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;
    private FragmentManager fragmentManager;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_asset_detail;
    }
    /**
     * Filled in initView from the intent; initPager reads it at once, so this activity needs the
     * "data" extra to start.
     */
    AssetBean.VarList item;

    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra must be an AssetBean.VarList or this cast throws; it has to run before
        // initPager, which builds both fragments from it.
        item = (AssetBean.VarList) getIntent().getSerializableExtra("data");


        jibenxinix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tab 0: its label gets the highlight color and its underline view1 shows, while
                // tab 1 is reset to black with view2 gone, then the matching fragment is shown.
                currentIndex=0;
                text1.setTextColor(Color.parseColor("#699FEF"));
                view1.setVisibility(View.VISIBLE);

                text2.setTextColor(Color.BLACK);
                 view2.setVisibility(View.GONE);
                showFragment();

            }
        });

        cuozuojilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirror of the first tab for index 1, showing the record fragment.
                currentIndex=1;
                text2.setTextColor(Color.parseColor("#699FEF"));
                view2.setVisibility(View.VISIBLE);
                text1.setTextColor(Color.BLACK);
                view1.setVisibility(View.GONE);
                showFragment();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes on an outside touch, ignores the keyboard and cannot be
                // dragged; ActionPopup is an inner class so it can read item and start activities
                // from this one.
                new XPopup.Builder(AssetDetailActivity.this)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(false)
                        .autoFocusEditText(false)
                        .autoOpenSoftInput(false)
                        .enableDrag(false)
                        .asCustom(new ActionPopup(AssetDetailActivity.this))
                        .show();
            }
        });

        // Must stay after the item is read above.
        initPager();
    }

    @Override
    protected void initData() {

    }

    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        // The information fragment gets the whole item, the record fragment only its ID.
        Assetinformationfragment fragment1 = new Assetinformationfragment(item);
        RecordFragment fragment2=new RecordFragment(item.getID());
        fragments.add(fragment1);
        fragments.add(fragment2);
        showFragment();
    }
    /**
     * Same flow as the tab switch elsewhere: hide the current fragment, then add the chosen one
     * with its index as tag ("0" or "1") the first time, or just show it later.
     */
    public void showFragment() {
        transaction = fragmentManager.beginTransaction();
        if (IsNull.isNotNullOrEmpty(fragments)&& fragments.get(currentIndex)!=null){
            if (!fragments.get(currentIndex).isAdded()) {
                transaction.hide(currentFragment).add(R.id.fragment_container,fragments.get(currentIndex), ""+currentIndex);
            } else {
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
            transaction.commit();
            // Updated after commit so the next switch hides this fragment.
            currentFragment = fragments.get(currentIndex);
        }
    }

    /**
     * Bottom sheet built from kuaisuipop with three action rows and a close area; as a non-static
     * inner class it reaches the activity's item and Context.
     */
    public class ActionPopup extends BottomPopupView {

        public ActionPopup(Context context) {
            super(context);
        }

        LinearLayout xiugai;

        LinearLayout paifa;

        LinearLayout diaobo;
        RelativeLayout text;
        @Override
        protected int getImplLayoutId() {
            return R.layout.kuaisuipop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();


            xiugai=findViewById(R.id.xiugai);
            paifa=findViewById(R.id.paifa);
            diaobo=findViewById(R.id.diaobo);
            text=findViewById(R.id.text);
            // Tapping the text area only dismisses the popup.
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Editing is allowed only when STATE equals "0"; the item is passed on and the
                    // popup dismissed after the start, while any other state shows a toast and
                    // keeps the popup open. A null STATE would throw here.
                    if(item.getSTATE().equals("0")){

                        Intent intent=new Intent(AssetDetailActivity.this,UpdateAssetsActivity.class);
                        intent.putExtra("data",item);
                        startActivity(intent);
                        dismiss();
                    }else{
                        Toast.makeText(AssetDetailActivity.this, "该资产暂不可修改", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            paifa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same gate as the edit action, opening AssetdistributionActivity.
                    if(item.getSTATE().equals("0")){
                        Intent intent=new Intent(AssetDetailActivity.this,AssetdistributionActivity.class);
                        intent.putExtra("data",item);
                        startActivity(intent);
                        dismiss();
                    }else{
                        Toast.makeText(AssetDetailActivity.this, "该资产不可派发", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            diaobo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same gate again, opening AssetallocationActivity.
                    if(item.getSTATE().equals("0")){
                        Intent intent=new Intent(AssetDetailActivity.this,AssetallocationActivity.class);
                        intent.putExtra("data",item);
                        startActivity(intent);
                        dismiss();
                    }else{
                        Toast.makeText(AssetDetailActivity.this, "该资产不可调拨", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        protected int getMaxHeight() {
            // Caps the sheet at three quarters of the app height; for example 2000 px gives 1500
            // px.
            return (int) (XPopupUtils.getAppHeight(getContext()) * .75f);
        }
    }



}
