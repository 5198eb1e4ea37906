/*
 * Provides the shared compose screen for discussion posts: it inflates the form, keeps the OK
 * button enabled only while the required text is present, and drives a progress indicator whose
 * animation callbacks call three abstract hooks that subclasses implement. Subclasses set the ids,
 * title and mAllowAnonymous, and may override initView and onPositiveBtnClick. The base class
 * wires the listeners, hides the keyboard on pause and on close, and lets Back dismiss a visible
 * progress indicator. The courses service is looked up in onCreate, and recycleService is called
 * in onDestroy.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbAnimatedCheckBox;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

public abstract class DiscussionBaseEditFragment extends LayerFragment implements TextWatcher, View.OnClickListener, BbProgressIndicatorView.AnimationProgressListener {

    /**
     * Only mLayerTitle is read here, as the header title; the id fields and mPostBean are left for
     * subclasses to set and use.
     */
    protected String mLayerTitle;
    protected String mCourseId;
    protected String mContentId;
    protected String mDiscussionId;
    protected String mDiscussionPostId;
    protected String mDiscussionGroupId;
    protected TextView mTvSubject;
    protected TextView mTvCommentBody;
    public TextView mTvRepliedPost;
    public TextView mTvRepliedPostAuthor;
    public TextView mTvRepliedPostDate;
    public ScrollView mScrollView;
    protected BbProgressIndicatorView mProgress;
    protected TextView mPositiveBtn;
    protected TextView mNegativeBtn;
    protected CoursesService mCoursesService;
    protected DiscussionPostBean mPostBean;
    protected BbAnimatedCheckBox mAnonymousCheckBox;
    /**
     * Read by initView during onCreateView, so a subclass must set it before the view is created
     * for the anonymous checkbox to appear.
     */
    protected boolean mAllowAnonymous = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initService();
    }

    /**
     * Runs from onCreate, so mCoursesService is set before any view or click handler exists.
     */
    protected void initService() {
        mCoursesService = ServiceManagerBase.getInstance().get(CoursesService.class);
    }


    /**
     * Empty hook, called from onDestroy before super.onDestroy(), for subclasses that need
     * teardown paired with initService.
     */
    protected void recycleService() {
    }


    @Override
    public void onDestroy() {
        recycleService();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.course_discussion_start_thread, container, false);

        mScrollView = (ScrollView) view.findViewById(R.id.scrollView);
        mTvSubject = (TextView) view.findViewById(R.id.discussion_subject);
        mTvCommentBody = (TextView) view.findViewById(R.id.discussion_comment);
        // Both fields report every edit to onTextChanged, which re-checks whether the OK button
        // may be enabled.
        mTvSubject.addTextChangedListener(this);
        mTvCommentBody.addTextChangedListener(this);

        mTvRepliedPost = (TextView) view.findViewById(R.id.replied_post_content);
        mTvRepliedPostAuthor = (TextView) view.findViewById(R.id.replied_post_author);
        mTvRepliedPostDate = (TextView) view.findViewById(R.id.replied_post_date);
        mAnonymousCheckBox = ((BbAnimatedCheckBox) view.findViewById(R.id.reply_anonymous_checkbox));

        mProgress = (BbProgressIndicatorView) view.findViewById(R.id.progress_view);
        mProgress.setProgressListener(this);
        // The progress view also uses this fragment as its click listener, but its id matches no
        // branch in onClick, so taps on it do nothing.
        mProgress.setOnClickListener(this);

        mPositiveBtn = (TextView) view.findViewById(R.id.ok_button);
        mNegativeBtn = (TextView) view.findViewById(R.id.cancel_button);
        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
        // initView runs after every view is bound and before updateSubmitState, so a subclass that
        // hides the subject field there gets the body-only submit rule from the first check.
        initView(view);
        updateSubmitState();
        return view;

    }

    protected void initView(View rootView) {
        if (mAllowAnonymous) {
            mAnonymousCheckBox.setText(getString(R.string.student_course_discussions_start_discussion_checkbox_make_reply_anonymous));
            mAnonymousCheckBox.setVisibility(View.VISIBLE);
        } else {
            mAnonymousCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * When the subject is visible, both trimmed fields must be non-empty; otherwise only the body
     * counts. For example, subject "  " with body "Hi" disables the button, while the same input
     * with the subject hidden enables it.
     */
    private void updateSubmitState() {
        if (mTvSubject.getVisibility() == View.VISIBLE) {
            boolean isEnable = !(TextUtils.isEmpty(mTvSubject.getText().toString().trim()) || TextUtils.isEmpty(mTvCommentBody.getText().toString().trim()));
            setSubmitEnabled(isEnable);
        } else {
            boolean isEnable = !TextUtils.isEmpty(mTvCommentBody.getText().toString().trim());
            setSubmitEnabled(isEnable);
        }
    }

    /**
     * The disabled state shows as half opacity as well as setEnabled(false), so the button stays
     * visible but looks inactive.
     */
    private void setSubmitEnabled(boolean isEnable) {
        if (isEnable) {
            mPositiveBtn.setEnabled(true);
            mPositiveBtn.setAlpha(1f);
        } else {
            mPositiveBtn.setEnabled(false);
            mPositiveBtn.setAlpha(0.5f);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitState();
    }

    @Override
    public void onPause() {
        // The keyboard is hidden whenever the layer pauses, not only on an explicit close.
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);
        TextView title = (TextView) headerView.findViewById(R.id.layer_header_title);
        title.setText(mLayerTitle);
        BbTintImageView leftIcon = (BbTintImageView) headerView.findViewById(R.id.layer_header_icon_left);
        leftIcon.setImageResource(R.drawable.shared_icon_close);
        // The close icon is tinted through a colour selector built from white and magenta and
        // routed to onClick, where it finishes the layer the same way Cancel does.
        leftIcon.setColorFilter(ColorUtil.getSelector(getResources().getColor(R.color.white), getResources().getColor(R.color.magenta), getResources().getColor(R.color.white)));
        leftIcon.setOnClickListener(this);
        leftIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public ObjectAnimator getSlideLayerDownOutAnimation() {
        // A zero-duration fade from 1 to 0, so the layer vanishes at once instead of sliding down.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContainerView(), "alpha", 1.0f, 0.0f);
        animator.setDuration(0l);
        return animator;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layer_header_icon_left) {
            hideSoftKeyboard();
            finish();
        } else if (v.getId() == R.id.cancel_button) {
            hideSoftKeyboard();
            finish();
        } else if (v.getId() == R.id.ok_button) {
            onPositiveBtnClick();
        }
    }

    /**
     * Only hides the keyboard and starts the progress animation; the actual work belongs in the
     * abstract hooks, which run from the progress view's animation callbacks below.
     */
    protected void onPositiveBtnClick() {
        hideSoftKeyboard();
        mProgress.setVisibility(View.VISIBLE);
        mProgress.startLoading();
    }

    protected void hideSoftKeyboard() {
        KeyboardUtil.hideKeyboard(getActivity(), mTvCommentBody);
    }

    /**
     * The base behaviour ignores the success flag and just removes the indicator; subclasses may
     * override it to act on the outcome.
     */
    protected void onProgressAnimationEnd(boolean success) {
        mProgress.setVisibility(View.GONE);
    }

    protected abstract void onLoadingStart();

    protected abstract void onLoadingSuccess();

    protected abstract void onLoadingFailed();

    @Override
    public void onAnimationStarted(ProgressAnimation animationFlag) {
        // The hooks fire when a transition starts, before its animation ends; any other flag is
        // ignored here.
        switch (animationFlag) {
            case PRE_LOADING:
                onLoadingStart();
                break;
            case SUCCESS_TRANSITION:
                onLoadingSuccess();
                break;
            case ERROR_TRANSITION:
                onLoadingFailed();
                break;
        }
    }

    @Override
    public void onAnimationEnded(ProgressAnimation animationFlag) {
        // Only the final success and error animations end the progress cycle, passing true or
        // false respectively to onProgressAnimationEnd.
        switch (animationFlag) {
            case SUCCESS_ANIMATION:
                onProgressAnimationEnd(true);
                break;
            case ERROR_ANIMATION:
                onProgressAnimationEnd(false);
                break;
        }
    }

    @Override
    public boolean onBackKey() {
        // Back while the indicator shows only hides it and consumes the key; nothing here stops
        // the loading, and a second Back falls through to the default handling.
        if (mProgress.getVisibility() == View.VISIBLE) {
            mProgress.setVisibility(View.GONE);
            return true;
        }
        return super.onBackKey();
    }

}
