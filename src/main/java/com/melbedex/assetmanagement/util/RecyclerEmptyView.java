/*
 * Empty-state placeholder that inflates a layout into this RelativeLayout and keeps references to
 * its image, content text and add text. All four constructors end in initView, so the child views
 * exist and already forward clicks before any setter can run. Nothing here hides a part again, so
 * once a part is made visible it stays visible. Clicks on the content and add texts are passed to
 * listeners stored in fields; until one is stored, clicks on that text are ignored.
 */
package com.melbedex.assetmanagement.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbedex.assetmanagement.R;

/**
 * Placeholder for an empty list: an image, a text line and an add button, filled through chained setters that
 * each also make their part visible.
 */
public class RecyclerEmptyView extends RelativeLayout {

    private Context mContext;


    private ImageView im_empty_image;
    private TextView tv_empty_content, tv_empty_add;
    ViewGroup viewGroup;
    private String addName;

    public RecyclerEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecyclerEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RecyclerEmptyView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the returned view this layout, so the lookups search
     * the freshly inflated children. The click handlers read the listener fields when a click
     * happens, so listeners can be set at any time after construction.
     */
    private void initView(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, this, true);
        im_empty_image = view.findViewById(R.id.im_empty_image);
        tv_empty_content = view.findViewById(R.id.tv_empty_content);
        tv_empty_add = view.findViewById(R.id.tv_empty_add);
        tv_empty_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the add text be tapped before setOnAddClickListener is ever
                // called.
                if (addListener != null) {
                    addListener.onClick(v);
                }
            }
        });
        tv_empty_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onClick(v);
                }
            }
        });
    }

    /**
     * Behaves like the one-argument constructor but also keeps the given parent in viewGroup.
     */
    public RecyclerEmptyView(Context context, ViewGroup mViewParent) {
        super(context);
        this.viewGroup = mViewParent;
        initView(context);
    }


    /**
     * Loading goes through GlideUtil, while the int overload sets a background resource. A plain
     * int such as R.drawable.x picks the int overload, because an exact match beats boxing; only a
     * boxed Integer or another object reaches this one.
     */
    public RecyclerEmptyView setEmptyImage(Object imageId) {
        GlideUtil.loadImage(im_empty_image, imageId);
        im_empty_image.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView setEmptyImage(int id) {
        // The drawable is set as the view's background, not loaded through GlideUtil.
        im_empty_image.setBackgroundResource(id);
        im_empty_image.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView setEmptyContent(CharSequence charSequence) {
        tv_empty_content.setText(charSequence);
        tv_empty_content.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView setEmptyContentHtml(String html) {
        // The string is parsed as HTML markup, so tags such as bold become styled spans in the
        // text view.
        tv_empty_content.setText(Html.fromHtml(html));
        tv_empty_content.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView setEmptyAddBtnName(CharSequence name) {
        tv_empty_add.setText(name);
        tv_empty_add.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Null until setOnContentClickListener is called; read by the content click handler built in
     * initView.
     */
    onContentClickListener contentListener;

    /**
     * Replaces any earlier listener; passing null stops forwarding without removing the underlying
     * click handler.
     */
    public void setOnAddClickListener(onAddClickListener addClickListener) {
        this.addListener = addClickListener;
    }

    public void setOnContentClickListener(onContentClickListener contentClickListener) {
        this.contentListener = contentClickListener;
    }

    public interface onAddClickListener {
        void onClick(View view);
    }

    public interface onContentClickListener {
        void onClick(View view);
    }

    /**
     * Null until setOnAddClickListener is called; read by the add click handler built in initView.
     */
    onAddClickListener addListener;
}
