/*
 * Presents a modal layer where the student reviews class scheduling preferences and submits them
 * to the course service. A static starter copies the caller's preference data into the arguments,
 * together with a modal flag and a section title, and opens the layer for a result. On load the
 * data is unpacked into the inherited preference list, and the view wires up the cancel and create
 * buttons, a loading indicator and a hidden bottom error panel. Submitting shows the loading
 * indicator and sends the data through the service. The service's callback handler is registered
 * in initService and removed in destroyService. Static accessors expose the loading and error
 * views of a given fragment to code outside the class.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptMainPreferenceAdapter;
import com.melnofen.android.bblearncourses.adapter.apt.AptPreferenceAdapter;
import com.melnofen.android.bblearncourses.view.apt.AptClassScheduleBottomErrorView;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

import java.util.ArrayList;

import unnamed.AptMainProgressListener;
import unnamed.AptSetPreferenceHandler;

public class AptMainPreferenceFragment extends AptPreferenceFragment
implements View.OnClickListener, AptClassScheduleBottomErrorView.ScheduleBottomErrorViewListener{

    /**
     * Holds the copy unpacked from the arguments. It is saved again under the same key in
     * onSaveInstanceState and sent as-is when the student creates the schedule.
     */
    private AptClassPreferenceData preferenceData;
    private BbProgressIndicatorView loadingView;
    private ViewGroup bottomErrorViewGroup;
    private AptClassScheduleBottomErrorView bottomErrorView;
    private View bottomErrorShadow;

    /**
     * Holds a reference to this fragment and is attached to the loading indicator in
     * inflateContainerView.
     */
    private BbProgressIndicatorView.AnimationProgressListener progressListener =
            new AptMainProgressListener(this);
    private AptCourseService courseService;
    /**
     * Created in initService. Its id goes with every setPreference request so the service can
     * route the SET_PREFERENCE callback back to it.
     */
    private AptSetPreferenceHandler preferenceHandler;

    /**
     * An empty title falls back to the default set-preferences string. The layer's request code is
     * the ordinal of APT_SET_CLASS_PREFERENCE.
     */
    public static void startAptMainPreferenceFragment(Context context, String title, AptClassPreferenceData data){
        AptMainPreferenceFragment fragment = new AptMainPreferenceFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Copy the preference data through a Parcel so the layer edits its own instance
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel,0);
        // Rewinding to the start is required so that createFromParcel reads the bytes just written
        // instead of starting at the end.
        parcel.setDataPosition(0);
        AptClassPreferenceData newDat = AptClassPreferenceData.CREATOR.createFromParcel(parcel);
        // The parcel may only be returned to the pool after the copy has been read out of it.
        parcel.recycle();
        bundle.putParcelable("extra_class_schedule_preference" , newDat);
        bundle.putBoolean("EXTRA_IS_MODAL",true);
        bundle.putString("extra_section_name", StringUtil.isEmpty(title) ? context.getString(R.string.student_apt_class_scheduler_set_preferences) : title);
        LayerConductor.getInstance().addLayerForResult(fragment, FeatureFactoryStudentBase.FeatureRequestCode.APT_SET_CLASS_PREFERENCE.ordinal());
    }

    @Override
    protected View inflateContainerView(LayoutInflater inflater, ViewGroup container, Bundle bundle){
        View view = inflater.inflate(R.layout.apt_class_schedule_main_preference_layout, container, false);
        View leftImage = view.findViewById(R.id.apt_class_schedule_preference_cancel_button);
        View rightImage = view.findViewById(R.id.apt_class_schedule_preference_create_schedule_button);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        loadingView = ((BbProgressIndicatorView)view.findViewById(R.id.apt_class_schedule_loading_view));
        // Making the indicator clickable lets it consume taps while it covers the screen during
        // loading.
        loadingView.setClickable(true);
        loadingView.setProgressListener(progressListener);
        initBottomErrorView(view);
        return view;
    }

    private void initBottomErrorView(View view) {
        bottomErrorViewGroup = (ViewGroup)view.findViewById(R.id.bottom_error_view_group);
        bottomErrorShadow = view.findViewById(R.id.bottom_error_shadow);
        bottomErrorView = (AptClassScheduleBottomErrorView) bottomErrorViewGroup.findViewById(R.id.bottom_error);
        bottomErrorView.setShadowView(bottomErrorShadow);
        // The panel starts hidden and is hidden again once its slide-out animation ends.
        bottomErrorViewGroup.setVisibility(View.GONE);
        bottomErrorView.setErrorViewCloseButtonClickListener(this);

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        preferenceData =
                (AptClassPreferenceData) bundle.getParcelable(
                        "extra_class_schedule_preference");
        // If there is no data, mPreferenceData stays null. Otherwise the data's list is assigned
        // through a raw ArrayList cast.
        mPreferenceData = preferenceData==null?null:(ArrayList)preferenceData.getAptPreferenceData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable( "extra_class_schedule_preference",
                preferenceData);
    }

    @Override
    protected void updatePageTitle(View container, String sectionName) {
        super.updatePageTitle(container, sectionName);
        ((BbTintImageView)container.findViewById(R.id.layer_header_icon_left)).setVisibility(View.GONE);
    }

    @Override
    protected AptPreferenceAdapter getPreferenceAdapter() {
        // The adapter is built lazily and only once, so the header is added a single time however
        // often this method is called.
        if (mAptPreferenceAdapter == null) {
            Typeface open_sans_bold = BbFontTypeFaceUtil.getTypeFace(getActivity(), FontFamily.OPEN_SANS, FontStyle.BOLD);
            // Text wrapped in <b>…</b> in the description string is rendered with a bold Open Sans
            // span.
            BbSpannableStringUtil.TagAndSpanObject tagAndSpanObjects1 = new BbSpannableStringUtil.TagAndSpanObject(new BbSpannableStringUtil.TagPair("<b>", "</b>"), new BbTypefaceSpan("", open_sans_bold));
            SpannableString aptClassScheduleTutorialContent = BbSpannableStringUtil.getString(getString(R.string.student_apt_class_preference_main_page_description), getActivity(), tagAndSpanObjects1);
            mAptPreferenceAdapter = new AptMainPreferenceAdapter(getActivity());
            AptPreferenceHeaderInfo headerInfo = new AptPreferenceHeaderInfo(R.layout.apt_class_schedule_main_item_header_layout, aptClassScheduleTutorialContent);
            mAptPreferenceAdapter.addHeader(headerInfo);
        }
        return mAptPreferenceAdapter;
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.apt_class_schedule_preference_cancel_button) {
            // Cancel first offers the back-key handling. Only when that does not consume it does
            // the layer finish with the cancel status and no data.
            boolean isBackPressedConsumed = onBackKey();
            if (!isBackPressedConsumed) {
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_SET_CLASS_PREFERENCE_CANCEL.ordinal(), null);
            }
        }
        else if(v.getId() == R.id.apt_class_schedule_preference_create_schedule_button){
            submitPreference();
        }
    }

    private void submitPreference() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setText(getResources().getString(R.string.student_apt_common_dialog_loading));
        loadingView.startLoading();
        // Relies on initService having set courseService and preferenceHandler. The reply arrives
        // through the handler registered for SET_PREFERENCE, not as a return value.
        courseService.setPreference(preferenceHandler.getId(),preferenceData);
    }

    @Override
    protected void initService() {
        super.initService();
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        preferenceHandler = new AptSetPreferenceHandler(this,this);
        courseService.addHandler(AptCourseServiceCallbackActions.SET_PREFERENCE,preferenceHandler);
    }

    @Override
    protected void destroyService() {
        // courseService is null if initService never ran, so there is no handler to remove.
        if( courseService!=null ){
            courseService.removeHandler(AptCourseServiceCallbackActions.SET_PREFERENCE, preferenceHandler);
        }
    }

    @Override
    public void onErrorViewCloseButtonClicked() {
        // Closing the error panel ends the layer with the same cancel status as the cancel button.
        finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_SET_CLASS_PREFERENCE_CANCEL.ordinal(), null);
    }

    @Override
    public void onErrorViewSlideOutFinished() {
        bottomErrorViewGroup.setVisibility(View.GONE);
    }

    /**
     * These static accessors take the fragment as a parameter and return its private views.
     */
    public static ViewGroup getBottomErrorViewGroup(AptMainPreferenceFragment page) {
        return page.bottomErrorViewGroup;
    }

    public static AptClassScheduleBottomErrorView getBottomErrorView(AptMainPreferenceFragment page) {
        return page.bottomErrorView;
    }

    public static BbProgressIndicatorView getLoadingView(AptMainPreferenceFragment page) {
        return page.loadingView;
    }


}
