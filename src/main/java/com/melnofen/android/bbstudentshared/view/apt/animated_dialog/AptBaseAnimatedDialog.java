/*
 * A LinearLayout-based modal dialog moves through a set of loading states and hands its header,
 * content and bottom sections to a pluggable helper. After inflation has located the containers,
 * callers attach a helper with setCourseModalHelper. They then drive the dialog with
 * setLoadingType, setLoadingTypeAndData or showWithData. Each accepted state is stored in
 * mLoadingType and applied by updateLayout, which toggles visibility, runs scale and alpha
 * animations, binds data through the helper and refreshes the progress text. A state change that
 * arrives while the opening animation runs is handed to a listener on that animator instead of
 * being applied. Custom measure and layout stack the sections vertically and pin a bottom
 * slide-out layer to the bottom edge, and the state and bound data survive through a saved Bundle.
 */
package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbstudentshared.R;

import java.util.HashMap;

import unnamed.ModalRunnable;
import unnamed.PendingLoadingListener;
import unnamed.CloseAnimationListener;
import unnamed.ProgressListener;

/**
 * T is the helper that supplies section layouts and receives data. The overridden doFinish,
 * onModalClose, onLoadingFinished and the three layout getters are all required by the two
 * implemented interfaces.
 */
public class AptBaseAnimatedDialog<T extends AptBaseAnimatedDialogModalHelper> extends LinearLayout implements BbBottomSlidingLoadingView.LoadingFinishedListener, AptBaseAnimatedDialogModalHelper.OnModalInnerListener
{
    protected static final String TAG = "AptCommonAnimatedDialog";
    /**
     * Delay in milliseconds between entering START and the posted run of mRunnable.
     */
    public static final long LOADING_DATA_TIME = 1000L;
    /**
     * Durations in milliseconds: opening scale-in, closing scale-out, and the height change when
     * data appears.
     */
    protected static final long ANIMATOR_TIME_START_VIEW = 300L;
    protected static final long ANIMATOR_TIME_CLOSE_VIEW = 300L;
    protected static final long ANIMATOR_TIME_LOADING_DATA = 500L;

    public ViewGroup mLoadingView;
    protected AptProgressIndicatorView mLoadViewProgress;//进度条动画界面
    public ViewGroup mContentLayout;
    public T mCourseModalHelper;
    protected ViewGroup mHeaderLayout;
    protected ViewGroup mBottomLayout;
    public ViewGroup mBottomAnimLayout;
    public BbBottomSlidingLoadingView mBottomLoadingView;
    public BbBottomSlidingErrorView mBottomError;
    /**
     * Starts as LOADING_CANCEL, so isShow reports false until a state is set.
     */
    public ProgressLoadingType mLoadingType = ProgressLoadingType.LOADING_CANCEL;//控制进度条界面
    protected Context mContext;
    /**
     * Refreshed on every onMeasure from the height spec size; loadingWithAnimation uses it to cap
     * the re-measured content height.
     */
    protected int mMaxHeight;
    /**
     * Holds the most recent animation. resetAnimation cancels it before each replacement, and
     * checkAnimationStatus inspects it to decide whether to defer a state change.
     */
    protected AnimatorSet mAnimatorSet;
    protected View mParentRoot;
    /**
     * Last data passed to bindView; it is written into the saved state and dropped by
     * clearViewState.
     */
    protected Parcelable mData;
    /**
     * Posted with a delay when START is applied, and removed by every other state and by
     * clearViewState.
     */
    protected Runnable mRunnable = new ModalRunnable(this);

    /**
     * Per-state text overrides; a missing or empty entry falls back to the enum's default string.
     */
    private HashMap<ProgressLoadingType,String> loadingTexts = new HashMap<>();
    /**
     * Integer.MIN_VALUE means no custom color, so passing exactly that value to
     * setLoadingTextColor leaves the indicator's color untouched.
     */
    private int loadingTextColor = Integer.MIN_VALUE;
    private OnDialogFinishListener dialogFinishListener;


