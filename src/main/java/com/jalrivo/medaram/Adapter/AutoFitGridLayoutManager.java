/*
 * Grid layout manager that sets its span count from the available space and a fixed column width,
 * so as many columns fit as the RecyclerView's size allows.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private double columnWidth;
    private boolean columnWidthChanged = true;

    public AutoFitGridLayoutManager(Context context, double columnWidth) {
        super(context, 1);
        setColumnWidth(columnWidth);
    }

    /**
     * Non-positive or unchanged widths are ignored, so the span count is recomputed only after a
     * real change of width.
     */
    public void setColumnWidth(double newColumnWidth) {
        if (newColumnWidth > 0.0 && newColumnWidth != this.columnWidth) {
            this.columnWidth = newColumnWidth;
            this.columnWidthChanged = true;
        }
    }

    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (this.columnWidthChanged && this.columnWidth > 0.0) {
            int totalSpace;
            if (getOrientation() == VERTICAL) {
                totalSpace = getWidth() - getPaddingRight();
                totalSpace -= getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                totalSpace -= getPaddingBottom();
            }
            // Example: width 1080 with 20 padding on each side and column width 300 gives 1040 /
            // 300 = 3 spans. The floor of 1 covers a view narrower than one column or not yet
            // measured.
            setSpanCount(Math.max(1, (int) (totalSpace / this.columnWidth)));
            this.columnWidthChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
