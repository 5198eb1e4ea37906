package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The screen-wide layer an animated dialog sits in. The dialog shows and hides this root with
 * itself, and while it is clickable the root keeps touches from what lies under it.
 */
public class AptAnimatedDialogRoot extends FrameLayout {

    private AptBaseAnimatedDialog mAptAnimatedDialog;

    public AptAnimatedDialogRoot(Context context) {
        super(context);
    }

    public AptAnimatedDialogRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AptAnimatedDialogRoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAptAnimatedDialog = findDialog(this);
        if (mAptAnimatedDialog != null) {
            mAptAnimatedDialog.setParentRoot(this);
        }
    }

    /**
     * The dialog inside this root, or null when the layout holds none.
     */
    public AptBaseAnimatedDialog getAptAnimatedDialog() {
        if (mAptAnimatedDialog == null) {
            mAptAnimatedDialog = findDialog(this);
            if (mAptAnimatedDialog != null) {
                mAptAnimatedDialog.setParentRoot(this);
            }
        }
        return mAptAnimatedDialog;
    }

    private static AptBaseAnimatedDialog findDialog(View view) {
        if (view instanceof AptBaseAnimatedDialog) {
            return (AptBaseAnimatedDialog) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AptBaseAnimatedDialog dialog = findDialog(group.getChildAt(i));
                if (dialog != null) {
                    return dialog;
                }
            }
        }
        return null;
    }
}