    /**
     * Constructors only keep the context; container lookups happen in onFinishInflate, so the
     * containers exist only when the view comes from an inflated layout.
     */
    public AptBaseAnimatedDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AptBaseAnimatedDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AptBaseAnimatedDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Forwards to the helper and does nothing until one is attached.
     */
    public void initView()
    {
        if (mCourseModalHelper != null)
        {
            mCourseModalHelper.initView();
        }
    }

    /**
     * 设置dialog结束监听，doFinish 关闭dialog后会回调此监听，外部要做的处理可在此进行
     */
    public void setDialogFinishListener(OnDialogFinishListener listener) {
        this.dialogFinishListener = listener;
    }

    /**
     * Wraps the tip text and header text in a string parcelable and shows it through showWithData.
     */
    public void showWithText(String tipText,String headerText) {
        AptAnimatedDialogStringParcelable value = new AptAnimatedDialogStringParcelable(tipText);
        value.setHeaderText(headerText);
        showWithData(value);
    }

    /**
     * Two steps: START begins the scale-in animation, so the following LOADING_DATA_RIGHT_NOW
     * request finds that animator started and is handed to a listener on it instead of being
     * applied now.
     */
    public void showWithData(Parcelable parcelable) {
        setLoadingType(ProgressLoadingType.START);
        setLoadingTypeAndData(ProgressLoadingType.LOADING_DATA_RIGHT_NOW,parcelable);
    }

    //设置Dialog的加载文字
    public void setLoadingTextRes(ProgressLoadingType type, int textResId) {
        // The string is resolved from resources at call time and stored as plain text.
        loadingTexts.put(type,getResources().getString(textResId));
    }

    public void setLoadingText(ProgressLoadingType type, String text) {
        loadingTexts.put(type,text);
    }

    public void setLoadingTextColor(int loadingTextColor) {
        this.loadingTextColor = loadingTextColor;
    }

    protected boolean isLoadingCanceled() {
        return mLoadingType == ProgressLoadingType.LOADING_CANCEL;
    }

    /**
     * True for every state except LOADING_CANCEL, and also when mLoadingType is null.
     */
    public boolean isShow() {
        return mLoadingType == null || mLoadingType != ProgressLoadingType.LOADING_CANCEL;
    }

    public void setParentRoot(View v) {
        mParentRoot = v;
    }

    /**
     * Both parent helpers are no-ops until setParentRoot has been called.
     */
    public void setParentClickable(boolean isClickable) {
        if (mParentRoot != null) {
            mParentRoot.setClickable(isClickable);
        }
    }

    public void setParentPadding(int left, int top, int right, int bottom)
    {
        if (mParentRoot != null)
        {
            mParentRoot.setPadding(left,top,right,bottom);
        }
    }

    /**
     * Needs onFinishInflate to have run, because the helper's layouts are inflated and attached
     * into the header, content and bottom containers. The helper's initialize is called only after
     * all three are in place. A layout id of -1 leaves that container untouched. Calling this
     * again attaches further copies of the layouts next to the existing ones.
     */
    public void setCourseModalHelper(T courseModalHelper)
    {
        this.mCourseModalHelper = courseModalHelper;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        inflaterView(mHeaderLayout, inflater, this.mCourseModalHelper.getHeaderLayoutId());
        inflaterView(mContentLayout, inflater, this.mCourseModalHelper.getContentLayoutId());
        inflaterView(mBottomLayout, inflater, this.mCourseModalHelper.getBottomLayoutId());

        this.mCourseModalHelper.initialize(this);
    }

    public void setLoadingType(ProgressLoadingType type) {
        this.setLoadingTypeAndData(type, null);
    }

    /**
     * When checkAnimationStatus refuses, neither mLoadingType nor the layout changes now.
     */
    public void setLoadingTypeAndData(ProgressLoadingType type, Parcelable data)
    {
        if (checkAnimationStatus(type, data))
        {
            mLoadingType = type;
            updateLayout(data);
        }
    }

