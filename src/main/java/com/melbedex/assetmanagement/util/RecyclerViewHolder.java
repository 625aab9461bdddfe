/*
 * A list row that looks up its child views by id once and caches them, then offers setters for
 * text, colour, background, visibility, images and clicks.
 */
package com.melbedex.assetmanagement.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a CommonRecyclerAdapter, with setters by view id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; it lives as long as this holder, so a recycled row reuses its lookups.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A miss searches the row's views once and stores the result, so later calls for that id
        // skip the search.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong type fails with ClassCastException where the
        // value is used, not here.
        return (V) view;
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
    }

    public void setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
    }

    /**
     * Shown, or invisible keeping its place.
     */
    public void setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shown, or gone.
     */
    public void setGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads through GlideUtil, so the view must be an ImageView.
     */
    public void setImageByUrl(int id, String url) {
        GlideUtil.loadImage((ImageView) getView(id), url);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
