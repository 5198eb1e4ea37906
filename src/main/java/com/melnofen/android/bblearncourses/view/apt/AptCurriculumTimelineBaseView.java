/*
 * Base for a timeline row bound to one curriculum item of type T. Construction calls setView,
 * which runs inflateView while mContentView is null and then runs setViewImpl only if data is
 * present. updateView stores new data and goes through the same path. Subclasses share the click
 * listener field and the content view.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import android.view.View;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;

public abstract class AptCurriculumTimelineBaseView<T extends AptCurriculumData> extends LinearLayout {
    protected AptCurriculumTimelineBaseView.OnCurriculumItemClickListener mOnCurriculumItemClickListener;
    protected ViewGroup mContentView;
    protected Context mContext;
    protected T mData;

    protected T getData() {
        return mData;
    }

    /**
     * inflateView runs from here, before the subclass constructor body and its field initializers.
     * A subclass field declared with an initializer would therefore be overwritten after
     * inflation.
     */
    public AptCurriculumTimelineBaseView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AptCurriculumTimelineBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        setView();
    }

    protected final void setView() {

        // A subclass whose inflateView leaves mContentView null inflates again on every setView
        // call.
        if (mContentView == null) {
            inflateView();
        }

        // Passing null to updateView skips setViewImpl, so the row keeps showing whatever it last
        // rendered.
        if (getData() != null) {
            setViewImpl();
        }
    }

    public void updateView(T data) {
        mData = data;
        setView();
    }

    /**
     * Let subclasses do their inflating in here
     */
    public abstract void inflateView();

    public abstract void setViewImpl();

    public void setOnCurriculumItemClickListener(AptCurriculumTimelineBaseView.OnCurriculumItemClickListener onCurriculumItemClickListener) {
        mOnCurriculumItemClickListener = onCurriculumItemClickListener;
    }

    public interface OnCurriculumItemClickListener {
            public void onCurriculumContentClick(View view, AptCurriculumData data, AptCurriculumType type);

            public void onCurriculumEditClick(AptCurriculumData data, AptCurriculumType type);
        }
}