    /**
     * Defers only while the current state is START and its animator is started or running. The
     * delayed runnable is removed so it cannot fire during the wait. Each deferred request adds
     * another listener to the same animator, and all of them are dropped when resetAnimation
     * clears listeners.
     */
    protected boolean checkAnimationStatus(ProgressLoadingType loadingType, Parcelable data)
    {
        boolean checked = true;
        // while the start animation is still running, apply the new state once it ends
        if (mLoadingType == ProgressLoadingType.START && mAnimatorSet != null && (mAnimatorSet.isRunning() || mAnimatorSet.isStarted()))
        {
            removeCallbacks(mRunnable);

            mAnimatorSet.addListener(new PendingLoadingListener(this, loadingType, data));
            checked = false;
        }

        return checked;
    }

    /**
     * A layout id of -1 means the helper has nothing for that slot.
     */
    protected void inflaterView(ViewGroup viewGroup, LayoutInflater inflater, int layoutId) {
        if (-1 != layoutId) {
            inflater.inflate(layoutId, viewGroup, true);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mLoadingView = (ViewGroup) findViewById(R.id.animated_modal_loading_layout);
        mHeaderLayout = (ViewGroup) findViewById(R.id.animated_modal_header_layout);
        mContentLayout = (ViewGroup) findViewById(R.id.animated_modal_content_layout);
        mBottomLayout = (ViewGroup) findViewById(R.id.animated_modal_bottom_layout);
        mBottomAnimLayout = (ViewGroup) findViewById(R.id.animated_modal_bottom_slide_out_anim_layout);

        mBottomLoadingView = (BbBottomSlidingLoadingView) findViewById(com.melnofen.android.bblearnshared.R.id.loading_view);
        mBottomLoadingView.setLoadingFinishedListener(this);//加载完成回调
        mBottomError = (BbBottomSlidingErrorView) findViewById(com.melnofen.android.bblearnshared.R.id.bottom_error);
    }

    /**
     * Tears down transient state. The pending runnable is removed, and the sliding views'
     * animations are cleared only while the slide-out layer is visible. The progress indicator is
     * detached and nulled so the next inflateProgressView builds a new one, and the bound data is
     * forgotten.
     */
    protected void clearViewState()
    {
        removeCallbacks(mRunnable);
        if (mBottomAnimLayout != null && mBottomAnimLayout.getVisibility() == View.VISIBLE) {
            mBottomError.clearAnimation();
            mBottomLoadingView.clearAnimation();
        }

        if (mLoadViewProgress != null) {
            mLoadViewProgress.setProgressListener(null);
            mLoadViewProgress.stopAnimation();
            mLoadingView.removeAllViews();
            mLoadViewProgress = null;
        }
        mData = null;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        clearViewState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        mMaxHeight = getSpecSize(heightMeasureSpec);
        //mMaxHeight is needed later to calculate the height of the loading animation

        int height = mMaxHeight;
        int heightMode = MeasureSpec.AT_MOST;
        // While the loading area shows, children measure against an exact height of the smaller of
        // width and max height. For example, width 1000 and height 1600 give an exact 1000;
        // otherwise the spec is at most 1600.
        if (mLoadingView.getVisibility() == VISIBLE) {
            height = Math.min(parentWidth, mMaxHeight);
            heightMode = MeasureSpec.EXACTLY;
        }
        final int myHeightSpec = MeasureSpec.makeMeasureSpec(height, heightMode);

        int totalHeight = 0;

        // The bottom height seeds the running total. For example, a 200 px bottom section leaves a
        // match-parent child under an exact 1000 spec with 800 px minus padding and margins.
        int bottomHeight = measureBottomBefore(widthMeasureSpec, myHeightSpec);
        totalHeight = bottomHeight + totalHeight;


        final int pcount = getChildCount();
        for (int i = 0; i < pcount; i++)
        {
            View child = getChildAt(i);
            // Skips gone children and the two bottom pieces that measureBottomBefore already
            // measured.
            if (!isNeedMeasureOrLayout(child) || shouldSkipMeasure(child)) {
                continue;
            }

            measureCourseDetailChild(child,widthMeasureSpec,myHeightSpec,totalHeight);

            ViewGroup.MarginLayoutParams childLP = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // The cast holds because LinearLayout's layout params extend MarginLayoutParams.
            totalHeight += child.getMeasuredHeight() + childLP.bottomMargin + childLP.topMargin;
        }

        setMeasuredDimension(parentWidth, totalHeight + getPaddingBottom() + getPaddingTop());
    }

    /**
     * Returns the bottom section's height including its margins. The slide-out layer is measured
     * against the full spec but left out of the total, because onLayout places it over the bottom
     * edge instead of in the stack.
     */
    protected int measureBottomBefore(int widthMeasureSpec, int myHeightSpec)
    {
        int bottomHeight = 0;
        if (isNeedMeasureOrLayout(mBottomLayout))
        {
            measureCourseDetailChild(mBottomLayout, widthMeasureSpec, myHeightSpec,0);
            ViewGroup.MarginLayoutParams childLP = (ViewGroup.MarginLayoutParams) mBottomLayout.getLayoutParams();
            bottomHeight = bottomHeight + mBottomLayout.getMeasuredHeight() + childLP.bottomMargin + childLP.topMargin;
        }

        if (isNeedMeasureOrLayout(mBottomAnimLayout))
        {
            measureCourseDetailChild(mBottomAnimLayout, widthMeasureSpec, myHeightSpec,0);
        }
        return bottomHeight;
    }

    /**
     * Any view qualifies despite the parameter name: null or GONE gives false, while INVISIBLE
     * still counts.
     */
    protected boolean isNeedMeasureOrLayout(View mBottomAnimLayout) {
        return mBottomAnimLayout != null && mBottomAnimLayout.getVisibility() != View.GONE;
    }

    protected boolean shouldSkipMeasure(View child) {
        return mBottomLayout == child || mBottomAnimLayout == child;
    }

    private int getSpecSize(int hs) {
        return MeasureSpec.getSize(hs);
    }

    /**
     * The recent height is added to the space already used, so the child's spec shrinks by it. For
     * example, an at-most 1600 parent with zero padding and margins, 200 already used and a
     * wrap-content child gives at most 1400.
     */
    protected void measureCourseDetailChild(View child, int parentWidthSpec, int parentHeightSpec, int recentHeight )
    {
        ViewGroup.MarginLayoutParams childLP = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

        final int childWidthSpec = getChildMeasureSpec(parentWidthSpec,
                getPaddingLeft() + getPaddingRight() + childLP.leftMargin + childLP.rightMargin,
                childLP.width);

        final int childHeightSpec = getChildMeasureSpec(parentHeightSpec, getPaddingTop() + getPaddingBottom()
                + childLP.topMargin + childLP.bottomMargin + recentHeight, childLP.height);

        child.measure(childWidthSpec, childHeightSpec);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int top = getPaddingTop();
        final int left = getPaddingLeft();
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {

            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE
                    //in order to avoid bottom being layout repeatedly
                    || mBottomAnimLayout == child)
            {
                continue;
            }


            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            LayoutParams childLP = (LayoutParams) child.getLayoutParams();
            int childLeft = left + childLP.leftMargin;
            int childTop = top + childLP.topMargin;
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            top = childTop + childHeight + childLP.bottomMargin;

        }

        if (isNeedMeasureOrLayout(mBottomAnimLayout)) {
            // b - t is this view's own height, so the layer's bottom lines up with the view's
            // bottom edge.
            layoutBottomAnimationLayout(b - t);
        }
    }

