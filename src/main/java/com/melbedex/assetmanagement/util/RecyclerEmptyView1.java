/*
 * Empty-state placeholder with the same structure as RecyclerEmptyView, but it inflates
 * R.layout.empty_view and finds the same three view ids in that layout. All constructors call
 * initView, so the image and text fields are set and clicks are forwarded before any setter runs.
 * The chained setters show each part they fill. Listener interfaces are nested here, so they are
 * separate types from RecyclerEmptyView's, and a listener written for one cannot be passed to the
 * other.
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

public class RecyclerEmptyView1 extends RelativeLayout {

    private Context mContext;


    private ImageView im_empty_image;
    private TextView tv_empty_content, tv_empty_add;
    ViewGroup viewGroup;
    private String addName;

    public RecyclerEmptyView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecyclerEmptyView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RecyclerEmptyView1(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        // Attaching to this layout means the id lookups below find children of empty_view; if that
        // layout lacked one of these ids, the lookup would give null and setting its click handler
        // would throw.
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view, this, true);
        im_empty_image = view.findViewById(R.id.im_empty_image);
        tv_empty_content = view.findViewById(R.id.tv_empty_content);
        tv_empty_add = view.findViewById(R.id.tv_empty_add);
        tv_empty_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    addListener.onClick(v);
                }
            }
        });
        tv_empty_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after construction still
                // receives clicks.
                if (contentListener != null) {
                    contentListener.onClick(v);
                }
            }
        });
    }

    /**
     * Same as the one-argument constructor, except the parent is also kept in viewGroup.
     */
    public RecyclerEmptyView1(Context context, ViewGroup mViewParent) {
        super(context);
        this.viewGroup = mViewParent;
        initView(context);
    }

    public interface onAddClickListener {
        void onClick(View view);

    }

    public interface onContentClickListener {
        void onClick(View view);

    }


    /**
     * A boxed or non-int argument comes here and is loaded through GlideUtil; an int literal
     * resolves to the resource overload below.
     */
    public RecyclerEmptyView1 setEmptyImage(Object imageId) {
        GlideUtil.loadImage(im_empty_image, imageId);
        im_empty_image.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView1 setEmptyImage(int id) {
        // The drawable becomes the view's background instead of going through GlideUtil.
        im_empty_image.setBackgroundResource(id);
        im_empty_image.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView1 setEmptyContent(CharSequence charSequence) {
        tv_empty_content.setText(charSequence);
        tv_empty_content.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView1 setEmptyContentHtml(String html) {
        // HTML tags in the string become styled text.
        tv_empty_content.setText(Html.fromHtml(html));
        tv_empty_content.setVisibility(VISIBLE);
        return this;
    }

    public RecyclerEmptyView1 setEmptyAddBtnName(CharSequence name) {
        tv_empty_add.setText(name);
        tv_empty_add.setVisibility(VISIBLE);
        return this;
    }

    onContentClickListener contentListener;

    /**
     * Replaces any earlier add listener; null silences add clicks.
     */
    public void setOnAddClickListener(onAddClickListener addClickListener) {
        this.addListener = addClickListener;
    }

    public void setOnContentClickListener(onContentClickListener contentClickListener) {
        this.contentListener = contentClickListener;
    }

    onAddClickListener addListener;
}
