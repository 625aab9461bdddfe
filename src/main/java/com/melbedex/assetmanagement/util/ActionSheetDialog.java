/*
 * A bottom sheet built in steps: builder creates the dialog and its vertical list of rows,
 * addSheetItem appends tappable rows, and show appends the cancel row last and opens the dialog.
 * Each row is a TextView made by addRow, and tapping any row dismisses the dialog.
 */
package com.melbedex.assetmanagement.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called first: dialog and content are created only here, and every other method uses
     * them.
     */
    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        // Pinned to the bottom and stretched to full width so the dialog sits as a sheet under the
        // screen's content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // A 1-based number in the order items are added: the first item gives 1, the second 2. It
        // stays right only while items are added before show appends the cancel row.
        final int which = content.getChildCount() + 1;
        addRow(text, color.value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(which);
                // Dismissed after the listener runs, so the listener still sees the dialog open.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Call once per builder: each call appends another cancel row.
     */
    public void show() {
        addRow("取消", Color.DKGRAY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private TextView addRow(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(18);
        row.setGravity(Gravity.CENTER);
        // Fourteen density-independent pixels turned into pixels: on a screen with density 2.0
        // that is 28 pixels above and below the text.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        content.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return row;
    }

    /**
     * Each constant carries the colour int that addRow gives the row's text.
     */
    public enum SheetItemColor {
        Blue(Color.parseColor("#037BFF"));

        private final int value;

        SheetItemColor(int value) {
            this.value = value;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
