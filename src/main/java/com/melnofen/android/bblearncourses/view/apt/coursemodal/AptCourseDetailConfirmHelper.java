/*
 * Fills a two-button confirmation modal with course-detail content and reports the OK press.
 * updateView rebuilds the content area with a new AptCourseDetailConfirmView and applies any
 * button text chosen earlier through setButtonText; no header is shown. Either button closes the
 * modal, and only OK reaches the registered listener.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper;

/**
 * Shows scheduled courses.
 */

public class AptCourseDetailConfirmHelper extends AptBaseAnimatedDialogModalHelper<AptCourseDetailData, AptBaseAnimatedDialogModalHelper.OnModalInnerListener> {
    /**
     * Implemented by the caller; only onOkButtonClicked is invoked from this class.
     */
    public interface AptCourseModalConfirmDialogButtonClickListener {
        void onOkButtonClicked();

        void onCloseButtonClicked();
    }

    private BbTextView okButton;
    private BbTextView closeButton;
    private ViewGroup contentRoot;
    private AptCourseModalConfirmDialogButtonClickListener buttonClickListener;

    /**
     * An empty string means the button keeps the text from its layout.
     */
    protected String mCloseText = "";
    protected String mAddText = "";

    public AptCourseDetailConfirmHelper(Context context) {
        super(context);
    }

    @Override
    public void initContentLayout() {
        contentRoot = (ViewGroup) getContentLayout().findViewById(R.id.apt_add_course_content_root);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.apt_course_modal_add_course_content_layout;
    }

    @Override
    public void initHeaderLayout() {

    }

    @Override
    public int getHeaderLayoutId() {
        // -1 in place of a header layout id; initHeaderLayout is left empty to match.
        return -1;
    }

    @Override
    public void initBottomLayout() {
        View bottomLayout = getBottomLayout();
        closeButton = (BbTextView) bottomLayout.findViewById(R.id.common_bottom_button_close);
        // Both buttons route to this helper's onClick.
        closeButton.setOnClickListener(this);
        okButton = (BbTextView) bottomLayout.findViewById(R.id.common_bottom_button_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.shared_bottom_2_button_layout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The modal closes before the listener runs, for either button; with no listener set, OK
        // only closes it.
        closeModal();
        if (R.id.common_bottom_button_ok == id && buttonClickListener != null) {
            buttonClickListener.onOkButtonClicked();
        }
    }

    @Override
    public void updateView(AptCourseDetailData courseDetailData) {
        // With no course data nothing changes, including the button text.
        if (courseDetailData.getAptCourseData() != null) {

            if (isLayoutValid(getContentLayoutId())) {
                // Old content is removed so repeated updates show one confirm view rather than a
                // stack of them.
                contentRoot.removeAllViews();
                AptCourseDetailConfirmView courseDetailConfirmView = new AptCourseDetailConfirmView(mContext);
                contentRoot.addView(courseDetailConfirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                courseDetailConfirmView.setOrientation(LinearLayout.VERTICAL);
                courseDetailConfirmView.bindView(courseDetailData);
            }

            // A stored label only replaces the button text when it is non-empty, so setButtonText
            // must be called before updateView to take effect.
            if (StringUtil.isNotEmpty(mAddText)) {
                okButton.setText(mAddText);
            }
            if (StringUtil.isNotEmpty(mCloseText)) {
                closeButton.setText(mCloseText);
            }
        }
    }


    /**
     * -1 for either id clears that label to empty: setButtonText(someOkId, -1) stores the resolved
     * OK string and leaves the close button on its layout text at the next updateView.
     */
    public void setButtonText(int okButtonResId, int closeButtonResId) {
        if (closeButtonResId != -1) {
            mCloseText = mContext.getResources().getString(closeButtonResId);
        } else {
            mCloseText = "";
        }
        if (okButtonResId != -1) {
            mAddText = mContext.getResources().getString(okButtonResId);
        } else {
            mAddText = "";
        }
    }

    public void setDialogButtonClickListener(
            AptCourseModalConfirmDialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }


}
