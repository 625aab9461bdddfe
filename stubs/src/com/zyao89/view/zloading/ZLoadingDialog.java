// Stand-in for ZLoading (com.zyao89.view.zloading): a dialog with a spinning arc and a hint text.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context context;
    private Dialog dialog;
    private int loadingColor = Color.BLACK;
    private int hintColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private String hint = "";
    private float hintSize = 16;
    private double durationTime = 1;
    private boolean cancelOnTouchOutside = true;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        // The type is ignored: show() always draws one rotating 270-degree arc. The library draws
        // the animation that belongs to the chosen Z_TYPE.
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hint = text;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float sp) {
        hintSize = sp;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintColor = color;
        return this;
    }

    public ZLoadingDialog setDurationTime(double times) {
        durationTime = times;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public void show() {
        float dp = context.getResources().getDisplayMetrics().density;
        View spinner = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                float stroke = getWidth() / 10f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(stroke);
                paint.setColor(loadingColor);
                canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, 0, 270, false, paint);
            }
        };
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        spin.setDuration((long) (1000 * durationTime));
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(spin);

        TextView text = new TextView(context);
        text.setText(hint);
        text.setTextColor(hintColor);
        text.setTextSize(hintSize);
        text.setPadding(0, (int) (12 * dp), 0, 0);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        box.addView(spinner, new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp)));
        box.addView(text);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
