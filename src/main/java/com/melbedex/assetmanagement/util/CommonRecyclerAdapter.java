/*
 * A list adapter that can show a header and an empty view. getItemCount counts the header plus
 * either the data rows or one empty slot, getItemViewType sorts positions into header, empty or
 * row, onCreateViewHolder inflates rows or reuses the given views, and onBindViewHolder passes
 * only data rows to onBind.
 */
package com.melbedex.assetmanagement.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header view and an empty view shown while there is no data.
 * It keeps the list it is given, so the caller's changes to that list show after a notify.
 * The position handed to onBind is the adapter position, the header counted.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Negative types so they can never match 0, the single type that every data row uses.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_EMPTY = -2;

    private List<T> data = new ArrayList<>();
    private View headerView;
    private View emptyView;

    protected abstract void onBind(RecyclerViewHolder holder, int position, T item);

    public abstract int setLayoutId(int viewType);

    public void setNewData(List<T> list) {
        // A null list becomes a new empty one, so data is never null and the size and isEmpty
        // checks below are always safe.
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Adds into the list given to setNewData, so the caller's list grows too.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public void setHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean showsEmpty() {
        // The empty view replaces the rows only when one has been set; without it, an empty list
        // just shows nothing.
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        // A header with an empty view gives 2 items; a header with 5 rows gives 6.
        return headerCount() + (showsEmpty() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Every row gets type 0, so setLayoutId is always asked with 0 and all rows share one
        // layout.
        return showsEmpty() ? TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = headerView;
        } else if (viewType == TYPE_EMPTY) {
            view = emptyView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(setLayoutId(viewType), parent, false);
        }
        // Views given from outside may have no layout params; rows would then lack full-width wrap
        // sizing, so defaults are set here.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The same header or empty view is handed to every new holder, so it is detached from any
        // previous parent first; a view can belong to only one parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Header and empty views stay as they were given; only data rows are bound.
        if (getItemViewType(position) == 0) {
            // Subtracts the header so position 1 with a header reads data item 0.
            onBind(holder, position, data.get(position - headerCount()));
        }
    }
}
