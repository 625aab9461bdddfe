/*
 * Lets the user pick one entry from a tree loaded from the server's app/bussionList endpoint, and
 * returns the entry's name and id to the caller. initData sends a parentId parameter taken from
 * SPUtil. On a successful reply it parses the JSON into CompanyBean objects, copies them into a
 * TreeNode<GongsiBean> tree up to five levels deep, stores it in list and then calls setAdapter.
 * Row binding and clicks work as in GongSiActivity: leaf rows and radio buttons return RESULT_OK
 * with the choice, and inner rows expand or collapse. The back arrow closes the screen with no
 * result.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.CompanyBean;
import com.melbedex.assetmanagement.base.GongsiBean;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import treenode.SimpleTreeNodeAdapter;
import treenode.TreeNode;
import treenode.TreeNodeAdapter;
import treenode.ViewHolder;

public class Gongsi2Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Roots of the tree shown in the RecyclerView. Each successful reply swaps in a new list, and
     * it stays null until then, so setAdapter may only run after it is filled.
     */
    List<TreeNode<GongsiBean>> list;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Closing through the back arrow sets no result, so the caller sees RESULT_CANCELED with
        // no extras.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Creates a fresh adapter over list on each call. Its convert binds one row at a time and
     * captures that row's node and views in the click listeners.
     */
    private void setAdapter() {
        mRecyclerView.setAdapter(new SimpleTreeNodeAdapter<GongsiBean>(Gongsi2Activity.this, R.layout.item_test_1, list) {
            @Override
            public void convert(final TreeNodeAdapter<GongsiBean> adapter, ViewHolder viewHolder, final TreeNode<GongsiBean> treeNode) {
                // Each level adds 50 pixels of left padding: level 1 gives 50 and level 3 gives
                // 150.
                RelativeLayout relativeLayout = viewHolder.getView(R.id.testLayout);
                //根据层级设置左边距
                relativeLayout.setPadding(treeNode.getLevel() * 50, 0, 0, 0);
                final TextView textTv = viewHolder.getView(R.id.textTv);
                textTv.setText(treeNode.getValue().getName());
                // radioButton is the view with id im, the same view that receives the selection
                // listener below; the expand arrow is the view with id image.
                final RadioButton radioButton = viewHolder.getView(R.id.im);
                final ImageView im = viewHolder.getView(R.id.image);
                // Arrow visibility: every root shows it, whether or not it is a leaf. A non-root
                // node shows it only when it is not a leaf.
                if (treeNode.isRoot()) {
                    im.setVisibility(View.VISIBLE);
                } else {
                    if (!treeNode.isRoot() && !treeNode.isLeaf()){
                        im.setVisibility(View.VISIBLE);
                    }else {
                        im.setVisibility(View.GONE);
                    }

                }
                // The expand state selects R.mipmap.xia when expanded and R.mipmap.you when
                // collapsed. The visibility set beside each image repeats the rule above, so
                // non-root leaves stay hidden in both states.
                if (treeNode.isExpand()) {
                    if (treeNode.isRoot()){
                        im.setVisibility(View.VISIBLE);
                        im.setImageResource(R.mipmap.xia);

                    }else {
                        if (!treeNode.isRoot() && !treeNode.isLeaf()){
                            im.setVisibility(View.VISIBLE);
                            im.setImageResource(R.mipmap.xia);
                        }else {
                            im.setImageResource(R.mipmap.xia);
                            im.setVisibility(View.GONE);
                        }

                    }

                } else {
                    if (treeNode.isRoot()){
                        im.setVisibility(View.VISIBLE);
                        im.setImageResource(R.mipmap.you);
                    }else {
                        if (!treeNode.isRoot() && !treeNode.isLeaf()){
                            im.setVisibility(View.VISIBLE);
                            im.setImageResource(R.mipmap.you);
                        }else {
                            im.setImageResource(R.mipmap.you);
                            im.setVisibility(View.GONE);
                        }

                    }
                }
                // The radio button returns the node at any depth. It is the only path that can
                // return a node with children.
                viewHolder.getView(R.id.im).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        radioButton.setChecked(true);
                        Intent intent = new Intent();
                        intent.putExtra("gongsi",textTv.getText().toString());
                        intent.putExtra("COMPANY_ID",treeNode.getValue().getId());
                        // The name goes back under "gongsi" and the id under "COMPANY_ID".
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a row tap, leaves are returned just as through the radio button.
                        // Other rows only expand or collapse and keep the activity open.
                        if (treeNode.isLeaf()){

                            radioButton.setChecked(true);
                            Intent intent = new Intent();
                            intent.putExtra("gongsi",textTv.getText().toString());
                            intent.putExtra("COMPANY_ID",treeNode.getValue().getId());
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            adapter.expandOrCollapseTreeNode(treeNode);
                        }
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The string SPUtil returns for WORD_SSSYB_COM when initData runs is sent as parentId.
        // Only onSuccess is overridden, so an unsuccessful request leaves the RecyclerView without
        // an adapter.
        OkGo.post(InfoUtils.getURL() + "app/bussionList")
                .params("parentId", SPUtil.getString("WORD_SSSYB_COM"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // The server puts the tree as a JSON array string under "zTreeNodes",
                            // which Gson turns into CompanyBean objects; a reply without it gives
                            // an empty tree.
                            String zTreeNodes = object.optString("zTreeNodes", "[]");

                            Log.e("kkk",zTreeNodes);
                            Gson gson = new Gson();
                            // Passing the TypeToken's type lets Gson build CompanyBean elements
                            // rather than generic maps, because the list's element type is
                            // otherwise lost at runtime.
                            List<CompanyBean> list2  = gson.fromJson(zTreeNodes,new TypeToken<List<CompanyBean>>() {}.getType());
                            list = new ArrayList<>();
                            // Each level's id and name are copied into a new GongsiBean wrapped in
                            // a TreeNode and attached with addChild. For example, two roots where
                            // the first has one child with three children give a list of size 2:
                            // the first root holds one child and three grandchildren, and the
                            // second root holds none.
                            for (int i = 0 ; i<list2.size();i++){


                                TreeNode<GongsiBean> bean = new TreeNode<>();
                                GongsiBean bean1 = new GongsiBean();
                                bean1.setId(list2.get(i).getId());
                                bean1.setName(list2.get(i).getName());
                                bean.setValue(bean1);
                                list.add(bean);
                                // size() is called on getNodes() for every entry of the first four
                                // levels, so each of those entries needs a node list, even an
                                // empty one.
                                for (int j = 0; j<list2.get(i).getNodes().size(); j ++){

                                    TreeNode<GongsiBean> bean2 = new TreeNode<>();
                                    GongsiBean bean3 = new GongsiBean();
                                    bean3.setId(list2.get(i).getNodes().get(j).getId());
                                    bean3.setName(list2.get(i).getNodes().get(j).getName());
                                    bean2.setValue(bean3);
                                    bean.addChild(bean2);
                                    for (int k = 0; k<list2.get(i).getNodes().get(j).getNodes().size(); k ++){

                                        TreeNode<GongsiBean> bean4 = new TreeNode<>();
                                        GongsiBean bean5 = new GongsiBean();
                                        bean5.setId(list2.get(i).getNodes().get(j).getNodes().get(k).getId());
                                        bean5.setName(list2.get(i).getNodes().get(j).getNodes().get(k).getName());
                                        bean4.setValue(bean5);
                                        bean2.addChild(bean4);

                                        for (int l = 0; l<list2.get(i).getNodes().get(j).getNodes().get(k).getNodes().size(); l ++){

                                            TreeNode<GongsiBean> bean6 = new TreeNode<>();
                                            GongsiBean bean7 = new GongsiBean();
                                            bean7.setId(list2.get(i).getNodes().get(j).getNodes().get(k).getNodes().get(l).getId());
                                            bean7.setName(list2.get(i).getNodes().get(j).getNodes().get(k).getNodes().get(l).getName());
                                            bean6.setValue(bean7);
                                            bean4.addChild(bean6);

                                            // The fifth level is the deepest copied: the m loop
                                            // never reads getNodes, so entries nested below it do
                                            // not appear in the tree.
                                            for (int m = 0; m<list2.get(i).getNodes().get(j).getNodes().get(k).getNodes().get(l).getNodes().size(); m ++){

                                                TreeNode<GongsiBean> bean8 = new TreeNode<>();
                                                GongsiBean bean9 = new GongsiBean();
                                                bean9.setId(list2.get(i).getNodes().get(j).getNodes().get(k).getNodes().get(l).getNodes().get(m).getId());
                                                bean9.setName(list2.get(i).getNodes().get(j).getNodes().get(k).getNodes().get(l).getNodes().get(m).getName());
                                                bean8.setValue(bean9);
                                                bean6.addChild(bean8);
                                            }
                                        }

                                    }
                                }
                            }
                            // Called only once the full tree is built, and only on the success
                            // path. A JSONException goes to the catch instead, so no new adapter
                            // is set for that reply.
                            setAdapter();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shares its layout with GongSiActivity; Gongsi2Activity_ViewBinding looks up iv_back and
     * mRecyclerView in it.
     */
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_gong_si;
    }
}
