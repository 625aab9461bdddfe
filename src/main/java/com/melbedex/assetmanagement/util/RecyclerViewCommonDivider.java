/*
 * Draws a divider line under list rows. Build it with builder, then color, height and footerCount,
 * then build. getItemOffsets reserves height pixels under each row that hasLine picks, and onDraw
 * paints the line in that space, so the two must agree row by row.
 */
package com.melbedex.assetmanagement.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and height under each row, except the last footerCount rows
 * (-1: under every row).
 */
public class RecyclerViewCommonDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int footerCount;

    /**
     * Copies the builder's values once, so later changes to the builder do not affect a divider
     * already built.
     */
    private RecyclerViewCommonDivider(Builder builder) {
        paint.setColor(builder.color);
        height = builder.height;
        footerCount = builder.footerCount;
    }

    public static Builder builder() {
        return new Builder();
    }

    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With 10 items and footerCount 1, positions 0 to 8 get a line and position 9 does not.
        // With the builder's default of 0, every row gets one. A row that has no adapter position
        // yet gets -1 and so also gets a line.
        return footerCount < 0 || position < parent.getAdapter().getItemCount() - footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Space only at the bottom, so rows without a line pack tight against the next row.
        outRect.set(0, 0, 0, hasLine(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // Painted from the row's bottom edge down by height, filling exactly the gap
                // reserved in getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }

    public static class Builder {
        private int color;
        private int height;
        /**
         * Left at 0 unless set, which means a line under every row.
         */
        private int footerCount;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder footerCount(int footerCount) {
            this.footerCount = footerCount;
            return this;
        }

        public RecyclerViewCommonDivider build() {
            return new RecyclerViewCommonDivider(this);
        }
    }
}
