// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup laid over the activity's content with a dim background.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside = true;
    private final int gravity;
    private final FrameLayout box;
    private boolean created;

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        box = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, BasePopupView.this.getMaxWidth()), limit(heightSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        box.setClickable(true);
        addView(box);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Nothing in this stub calls this method, so an animator a subclass returns is never played.
     * The library animates show and dismiss with it.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        boolean first = !created;
        if (first) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, true);
            int w = getPopupWidth(), h = getPopupHeight();
            box.setLayoutParams(new LayoutParams(w > 0 ? w : gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    h > 0 ? h : LayoutParams.WRAP_CONTENT, gravity));
            created = true;
        }
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (first) onCreate();
        return this;
    }

    /**
     * The popup is removed at once, with no animation and no dismiss lifecycle callbacks. The
     * library runs both before the view goes.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public void destroy() {
        dismiss();
        box.removeAllViews();
        created = false;
    }
}