    /**
     * Ignores bottom padding and margins: with a height of 1200 and a 300 px layer, the layer
     * spans 900 to 1200.
     */
    protected void layoutBottomAnimationLayout(int height)
    {
        final int childWidth = mBottomAnimLayout.getMeasuredWidth();
        final int childHeight = mBottomAnimLayout.getMeasuredHeight();
        LayoutParams childLP = (LayoutParams) mBottomAnimLayout.getLayoutParams();
        int childLeft = getPaddingLeft() + childLP.leftMargin;
        int childTop = height - childHeight;

        mBottomAnimLayout.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }

    /**
     * Makes sure the progress indicator exists. For every state except cancel, it shows the parent
     * root, indicator and content and hides the slide-out layer; updateLayout then overrides these
     * per state.
     */
    public void initLayoutForUpdate()
    {
        inflateProgressView();
        if (mLoadingType != ProgressLoadingType.LOADING_CANCEL)
        {
            if (mParentRoot != null) {
                mParentRoot.setVisibility(VISIBLE);
            } else {
                Logr.error(TAG, "you should set Parent Root View");
            }
            mLoadViewProgress.setVisibility(VISIBLE);
            mContentLayout.setVisibility(View.VISIBLE);
            mBottomAnimLayout.setVisibility(View.GONE);
        }
    }

