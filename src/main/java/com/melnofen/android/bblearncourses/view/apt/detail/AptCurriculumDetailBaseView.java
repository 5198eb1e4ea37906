/*
 * Base for curriculum detail section views: the layout is inflated once, on the first setView, and
 * each updateView stores new section data and redraws it through the subclass's setViewImpl, which
 * runs only when data is present.
 */
package com.melnofen.android.bblearncourses.view.apt.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataBase;

public abstract class AptCurriculumDetailBaseView<T extends DetailSectionDataBase> extends LinearLayout {
    protected Context mContext;
    protected T mData;
    protected ViewGroup mContentView;

    protected T getData() {
        return mData;
    }

    public AptCurriculumDetailBaseView(Context context) {
        super(context);
        this.mContext = context;
        initialize();
    }

    public AptCurriculumDetailBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initialize();
    }

    private void initialize() {
        setView();
    }

    /**
     * This first runs from the constructor, before subclass field initializers, so fields assigned
     * in inflateView must be declared without initializers or they would be reset.
     */
    protected final void setView() {
        if (this.mContentView == null) {
            inflateView();
        }
        if (getData() != null) {
            setViewImpl();
        }
    }

    public void updateView(T data) {
        this.mData = data;
        setView();
    }

    public abstract void inflateView();

    public abstract void setViewImpl();
}
