/*
 * Hosts a three-tab bottom bar and swaps three fragments inside one container, keeping each
 * fragment alive once created. Titles and icons reach the tab bar through annotated static arrays,
 * and a tab selection stores its position in currentIndex and calls showFragment. showFragment
 * adds a fragment on its first display and only shows it afterwards, hiding whichever fragment was
 * current. initView needs mJPTabBar already bound and builds the fragment list at its end, so the
 * first tab appears at once. Both the back press and the back key launch MainActivity instead of
 * running the default back handling.
 */
package com.melbedex.assetmanagement.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.melbedex.assetmanagement.MainActivity;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.fragment.BaoBiaoFragment;
import com.melbedex.assetmanagement.fragment.MyFragment;
import com.melbedex.assetmanagement.fragment.ShouYeFragment;
import com.melbedex.assetmanagement.util.IsNull;

import java.util.ArrayList;
import java.util.List;

public class AssetActivity extends BaseActivity {



 @BindView(R.id.mJPTabBar)
    JPTabBar mJPTabBar;
   /**
    * The three annotated arrays line up by index: tab i uses mTitles[i], mSelectIcons[i] and
    * mNormalIcons[i], and its position also indexes fragments, so all four need the same count
    * (three).
    */
   @Titles
    private static final String[] mTitles = {"首页", "报表", "我的"};
    @SeleIcons
    private static final int[] mSelectIcons = {R.mipmap.shouyelan, R.mipmap.baobiaolan, R.mipmap.wodelan};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.shouye, R.mipmap.baobiao, R.mipmap.wode};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;
    /**
     * Starts as a placeholder that is never added, so the first hide() in showFragment has an
     * object to act on.
     */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;
    private FragmentManager fragmentManager;
    private BaoBiaoFragment fragment2;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_asset;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

         mJPTabBar.setTabListener(new OnTabSelectListener() {
             @Override
             public void onTabSelect(int position) {
                 // Position runs 0 to 2 and is used directly as the index into fragments.
                 currentIndex=position;
                 showFragment();
             }

             @Override
             public boolean onInterruptSelect(int position) {
                 // Returning false lets every tab selection go through.
                 return false;
             }
         });
         // Runs after the listener is set; with currentIndex still 0 it shows ShouYeFragment
         // first.
         initPager();
    }

    @Override
    protected void initData() {

    }
    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        ShouYeFragment fragment1 = new ShouYeFragment();
        fragment2 = new BaoBiaoFragment();
        MyFragment fragment3=new MyFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);


        showFragment();
    }
    public void showFragment() {
        transaction = fragmentManager.beginTransaction();
        // Guards an empty list or a null slot; an index past the end would still throw in get().
        if (IsNull.isNotNullOrEmpty(fragments)&& fragments.get(currentIndex)!=null){
            if (!fragments.get(currentIndex).isAdded()) {
                // On first display the fragment is added with its index as text for a tag ("0",
                // "1" or "2"); hide and show instead of replace keeps each fragment's views and
                // state between switches.
                transaction.hide(currentFragment).add(R.id.fragment_container,fragments.get(currentIndex), ""+currentIndex);
            } else {
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
            transaction.commit();
            // Updated after commit so the next call hides this fragment.
            currentFragment = fragments.get(currentIndex);
        }
    }

    @Override
    public void onBackPressed() {

        Log.e("DDDDD","PPPPPPP");
        // super is not called, so the default back behaviour of finishing this activity does not
        // run here.
        startActivity(MainActivity.class);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is skipped and the key is reported as unhandled; all
        // other keys fall through to super.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            Log.e("DDDDD","PPPPPPP");
            startActivity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