    protected void updateLayout(Parcelable data)
    {
        initLayoutForUpdate();

        switch (mLoadingType)
        {
            // The loading area is shown with its indicator and the content hidden while the dialog
            // scales in. The content scroll is reset, and mRunnable is scheduled 1000 ms later.
            case START:
                mLoadingView.setVisibility(VISIBLE);
                mLoadViewProgress.setVisibility(GONE);
                mContentLayout.setVisibility(GONE);
                if (mContentLayout instanceof ScrollView) {
                    ((ScrollView)mContentLayout).scrollTo(0, 0);
                }
                startAnimation(AnimationType.START);
                postDelayed(mRunnable, LOADING_DATA_TIME);
                break;
            case LOADING:
                mLoadingView.setVisibility(VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                mLoadViewProgress.startLoading();
                break;
            case LOADING_ERROR:
                removeCallbacks(mRunnable);
                mLoadingView.setVisibility(VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                mLoadViewProgress.showError();
                break;
            // The content stays hidden here; the data is bound but shown only through the
            // indicator's success state.
            case LOADING_SUCCESS:
                removeCallbacks(mRunnable);
                mContentLayout.setVisibility(View.GONE);
                mLoadViewProgress.showSuccess();
                bindView(data);
                break;
            // The content is made visible and bound before loadingWithAnimation re-measures it.
            // The flag tells it whether the height change starts from the loading area or from the
            // old content.
            case LOADING_DATA_RIGHT_NOW:
                removeCallbacks(mRunnable);
                mContentLayout.setVisibility(View.VISIBLE);
                bindView(data);
                loadingWithAnimation(mLoadingView.getVisibility() == View.VISIBLE);
                break;
            // initLayoutForUpdate skipped its visibility changes for this state. clearViewState
            // then removes the indicator it just ensured, and the shrink animation runs;
            // onCloseAnimationEnd hides the parent root.
            case LOADING_CANCEL:
                removeCallbacks(mRunnable);
                clearViewState();
                startAnimation(AnimationType.CLOSE);
                break;
            default:
                Logr.error(TAG, "unknown loading type");
                break;
        }
        // Does nothing for LOADING_CANCEL, so a closed dialog never reaches the helper's state
        // callback.
        updateLoadingText();
    }

    /**
     * resetAnimation removes the old animator's listeners before cancelling it, so a pending or
     * close listener on it never hears the cancellation. START scales and fades from 0.5 to 1 over
     * 300 ms. CLOSE scales from the current scale to 0 without touching alpha. Other types start
     * an empty set.
     */
    protected void startAnimation(AnimationType type)
    {
        resetAnimation();
        mAnimatorSet = new AnimatorSet();

        switch (type)
        {
            case START:
                mAnimatorSet.setDuration(ANIMATOR_TIME_START_VIEW)
                        .playTogether(
                                ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.5f, 1f}),
                                ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.5f, 1f}),
                                ObjectAnimator.ofFloat(this, "alpha", new float[]{0.5f, 1f})
                        );
                break;
            case CLOSE:
                mAnimatorSet.setDuration(ANIMATOR_TIME_CLOSE_VIEW)
                        .playTogether(
                                ObjectAnimator.ofFloat(this, "scaleX", new float[]{getScaleX(), 0f}),
                                ObjectAnimator.ofFloat(this, "scaleY", new float[]{getScaleY(), 0f})
                        );
                mAnimatorSet.addListener(new CloseAnimationListener(this));
                break;
            default:
                break;
        }
        mAnimatorSet.start();
    }

    /**
     * The view stays at scale 0 after closing until the next resetAnimation restores the scales to
     * 1.
     */
    public void onCloseAnimationEnd()
    {
        if (mParentRoot != null)
        {
            mParentRoot.setVisibility(GONE);
        }
        else
        {
            Logr.error(TAG, "you should set Parent Root View");
        }
    }


    /**
     * Needs all four containers to be non-null. It returns each section's vertical scale and
     * offset, and this view's scale and alpha, to neutral so the next animation starts from a
     * clean frame.
     */
    protected void resetAnimation()
    {
        if (mAnimatorSet != null)
        {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
        }
        mHeaderLayout.setScaleY(1f);
        mHeaderLayout.setTranslationY(0f);

        mContentLayout.setScaleY(1f);
        mContentLayout.setTranslationY(0f);

        mBottomLayout.setScaleY(1f);
        mBottomLayout.setTranslationY(0f);

        mBottomAnimLayout.setScaleY(1f);
        mBottomAnimLayout.setTranslationY(0f);

        setScaleY(1f);
        setScaleX(1f);
        setAlpha(1f);
    }


    /**
     * The new height is computed, and the change is animated through scaling instead of relayout.
     * The current height counts either the loading area (then hidden) or the old content, with
     * margins. The content is re-measured against the width and at most the max height minus the
     * bottom section and padding. For example, with a height of 600, a loading area of 300 and
     * content measuring 600, the target is 900.
     */
    public void loadingWithAnimation(boolean isFromLoading)
    {
        LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams)mContentLayout.getLayoutParams();
        int currentHeight;
        if (isFromLoading) {
            mLoadingView.setVisibility(View.GONE);
            LinearLayout.LayoutParams processLp = (LinearLayout.LayoutParams)mLoadingView.getLayoutParams();
            currentHeight = processLp.topMargin + processLp.bottomMargin + mLoadingView.getHeight();
        } else {
            currentHeight = contentLp.topMargin + contentLp.bottomMargin + mContentLayout.getHeight();
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mBottomLayout.getLayoutParams();
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight - (lp.topMargin + mBottomLayout.getHeight() + lp.bottomMargin) - (getPaddingTop() + getPaddingBottom()), MeasureSpec.AT_MOST);
        mContentLayout.measure(widthSpec, heightSpec);

        int maxHeight = contentLp.topMargin + contentLp.bottomMargin + mContentLayout.getMeasuredHeight();
        int targetHeight = (maxHeight + getHeight() - currentHeight);

        final int from = getHeight();
        int to = targetHeight;

        // A zero height, such as before the first layout, gives no ratio, so only a debug message
        // is logged.
        if (from != 0 && to != 0)
        {
            // Visibility changes request a layout at the target height, so starting this view's
            // scaleY at from/to shows it at its old height first. With 600 and 900 the ratio is
            // 0.667, and each section starts at the inverse scale of 1.5.
            float ratio = ((float)from) / to;

            resetAnimation();
            mAnimatorSet = new AnimatorSet();

            // Header and content start shifted by -h(ratio-1)/2/ratio, which is +50 for a 200 px
            // header at ratio 0.667. The bottom pieces use the opposite sign, which is -25 for 100
            // px. All offsets settle to 0.
            mAnimatorSet.setDuration(ANIMATOR_TIME_LOADING_DATA)
                    .playTogether(
                            ObjectAnimator.ofFloat(this, "scaleY", new float[]{ratio, 1.0f}),

                            ObjectAnimator.ofFloat(mHeaderLayout, "scaleY", new float[]{1f / ratio, 1f}),
                            ObjectAnimator.ofFloat(mHeaderLayout, "translationY", new float[]
                                    {
                                            -1f * mHeaderLayout.getMeasuredHeight() * (ratio - 1) / 2f / ratio,
                                            0f
                                    }),

                            ObjectAnimator.ofFloat(mContentLayout, "scaleY", new float[]{1f / ratio, 1f}),
                            ObjectAnimator.ofFloat(mContentLayout, "translationY", new float[]
                                    {
                                            -1f * mContentLayout.getMeasuredHeight() * (ratio - 1) / 2f / ratio,
                                            0f
                                    }),

                            ObjectAnimator.ofFloat(mBottomLayout, "scaleY", new float[]{1f / ratio, 1f}),
                            ObjectAnimator.ofFloat(mBottomLayout, "translationY", new float[]
                                    {
                                            1f * mBottomLayout.getHeight() * (ratio - 1) / 2f / ratio,
                                            0f
                                    }),

                            ObjectAnimator.ofFloat(mBottomAnimLayout, "scaleY", new float[]{1f / ratio, 1f}),
                            ObjectAnimator.ofFloat(mBottomAnimLayout, "translationY", new float[]
                                    {
                                            1f * mBottomAnimLayout.getHeight() * (ratio - 1) / 2f / ratio,
                                            0f
                                    })
                    );
            mAnimatorSet.start();
        }
        else
        {
            Logr.debug(TAG, "loadingWithAnimation, currentHeight: " + from + ",targetHeight:" + targetHeight);
        }
    }

    /**
     * Uses the per-state override text or else the enum's default. The color is applied only when
     * one was set, and the helper is then told the state.
     */
    public void updateLoadingText() {
        if (mLoadingType != ProgressLoadingType.LOADING_CANCEL) {
            if (mLoadViewProgress != null) {
                String text = loadingTexts.get(mLoadingType);
                if (StringUtil.isEmpty(text)) {
                    text = mLoadingType.getLoadingTextResString(mContext);
                }
                mLoadViewProgress.setText(text);
                if (loadingTextColor != Integer.MIN_VALUE) {
                    mLoadViewProgress.setTextColor(loadingTextColor);
                }
            }
            if (mCourseModalHelper != null) {
                mCourseModalHelper.updateLoadingState(mLoadingType);
            } else {
                Logr.error(TAG, "onFinishInflate mCourseModalHelper is null!");
            }
        }
    }

    /**
     * Data is stored and forwarded only when a helper is attached; otherwise it is dropped and an
     * error is logged.
     */
    protected void bindView(Parcelable data)
    {
        if (mCourseModalHelper != null)
        {
            mData = data;
            mCourseModalHelper.updateView(mData);
        }
        else
        {
            Logr.error(TAG, "onFinishInflate mCourseModalHelper is null!");
        }
   }

    /**
     * Inflates the indicator layout into the loading area once, then finds the indicator anywhere
     * in this view. After clearViewState has nulled it, the next call inflates a fresh copy.
     */
    protected void inflateProgressView() {
        if (mLoadViewProgress == null)
        {
            LayoutInflater.from(getContext()).inflate(R.layout.shared_animated_modal_dialog_progress_layout,mLoadingView,true);
            mLoadViewProgress = (AptProgressIndicatorView) findViewById(R.id.apt_course_loading_view);
            mLoadViewProgress.setProgressListener(new ProgressListener(this));
        }
    }

    public void closeModal()
    {
        setLoadingType(ProgressLoadingType.LOADING_CANCEL);
    }

    @Override
    public void onLoadingFinished(boolean isScrollDown) {
        if (isScrollDown) {
            setLoadingType(ProgressLoadingType.LOADING_CANCEL);
        }
    }

    @Override
    public void onModalClose()
    {
        closeModal();
    }

    @Override
    public void doFinish() {
        closeModal();
        if (dialogFinishListener!=null) {
            dialogFinishListener.onDialogFinish();
        }
    }

    @Override
    public ViewGroup getHeaderLayout() {
        return mHeaderLayout;
    }

    @Override
    public ViewGroup getContentLayout() {
        return mContentLayout;
    }

    @Override
    public ViewGroup getBottomLayout() {
        return mBottomLayout;
    }

    protected static final String MODAL_VIEW_STATE = "view_state";
    protected static final String MODAL_TYPE = "modal_type";
    protected static final String MODAL_PARENT_PADDING = "parent_padding";
    protected static final String MODAL_PARENT_VISIBLE = "parent_visible";
    protected static final String MODAL_DATA = "modal_data";
    protected static final String PROGRESS_LOADING_TYPE = "progress_loading_type";

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MODAL_VIEW_STATE, super.onSaveInstanceState());

        if (mLoadingType != null) {
            bundle.putInt(PROGRESS_LOADING_TYPE, mLoadingType.getValue());
        }
        if (mParentRoot != null){
            bundle.putInt(MODAL_PARENT_PADDING, mParentRoot.getPaddingTop());
            bundle.putBoolean(MODAL_PARENT_VISIBLE, mParentRoot.getVisibility() == View.VISIBLE);
        }
        if (mData != null) {
            bundle.putParcelable(MODAL_DATA, mData);
        }

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            super.onRestoreInstanceState(((Bundle) state).getParcelable(MODAL_VIEW_STATE));
            if (mParentRoot != null){
                int paddingTop = ((Bundle) state).getInt(MODAL_PARENT_PADDING);
                int paddingValue = getResources().getDimensionPixelSize(R.dimen.shared_common_layout_padding);
                mParentRoot.setPadding(paddingValue, paddingTop, paddingValue, paddingValue);
                mParentRoot.setVisibility(((Bundle) state).getBoolean(MODAL_PARENT_VISIBLE, false) ? View.VISIBLE : View.GONE);
            }
            mLoadingType = ProgressLoadingType.fromIntValue(((Bundle) state).getInt(PROGRESS_LOADING_TYPE));

            inflateProgressView();
            switch (mLoadingType){
                // An interrupted start or loading phase is not resumed. With a parent root, the
                // dialog is forced to cancelled and hidden; without one, the restored state is
                // kept as is.
                case START:
                case LOADING:
                    if (mParentRoot != null) {
                        mLoadingType = ProgressLoadingType.LOADING_CANCEL;
                        mParentRoot.setVisibility(GONE);
                        clearViewState();
                    }
                    break;
                case LOADING_CANCEL:
                    break;
                case LOADING_ERROR:
                    // Re-entering through setLoadingType runs updateLayout, so the error view is
                    // rebuilt.
                    setLoadingType(ProgressLoadingType.LOADING_ERROR);
                    break;
                case LOADING_SUCCESS:
                // Both states reopen as LOADING_DATA_RIGHT_NOW with the saved data, so the content
                // shows directly instead of the success indicator.
                case LOADING_DATA_RIGHT_NOW:
                    setLoadingTypeAndData(ProgressLoadingType.LOADING_DATA_RIGHT_NOW, ((Bundle) state).getParcelable(MODAL_DATA));
                    break;
            }
        }
    }

    public enum AnimationType
    {
        /**
         * LOADING has no case in startAnimation and yields an empty animator set.
         */
        START, LOADING, CLOSE
    }

    public interface OnDialogFinishListener {
        void onDialogFinish();
    }

    /**
     * The value is the integer written to saved state. Each constant also carries default
     * loading-text and button string resources.
     */
    public enum ProgressLoadingType
    {
        START(0, R.string.student_apt_common_dialog_loading,com.melnofen.android.appkit.R.string.cancel),
        LOADING(1, R.string.student_apt_common_dialog_loading,com.melnofen.android.appkit.R.string.cancel),
        LOADING_ERROR(2, R.string.student_apt_common_dialog_loading_error,R.string.student_apt_course_registration_modal_close),
        LOADING_SUCCESS(3, R.string.student_apt_common_dialog_loading_success,R.string.student_apt_my_plan_modal_got_it_thanks),
        LOADING_DATA_RIGHT_NOW(4, R.string.student_apt_common_dialog_loading_success,R.string.student_apt_my_plan_modal_got_it_thanks),
        LOADING_CANCEL(5, R.string.student_apt_common_dialog_loading,com.melnofen.android.appkit.R.string.cancel);

        private int value;
        private int loadingTextResId;
        private int loadingBtnResId;

        public String getLoadingTextResString(Context context) {
            return context.getResources().getString(loadingTextResId);
        }

        public String getLoadingBtnResString(Context context) {
            return context.getResources().getString(loadingBtnResId);
        }

        ProgressLoadingType(int value, int loadingTextResId, int loadingBtnResId) {
            this.value = value;
            this.loadingTextResId = loadingTextResId;
            this.loadingBtnResId = loadingBtnResId;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans all constants for a matching value. An unknown value such as 9 yields
         * LOADING_CANCEL, so a restore never produces null.
         */
        public static ProgressLoadingType  fromIntValue(int value) {
            for (ProgressLoadingType state : ProgressLoadingType.values()) {
                if (value == state.getValue()) {
                    return state;
                }
            }
            return LOADING_CANCEL;
        }
    }
}
