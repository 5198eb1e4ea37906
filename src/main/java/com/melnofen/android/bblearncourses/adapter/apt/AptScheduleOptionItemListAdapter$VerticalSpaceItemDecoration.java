package com.melnofen.android.bblearncourses.adapter.apt;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView$ItemDecoration;
import android.support.v7.widget.RecyclerView$State;
import android.view.View;

/**
 * Adds bottom spacing under rows. Rows with reserved view types, and the dummy footer, get no
 * spacing.
 */
public class AptScheduleOptionItemListAdapter$VerticalSpaceItemDecoration extends RecyclerView$ItemDecoration {

        private final int spaceSize;
        final AptScheduleOptionItemListAdapter adapter;

        public AptScheduleOptionItemListAdapter$VerticalSpaceItemDecoration(AptScheduleOptionItemListAdapter aptScheduleOptionItemListAdapter, int spaceSize) {
            this.adapter = aptScheduleOptionItemListAdapter;
            this.spaceSize = spaceSize;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView$State state) {
            // getChildAdapterPosition returns -1 for a view no longer bound to the adapter, and
            // such a view gets no spacing.
            if (isSpacedPosition(parent.getChildAdapterPosition(view))) {
                outRect.bottom = spaceSize;
            }
        }

        /**
         * Uses the same rule as getItemOffsets, so the reported inset matches the applied offset.
         */
        public int getItemDecorInsets(int position) {
            return isSpacedPosition(position) ? spaceSize : 0;
        }

        /**
         * With a dummy footer, the last adapter position gets no spacing.
         */
        private boolean isSpacedPosition(int position) {
            boolean requestSpace = true;
            // the reserved view types Integer.MIN_VALUE and Integer.MIN_VALUE + 1 get no space
            if (position == -1 || Integer.MIN_VALUE == adapter.getItemViewType(position)
                    || -2147483647 == adapter.getItemViewType(position)) {
                requestSpace = false;
            } else if (adapter.isUseDummyFooter() && position == (adapter.getItemCount() - 1)) {
                requestSpace = false;
            }
            return requestSpace;
        }
    }
