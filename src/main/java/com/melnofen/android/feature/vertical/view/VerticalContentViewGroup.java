package com.melnofen.android.feature.vertical.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The root of a vertical scrollable content fragment: the header container, the content, the
 * bottom and the header stacked over each other. While an inactive page of a view pager, it takes
 * every touch event away from its children and does nothing with it, so the pager keeps
 * scrolling. It keeps whether the header was shown across a recreation.
 */
public class VerticalContentViewGroup extends FrameLayout {

    public boolean interceptAndNotHandle;
    public boolean shown = true;

    public VerticalContentViewGroup(Context context) {
        super(context);
    }

    public VerticalContentViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalContentViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptAndNotHandle(boolean interceptAndNotHandle) {
        this.interceptAndNotHandle = interceptAndNotHandle;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptAndNotHandle || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !interceptAndNotHandle && super.onTouchEvent(event);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = shown;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        shown = savedState.shown;
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public boolean shown;

        public SavedState(Parcel source) {
            super(source);
            shown = source.readByte() != 0;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (shown ? 1 : 0));
        }
    }
}
