// Stand-in for AndroidPicker's wheel picker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with year/month/day wheels and cancel/OK.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker {
    private final Dialog dialog;
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        dialog = new Dialog(activity);
        wheelLayout = new DateWheelLayout(activity);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button(activity, "取消", v -> dialog.dismiss()));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button(activity, "确定", v -> {
            dialog.dismiss();
            DateEntity date = wheelLayout.getSelectedDate();
            if (listener != null) listener.onDatePicked(date.getYear(), date.getMonth(), date.getDay());
        }));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheelLayout);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    private static TextView button(Activity activity, String text, View.OnClickListener click) {
        TextView button = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF699FEF);
        button.setOnClickListener(click);
        return button;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
