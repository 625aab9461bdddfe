/*
 * Shows a company tree as an expandable list and returns the chosen company to the caller.
 * initData posts to app/componList and copies the reply's nested CompanyBean lists into
 * TreeNode<GongsiBean> roots in list; only then does it call setAdapter, which renders that list.
 * A company can be chosen by its radio button or by tapping a leaf row. Either way its name goes
 * under gongsi and its id under COMPANY_ID, the result is set to RESULT_OK and the screen
 * finishes. Tapping an inner row expands or collapses it instead.
 */
package com.melbedex.assetmanagement.activity;

import android.app.Activity;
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

public class GongSi1Activity extends BaseActivity {
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_gong_si;
    }

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();

            }


        });


    }


   //树形结构
    List<TreeNode<GongsiBean>> list;

    /**
     * Must run after list is filled, because the adapter is built over list at this call; each
     * reload builds a new adapter over the new list.
     */
    private void  setAdapter(){


        mRecyclerView.setAdapter(new SimpleTreeNodeAdapter<GongsiBean>(this, R.layout.item_test_1, list) {

            @Override
            public void convert(final TreeNodeAdapter<GongsiBean> adapter, ViewHolder holder, final TreeNode<GongsiBean> treeNode) {




                // 按层级设置左边距来缩进

                RelativeLayout testLayout = holder.getView(R.id.testLayout);

                // Indents 50 px per level, so a node at level 2 starts 100 px from the left.
                testLayout.setPadding(treeNode.getLevel() * 50, 0, 0, 0);
                final   TextView textTv = holder.getView(R.id.textTv);
                textTv.setText(treeNode.getValue().getName());
                // The radio button with id im, which is set checked just before a choice is
                // returned.
                final  RadioButton radioButton = holder.getView(R.id.im);
                final ImageView image = holder.getView(R.id.image);
                // Roots and inner nodes show the image and leaves hide it; the block below sets
                // the same visibility again and also picks the image.
                if (treeNode.isRoot()) {
                    image.setVisibility(View.VISIBLE);

                } else if (!treeNode.isRoot()&&!treeNode.isLeaf()) {
                    image.setVisibility(View.VISIBLE);

                } else {

                    image.setVisibility(View.GONE);
                }



                // Expanded nodes get xia and collapsed ones get you; leaves keep the image hidden
                // in both states.
                if (treeNode.isExpand()) {
                    if (treeNode.isRoot()) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.mipmap.xia);
                    } else if (!treeNode.isRoot() && !treeNode.isLeaf()) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.mipmap.xia);
                    } else {
                        image.setImageResource(R.mipmap.xia);
                        image.setVisibility(View.GONE);
                    }

                } else {

                    if (treeNode.isRoot()) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.mipmap.you);
                    } else if (!treeNode.isRoot() && !treeNode.isLeaf()) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.mipmap.you);
                    } else {
                        image.setImageResource(R.mipmap.you);
                        image.setVisibility(View.GONE);
                    }

                }





                // Choosing by the radio button returns any node, inner nodes included, without
                // expanding it.
                holder.getView(R.id.im).setOnClickListener(new View.OnClickListener(){



                    @Override
                    public void onClick(View view) {
                        radioButton.setChecked(true);

                        Intent intent = new Intent();
                        // The name sent back is read from the row's text view, which holds the
                        // node's name set above.
                        intent.putExtra("gongsi", textTv.getText().toString());
                        intent.putExtra("COMPANY_ID",
                                treeNode.getValue().getId());


                        // The caller gets both extras only with RESULT_OK; leaving through iv_back
                        // sets no result here.
                        setResult(Activity.RESULT_OK, intent);
                        finish();



                    }

                });



                // A row tap returns only leaves; on any other node it asks the adapter to toggle
                // that node's children.
                holder.getConvertView().setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        if (treeNode.isLeaf()) {


                            radioButton.setChecked(true);

                            Intent intent = new Intent();
                            intent.putExtra("gongsi", textTv.getText().toString());
                            intent.putExtra("COMPANY_ID",
                                    treeNode.getValue().getId());

                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                          else
                           {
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

        // Posts no parameters. The response's zTreeNodes field holds the company tree as a JSON
        // array; a reply without it gives an empty tree.
        OkGo.<String>post(InfoUtils.getURL() + "app/componList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                        try {
                            // The reply must be a JSON object; if it is not, the JSONException is
                            // caught below.
                            JSONObject data = new JSONObject(json);
                            String zTreeNodes = data.optString("zTreeNodes", "[]");
                            // Logs the raw array under the tag kkk.
                            Log.e("kkk",zTreeNodes);
                         List <CompanyBean> root = new Gson().fromJson(zTreeNodes, new TypeToken<List<CompanyBean>>() {}.getType());
                            // A fresh list per reply, so a repeated load rebuilds the tree from
                            // scratch rather than adding to it.
                            list=new ArrayList<>();
                            // Copies five levels: each root and its nodes down to four levels
                            // below it; entries nested more deeply are not copied.
                            for (int i=0;i<root.size();i++)
                            {
                                // Each TreeNode gets a new GongsiBean holding only the id and name
                                // copied from the matching CompanyBean.
                                TreeNode<GongsiBean> root1=new  TreeNode<GongsiBean>();
                                GongsiBean n1=new GongsiBean();
                                n1.setId(root.get(i).getId());
                                n1.setName(root.get(i).getName());
                                root1.setValue(n1);

                                list.add(root1);


                                for (int a=0;a<root.get(i).getNodes().size();a++)
                                {
                                    TreeNode<GongsiBean> level1=new  TreeNode<GongsiBean>();
                                    GongsiBean n2=new GongsiBean();
                                    n2.setId(root.get(i).getNodes().get(a).getId());
                                    n2.setName(root.get(i).getNodes().get(a).getName());
                                    level1.setValue(n2);
                                    // addChild links each copy under its parent, so the reply's
                                    // nesting is kept; a root with two child entries gets two
                                    // children here.
                                    root1.addChild(level1);

                                    for (int b=0;b<root.get(i).getNodes().get(a).getNodes().size();b++)
                                    {
                                        TreeNode<GongsiBean> level2=new  TreeNode<GongsiBean>();
                                        GongsiBean n3=new GongsiBean();
                                        n3.setId(root.get(i).getNodes().get(a).getNodes().get(b).getId());
                                        n3.setName(root.get(i).getNodes().get(a).getNodes().get(b).getName());
                                        level2.setValue(n3);
                                        level1.addChild(level2);

                                        for (int c=0;c<root.get(i).getNodes().get(a).getNodes().get(b).getNodes().size();c++)
                                        {
                                            TreeNode<GongsiBean> level3=new  TreeNode<GongsiBean>();
                                            GongsiBean n4=new GongsiBean();
                                            n4.setId(root.get(i).getNodes().get(a).getNodes().get(b).getNodes().get(c).getId());
                                            n4.setName(root.get(i).getNodes().get(a).getNodes().get(b).getNodes().get(c).getName());
                                            level3.setValue(n4);
                                            level2.addChild(level3);

                                            for (int d=0;d<root.get(i).getNodes().get(a).getNodes().get(b).getNodes().get(c).getNodes().size();d++)
                                            {
                                                TreeNode<GongsiBean> level4=new  TreeNode<GongsiBean>();
                                                GongsiBean n5=new GongsiBean();
                                                n5.setId(root.get(i).getNodes().get(a).getNodes().get(b).getNodes().get(c).getNodes().get(d).getId());
                                                n5.setName(root.get(i).getNodes().get(a).getNodes().get(b).getNodes().get(c).getNodes().get(d).getName());
                                                level4.setValue(n5);
                                                level3.addChild(level4);
                                            }


                                        }
                                    }


                                }
                            }

                  // Reached only once the whole tree is built; a failed parse never gets here, so
                  // no adapter is set.
                  setAdapter();



                        } catch (JSONException e) {
                            // A parse failure is only printed, and list and the screen are left as
                            // they were.
                            e.printStackTrace();
                        }
                    }
                });


    }



}
