/*
 * Static helpers that set up a RecyclerView's layout manager and item decorations. The layout
 * helpers build a new manager on each call and set it on the view, replacing whatever manager it
 * had. The decoration helpers add to the view's decorations, so calling one twice on the same view
 * draws two decorations.
 */
package com.melbedex.assetmanagement.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描     述:RecyclerView管理类
 */


public class RecyclerManager {

    /**
     * 设置线性布局管理器
     *
     * @param context
     * @param recyclerView
     * @param orientation  1 为竖直，其他为水平
     */
    public static void LinearLayoutManager(Context context, RecyclerView recyclerView, int orientation) {
        // Any orientation value other than RecyclerView.VERTICAL, including 0 and negatives, falls
        // through to horizontal.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (orientation == RecyclerView.VERTICAL) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
//      recyclerview的样式
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * col is the span count: with vertical orientation and col 3, items 0 to 2 fill the first row;
     * with horizontal, they fill the first column.
     */
    public static void GridLayoutManager(Context context, RecyclerView recyclerView, int col, int orientation) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, col);

        if (orientation == RecyclerView.VERTICAL) {
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        } else {
            layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        }
//      recyclerview的样式
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * @param recyclerView
     * @param height
     * @param color
     */
    public static void addItemDecoration(RecyclerView recyclerView, int height, int color) {
        // Delegates to the four-argument form with position 0.
        addItemDecoration(recyclerView, 0, height, color);
    }

    /**
     * @param recyclerView
     * @param position
     * @param height
     * @param color
     */
    public static void addItemDecoration(RecyclerView recyclerView, int position, int height, int color) {
        // Each call registers another divider; the builder takes its colour and height from the
        // arguments.
        recyclerView.addItemDecoration(
                RecyclerViewCommonDivider.builder()
                        //颜色
                        .color(color)
                        //高度
                        .height(height)
                        //footer不显示分割线数量，样式为GridLayoutManager有效
                        .footerCount(-1)
                        .build());
    }

    public static void addSpacesItemDecoration(RecyclerView recyclerView, int color) {
        // Passes a fixed spacing of 25 to SpacesItemDecoration and, like the other helpers, adds
        // rather than replaces a decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(25));
    }

    public static void addItemDecoration(Context context, RecyclerView recyclerView) {
    }

}
