// Stand-in for JPTabBar (com.jpeng.jptabbar): a bottom tab bar built from the hosting activity's annotated title and icon fields.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

public class JPTabBar extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF699FEF;
    private static final int NORMAL_COLOR = 0xFF999999;
    private String[] titles = new String[0];
    private int[] selectedIcons;
    private int[] normalIcons;
    private int selected;
    private OnTabSelectListener listener;

    /**
     * This stub passes attrs only to LinearLayout and fixes the tab colors and sizes. JPTabBar
     * reads its tab colors and sizes from its own XML attributes.
     */
    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Activity) readFields((Activity) context);
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
            tab.addView(new ImageView(getContext()), new LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setGravity(Gravity.CENTER);
            tab.addView(text);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (listener != null && listener.onInterruptSelect(index)) return;
                select(index);
                if (listener != null) listener.onTabSelect(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void readFields(Activity activity) {
        try {
            for (Class<?> k = activity.getClass(); k != Activity.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Titles.class)) titles = (String[]) value(f, activity);
                    else if (f.isAnnotationPresent(SeleIcons.class)) selectedIcons = (int[]) value(f, activity);
                    else if (f.isAnnotationPresent(NorIcons.class)) normalIcons = (int[]) value(f, activity);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(Field f, Activity activity) throws IllegalAccessException {
        f.setAccessible(true);
        return f.get(activity);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            int[] icons = i == selected ? selectedIcons : normalIcons;
            if (icons != null && i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
