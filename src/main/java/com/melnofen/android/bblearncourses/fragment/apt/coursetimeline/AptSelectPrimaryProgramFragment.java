/*
 * Lets the user pick a primary academic program from a list passed in the fragment arguments, then
 * submits that choice through AptCourseService. Picking a row in the data picker stores
 * selectedPlan. The button either hands a changed choice to the modal dialog controller or sets
 * fetchPending and calls fetchData to send the update directly. The service callback hides the
 * loading bar or reports the error. When loading succeeds, or the dialog finishes its UPDATE
 * animation, the fragment removes itself and posts UpdateDataEvent on the EventBus. The picker's
 * expand animation drives the curve divider colors and the description area height, and the
 * loading-bar overrides move the button with the content margin.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.animation.BbExpandableContainerHelper;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbCustomAnimation.view.BbCustomAnimationViewArc;
import com.melnofen.android.BbKit.view.BbDataPickerContainer;
import com.melnofen.android.BbKit.view.BbDataPickerView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptProgramSelectDataPickerAdapter;
import com.melnofen.android.bblearncourses.data.apt.primaryprogram.AptSelectProgramData;
import com.melnofen.android.bblearncourses.view.apt.AptSinAnimatedButton;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptSelectPrimaryProgramDataHandler;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptSelectPrimaryProgramDialog;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptSelectPrimaryProgramDialogController;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptSelectPrimaryProgramDialogController.UiSelectPrimaryProgramModalCallbacks.Action;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptSelectPrimaryProgramModalHelper;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.view.BbOuterScrollView;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.ExpandScrollRunnable;

public class AptSelectPrimaryProgramFragment extends LayerFragmentWithLoading implements View.OnClickListener, BbExpandableContainerHelper.OnExpandListener, BbDataPickerView.OnItemSelectedListener, AptSelectPrimaryProgramDialogController.UiSelectPrimaryProgramModalCallbacks
{
    /**
     * Created in onCreate; its id tags each updatePrimaryProgram request, and it is registered for
     * UPDATE_PRIMARY_PROGRAM until onDestroy.
     */
    private AptSelectPrimaryProgramFragment.UpdatePrimaryProgramCallback   updateCallback;
    private AptCourseService                                               courseService;
    /**
     * Argument key under which onCreate expects the AptSelectProgramData parcelable.
     */
    public static String                                                   EXTRA_SELECT_PROGRAM_DATA = "EXTRA_SELECT_PROGRAM_DATA";
    private ViewGroup                                                      rootView;
    private BbOuterScrollView                                              scrollView;
    private ViewGroup                                                      descriptionContainer;
    private BbDataPickerContainer                                          dataPickerContainer;
    private AptSinAnimatedButton                                           enrollButton;
    private BbTextView                                                     descriptionView;
    private BbCustomAnimationViewArc                                       curveView;
    private BbDataPickerView                                               dataPickerView;
    private AptProgramSelectDataPickerAdapter                              programAdapter;
    private AptSelectPrimaryProgramDialog                                  dialog;
    private AptSelectPrimaryProgramDialogController                        dialogController;
    /**
     * Set only by the button's direct-update path; until then fetchData does nothing.
     */
    private boolean                                                        fetchPending              = false;
    private AptSelectProgramData                                           programData;
    /**
     * Last plan chosen in the picker; stays null while the list is empty or no valid position has
     * been reported.
     */
    private AptAcademicPlanData                                            selectedPlan;
    
    @Override
    public void fetchData()
    {
        // Gates the request so that any call to fetchData before the button is pressed sends
        // nothing.
        if (fetchPending)
        {
            super.fetchData();
            
            if (selectedPlan != null)
            {
                // Sends the chosen plan id, tagged with the callback's id so the response reaches
                // updateCallback.
                courseService.updatePrimaryProgram(updateCallback.getId(), selectedPlan.getId());
            }
            else
            {
                // With no plan chosen, the update is still sent, with an empty program id.
                courseService.updatePrimaryProgram(updateCallback.getId(), "");
            }
        }
    }
    
    @Override
    public View getContentView()
    {
        // Null until onViewCreated runs; hideLoadingView reads its layout params, so it must not
        // run earlier.
        return rootView;
    }
    
    @Override
    public boolean isWithoutCacheData()
    {
        // Always false, so onLoadingFinish always installs its error-view listener on failure.
        return false;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        updateCallback = new UpdatePrimaryProgramCallback(this);
        // Must be present; setupDataPicker and onClick dereference programData without a null
        // check.
        programData = getArguments().getParcelable(EXTRA_SELECT_PROGRAM_DATA);
        // Registered in onCreate and removed in onDestroy, so responses can reach the fragment for
        // its whole lifetime.
        courseService.addHandler(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM, updateCallback);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        courseService.removeHandler(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM, updateCallback);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.apt_select_primary_program_layout, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        rootView = (ViewGroup) view.findViewById(R.id.root_view);
        scrollView = (BbOuterScrollView) rootView.findViewById(R.id.apt_select_primary_program_container);
        descriptionContainer = (ViewGroup) rootView.findViewById(R.id.apt_select_primary_program_description_container);
        dataPickerContainer = (BbDataPickerContainer) rootView.findViewById(R.id.apt_select_primary_program_data_picker_container);
        enrollButton = (AptSinAnimatedButton) rootView.findViewById(R.id.apt_select_primary_program_btn);
        enrollButton.setText(getString(R.string.student_apt_course_select_primary_program_btn));
        int animatedButtonHeight = getResources().getDimensionPixelSize(R.dimen.apt_course_timeline_register_btn_height);
        // Measures the button ahead of layout, with its height capped at the register button
        // dimension.
        enrollButton.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(animatedButtonHeight, MeasureSpec.AT_MOST));
        enrollButton.setOnClickListener(this);
        descriptionView = (BbTextView) rootView.findViewById(R.id.apt_select_primary_program_description);
        curveView = (BbCustomAnimationViewArc) rootView.findViewById(R.id.apt_class_curve_view);
        
        // The curve view is configured first because setupDataPicker hands it to the container as
        // the bottom divider.
        setupCurveView();
        setupDataPicker();
        setupDialog(view);
        
        // reset the margins for error view
        resetTopMargins(view);
        
    }
    
    @Override
    protected void onContainerViewCreated(Bundle savedInstanceState)
    {
        
    }
    
    private void resetTopMargins(View view)
    {
        if (mFailedPage != null)
        {
            if (mFailedPage.getLayoutParams() instanceof MarginLayoutParams)
            {
                MarginLayoutParams failedLayoutPageParams = (MarginLayoutParams) mFailedPage.getLayoutParams();
                // The params object is changed in place, before the view's first layout pass in
                // onViewCreated.
                failedLayoutPageParams.topMargin = 0;
            }
        }
        
        View errorShadowView = view.findViewById(R.id.bottom_error_shadow);
        if (errorShadowView != null)
        {
            if (errorShadowView.getLayoutParams() instanceof MarginLayoutParams)
            {
                MarginLayoutParams shadowViewParams = (MarginLayoutParams) errorShadowView.getLayoutParams();
                shadowViewParams.topMargin = 0;
            }
        }
    }
    
    private void setupDataPicker()
    {
        dataPickerView = dataPickerContainer.getBbDataPickerView();
        programAdapter = new AptProgramSelectDataPickerAdapter(getActivity());
        // The adapter shows the plans in list order, so picker positions index straight into
        // getAptAcademicPlanDataList, as onItemSelectChange expects.
        programAdapter.setItems(programData.getAptAcademicPlanDataList());
        dataPickerView.setDivider(null);
        dataPickerView.setDividerHeight(PixelUtil.getPXFromDIP(getActivity(), 12));
        dataPickerView.setAdapter(programAdapter);
        dataPickerView.setSelectedColor(getResources().getColor(R.color.purple));
        dataPickerView.setDeSelectedColor(getResources().getColor(R.color.dark_grey));
        dataPickerView.requestLayout();
        
        dataPickerContainer.addOnExpandListener(this);
        // The selection listener is added before the checkItem(0) call below.
        dataPickerView.addOnItemSelectedListener(this);
        dataPickerContainer.setBottomDivider(curveView, true);
        // The container moves descriptionContainer during its expand animation;
        // syncDescriptionHeight sizes that view to match the picker.
        dataPickerContainer.setViewToTranslateForAnim(descriptionContainer);
        dataPickerContainer.setExpandedDividerColor(getResources().getColor(R.color.purple));
        dataPickerContainer.setUnexpandedDividerColor(getResources().getColor(R.color.middle_light_grey));
        dataPickerContainer.getDescriptionTitle().setVisibility(View.GONE);
        dataPickerContainer.setOverlayParentView(rootView);
        dataPickerContainer.getDescriptionContainer().setPadding(getResources().getDimensionPixelSize(R.dimen.apt_select_primary_program_padding_left), dataPickerContainer.getDescriptionContainer()
                .getPaddingTop(), getResources().getDimensionPixelSize(R.dimen.apt_select_primary_program_padding_right), dataPickerContainer.getDescriptionContainer().getPaddingBottom());
        
        TextView dataPickerDescription = (TextView) dataPickerContainer.getDescriptionContainer().findViewById(R.id.bb_data_picker_description);
        dataPickerDescription.setPadding(0, getResources().getDimensionPixelSize(R.dimen.bb_data_picker_description_margin_top), getResources().getDimensionPixelSize(R.dimen.apt_select_primary_program_padding_right), getResources()
                .getDimensionPixelSize(R.dimen.bb_data_picker_description_margin_bottom));
        // On an empty list no row is checked, selectedPlan stays null, and the button then sends
        // an empty id.
        if (CollectionUtil.isNotEmpty(programData.getAptAcademicPlanDataList()))
        {
            dataPickerView.checkItem(0);
        }
    }
    
    private void setupDialog(View view)
    {
        AptAnimatedDialogRoot dialogRoot = (AptAnimatedDialogRoot) view.findViewById(R.id.apt_select_primary_program_modal_root_layout);
        dialog = (AptSelectPrimaryProgramDialog) dialogRoot.getAptAnimatedDialog();
        dialog.setCourseModalHelper(new AptSelectPrimaryProgramModalHelper(getActivity()));
        
        dialog.setLoadingTextColor(getResources().getColor(R.color.purple));
        dialogController = new AptSelectPrimaryProgramDialogController();
        // The fragment is the controller's callback target, which is how
        // onSelectPrimaryProgramStateAnimationCompleted gets called.
        dialogController.initialize(dialog, new AptSelectPrimaryProgramDataHandler(), AptSelectPrimaryProgramFragment.this);
    }
    
    private void setupCurveView()
    {
        // Half the curve dimension; as an example, a 40px dimension lifts the curve 20px so it
        // overlaps the element above it.
        int topMargin = getResources().getDimensionPixelSize(R.dimen.apt_class_schedule_replace_class_curve_view_height) / 2;
        curveView.setTranslationY(topMargin * -1);
        curveView.setStrokeWidth(PixelUtil.getPXFromDIP(getActivity(), 1));
        curveView.setIsPaintFilled(true);
        curveView.setPaintBorderColor(getResources().getColor(R.color.light_grey));
        curveView.setPaintFillColor(getResources().getColor(R.color.white));
        curveView.setCpYOffset(0.25f);
        // Draws the curve in a software layer instead of the hardware one.
        curveView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
    }
    
    @Override
    public void onExpandAnimationStart(boolean expanded)
    {
        // Called with true, so the description area takes the picker's height before the container
        // starts translating it.
        syncDescriptionHeight(true);
        if (expanded)
        {
            // Only when opening, so the list shows with the checked row in view.
            checkScrollPosition();
        }
        animateCurve(expanded, true);
        if (scrollView != null)
        {
            // Posting to the scroll view's queue runs the runnable after the current message, not
            // inside the animation-start callback.
            scrollView.post(new ExpandScrollRunnable(this));
        }
    }
    
    /**
     * Scrolls the page so the program picker starts at the top of the visible area while it opens.
     */
    public void scrollToDataPicker()
    {
        if (scrollView != null && dataPickerContainer != null)
        {
            scrollView.smoothScrollTo(0, dataPickerContainer.getTop());
        }
    }

    private void syncDescriptionHeight(boolean expandAnimationStart)
    {
        // MATCH_PARENT is kept when expandAnimationStart is false, which is how
        // onExpandAnimationEnd restores the full height.
        int height = LayoutParams.MATCH_PARENT;
        if (expandAnimationStart)
        {
            // A visible picker that reports height 0 has not been laid out yet, so its height is
            // taken from its params or from a fresh measure.
            if (dataPickerView.getVisibility() == View.VISIBLE && dataPickerView.getHeight() == 0)
            {
                if (dataPickerView.getLayoutParams().height > 0)
                {
                    height = dataPickerView.getLayoutParams().height;
                }
                else
                {
                    // A width spec of 0 means UNSPECIFIED with size 0, so the picker measures to
                    // its natural height in both directions.
                    dataPickerView.measure(0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = dataPickerView.getMeasuredHeight();
                }
            }
            else
            {
                height = dataPickerView.getHeight();
            }
        }
        // Compares first, so an unchanged height does not request a new layout on every animation
        // start or end.
        if (descriptionContainer.getLayoutParams().height != height)
        {
            descriptionContainer.getLayoutParams().height = height;
            descriptionContainer.requestLayout();
        }
    }
    
    protected void checkScrollPosition()
    {
        BbDataPickerView view = dataPickerContainer.getBbDataPickerView();
        int index = view.getCheckedItemPosition();
        // Scrolls the list so the checked row is at its current position.
        view.setSelection(index);
    }
    
    @Override
    public void onExpandAnimationUpdate(boolean expanded, float fraction)
    {
        int startColor, endColor;
        if (expanded)
        {
            startColor = getResources().getColor(R.color.middle_light_grey);
            endColor = getResources().getColor(R.color.purple);
        }
        else
        {
            startColor = getResources().getColor(R.color.purple);
            endColor = getResources().getColor(R.color.middle_light_grey);
        }
        // ArgbEvaluator blends each channel by fraction: 0 gives startColor, 1 gives endColor, and
        // 0.5 gives the midpoint of each channel. Expanding fades the border from grey to purple;
        // collapsing reverses it.
        int color = (int) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
        curveView.setPaintBorderColor(color);
    }
    
    @Override
    public void onExpandAnimationEnd(boolean expanded)
    {
        // Passes start as false, and animateCurve then does nothing; only the height reset below
        // has an effect here.
        animateCurve(expanded, false);
        syncDescriptionHeight(false);
    }
    
    private void animateCurve(boolean expanded, boolean start)
    {
        // All curve setup happens when the animation starts; after that, onExpandAnimationUpdate
        // changes only the border color.
        if (start)
        {
            curveView.setPaintBorderColor(getResources().getColor(R.color.purple));
            
            int paintInt;
            if (expanded)
            {
                paintInt = getResources().getColor(R.color.light_grey_transparent);
                curveView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
            }
            else
            {
                paintInt = getResources().getColor(R.color.white);
                curveView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
                // When collapsing, this overrides the purple border set just above, so the curve
                // begins the fade-out grey.
                curveView.setPaintBorderColor(getResources().getColor(R.color.light_grey));
            }
            
            curveView.setPaintFillColor(paintInt);
            curveView.invalidate();
        }
    }
    
    @Override
    public void onExpanded(boolean expand)
    {
    }
    
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (R.id.apt_select_primary_program_btn == id)
        {
            // start the loading view if select new one
            if (selectedPlan != null && programData.getCurrentPrimaryProgram() != null && !StringUtil.equals(programData.getCurrentPrimaryProgram().getId(), selectedPlan.getId()))
            {
                // Hands the new plan id to the dialog controller; the fragment is notified again
                // through onSelectPrimaryProgramStateAnimationCompleted.
                dialogController.startModalLoading(selectedPlan.getId());
            }
            else
            {
                // Must be set before fetchData, or fetchData sends nothing.
                fetchPending = true;
                fetchData();
            }
        }
    }
    
    @Override
    public void onItemSelectChange(int oldPosition, int position, boolean programmatically)
    {
        // Accepts only 0 to size-1. With 3 plans, position 3 or -1 is logged and ignored, and the
        // previous selectedPlan stays. With an empty list, size-1 is -1, so every position is
        // rejected.
        if (position < 0 || position > programData.getAptAcademicPlanDataList().size() - 1)
        {
            Logr.debug(getClass().getCanonicalName(), "data picker has invalid selected position");
            return;
        }
        selectedPlan = programData.getAptAcademicPlanDataList().get(position);
    }
    
    @Override
    public void onSelectPrimaryProgramStateCompletedHandleResponseData(Action action, Object responseData)
    {
    
    }
    
    @Override
    public void onSelectPrimaryProgramStateAnimationCompleted(Action action, AptAcademicPlanData selectedPlan)
    {
        // Only UPDATE closes the fragment; any other action is ignored. The selectedPlan parameter
        // hides the field, and the field is not changed here.
        switch (action)
        {
            case UPDATE:
                dismissAndPostUpdate();
                break;
        }
    }
    
    @Override
    public void populateHeaderView(View headerContainer)
    {
        super.populateHeaderView(headerContainer);
        // Hides the header container after the base class has filled it in.
        headerContainer.setVisibility(View.GONE);
    }
    
    private void dismissAndPostUpdate()
    {
        // Unlike commit, commitAllowingStateLoss does not throw if the activity has already saved
        // its state, which matters when this runs late from an async response or animation.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // The event has no data; subscribers only learn that the primary program was updated.
        EventBus.getDefault().post(new UpdateDataEvent());
    }
    
    /**
     * Static nested callback that holds its fragment in owner and also registers it through
     * addContext, so the service can route responses back to it.
     */
    public static class UpdatePrimaryProgramCallback extends ServiceCallbackSimpleAdapter<AptSelectPrimaryProgramFragment, AcademicPlanResponse>
    {
        final AptSelectPrimaryProgramFragment owner;
        
        public UpdatePrimaryProgramCallback(AptSelectPrimaryProgramFragment component)
        {
            owner = component;
            addContext(component);
        }
        
        @Override
        public void onPreHandleResponseSuccess(AptSelectPrimaryProgramFragment component, AcademicPlanResponse response, boolean isCache, long timestamp)
        {
        }
        
        @Override
        public void onPreHandleResponseError(AptSelectPrimaryProgramFragment component, AcademicPlanResponse response, int errorCode, String errorMessage, boolean isCache, long timestamp)
        {
        }
        
        @Override
        public void onHandleResponseSuccess(AptSelectPrimaryProgramFragment component, AcademicPlanResponse response, boolean isCache, long timestamp)
        {
            // Uses the stored owner rather than the component argument. The overridden
            // hideLoadingView also moves the button back.
            owner.hideLoadingView(true);
        }
        
        @Override
        public void onHandleResponseError(AptSelectPrimaryProgramFragment component, AcademicPlanResponse response, int errorCode, String errorMessage, boolean isCache, long timestamp)
        {
            // The error goes to the fragment's generic error handling first; then the status enum
            // is derived from the same code.
            component.onResponseError(errorCode, errorMessage);
            component.mResponseStatus = ResponseStatusEnum.typeOfValue(errorCode);
        }
    }
    
    @Override
    public void onLoadingFinish(boolean success)
    {
        super.onLoadingFinish(success);
        if (success)
        {
            // Success and a completed UPDATE dialog both end the same way: remove the fragment and
            // post the event.
            dismissAndPostUpdate();
        }
        else
        {
            if (!isWithoutCacheData())
            {
                // If error, make sure showing loading view until the error view is shown on the top of the loading view.
                mBottomError.addOnLayoutChangeListener(new OnLayoutChangeListener()
                {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
                    {
                        // If the tool error view is shown, hide the loading view
                        if (mBottomError.isShow())
                        {
                            // Waits as long as the error bar's slide-in, so the loading bar leaves
                            // only once the error bar covers its spot. The listener then removes
                            // itself so this runs once per failure.
                            slideOutLoadingViewForError(mBottomError.slidingBottomIn.getDuration());
                            v.removeOnLayoutChangeListener(this);
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Slides the loading bar away once the error bar, which enters over it, has finished coming
     * in (after delay ms).
     */
    private void slideOutLoadingViewForError(long delay)
    {
        // Checked again inside the runnable, because the view may be gone or already hidden by the
        // time the delay expires.
        if (mLoadingView != null)
        {
            mLoadingView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mLoadingView != null && mLoadingView.isShow())
                    {
                        mLoadingView.slideOut();
                    }
                }
            }, delay);
        }
    }
    
    /*
     * override the loading view methods to make the select button move as the content
     * view moves up/down
     */
    
    @Override
    public void hideLoadingView(boolean animate)
    {
        if (mLoadingView != null)
        {
            // The loading view is only slid out here; the button and margin changes below depend
            // on the loading view existing.
            mLoadingView.slideOut(animate);
            int bottomMargins = 0;
            if (getContentView().getLayoutParams() instanceof MarginLayoutParams)
            {
                // This bottom margin is the loading-bar height that showLoadingView set. If the
                // params are not margin params, it stays 0 and the button does not move.
                bottomMargins = ((MarginLayoutParams) getContentView().getLayoutParams()).bottomMargin;
            }
            // Example: with a 48px margin, the button moves up 48px as the content margin drops
            // from 48 to 0, so it follows the content.
            enrollButton.setTranslationY(-bottomMargins);
            setContentMarginBottom(0);
        }
    }
    
    @Override
    public void showLoadingView()
    {
        if (mLoadingView != null)
        {
            mLoadingView.slideIn();
            // Clears any upward shift from a previous hideLoadingView, so the button rests at its
            // layout position while the content margin grows.
            enrollButton.setTranslationY(0);
            // hideLoadingView later reads this margin to work out how far to move the button.
            setContentMarginBottom(getResources().getDimensionPixelSize(R.dimen.loading_view_height));
        }
    }
    
    /**
     * Empty marker event that dismissAndPostUpdate posts after a successful update.
     */
    public static class UpdateDataEvent
    {
        
    }
}
