/*
 * Recomputes every attached child's scale after each layout pass and each horizontal scroll step,
 * from where that child sits at that moment.
 */
package com.exlusoft.otoreport.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal LinearLayoutManager that shrinks each child by its distance from the centre, so the
 * centred banner stands out, as it lays out and as it scrolls.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float SHRINK_AMOUNT = 0.15f;
    private static final float SHRINK_DISTANCE = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales after the super call so children are measured at their scrolled positions; only
        // the drawn scale changes, so layout bounds and snapping still use the unscaled sizes.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float midpoint = getWidth() / 2f;
        // Children farther from the centre than 90 % of half the width keep the minimum scale,
        // 0.85. For a 1000 px list: midpoint 500 and shrinkDistance 450. A child centred at 500
        // gets 1.0, one at 275 (distance 225) gets 1 − 0.15 × 225/450 = 0.925, and one at 0 is
        // capped at 450 and gets 0.85.
        float shrinkDistance = SHRINK_DISTANCE * midpoint;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(shrinkDistance, Math.abs(midpoint - childMidpoint));
            float scale = 1f - SHRINK_AMOUNT * distance / shrinkDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
