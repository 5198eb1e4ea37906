/*
 * Hosts a one-page view pager whose page is a CalendarContentFragment, and routes that page's
 * loading and error signals into the loading, error and offline UI this fragment inherits. The
 * adapter builds the page and hands it this fragment as its loading-view and header-animation
 * handler, again when the pager restores a saved page. Error codes from the page go into
 * errorSubject, are debounced for 300 ms, and are then mapped on the main thread to an offline
 * message with retry or to an error view. The subscription is made in onViewCreated and
 * unsubscribed in onDestroyView, so errors reach the UI only while the view exists.
 */
package com.melnofen.android.bblearncalendar.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblearncalendar.R;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bbstudentshared.util.ErrorInfoUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.shared.consts.SharedConst;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import unnamed.RetryCallback;

public class CalendarContentViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading implements CalendarContentFragment.LoadingViewHandler, CalendarContentFragment.LayerHeaderAnimationHandler {



    /**
     * Adapter with exactly one page. Every page it builds or restores gets the enclosing fragment
     * as its callback target.
     */
    public class CalendarContentPagerAdapter extends ViewPagerBaseAdapter {

        public CalendarContentPagerAdapter(FragmentManager fm, IViewPagerEventListener listener) {
            super(fm, listener);
        }

        @Override
        public Fragment getItemImpl(int position) {
            CalendarContentFragment fragment = new CalendarContentFragment();
            Bundle argument = new Bundle();
            // The page gets the same due-dates title string that populateHeaderView puts in the
            // header, under the "extra_section_name" key.
            argument.putString("extra_section_name", getResources().getString(R.string.bbduedates_title));
            fragment.setArguments(argument);
            // Without these two calls, show/hide loading, error and header animation requests from
            // the page would not reach this fragment.
            fragment.setLoadingViewHandler(CalendarContentViewPagerFragmentWithLoading.this);
            fragment.setLayerHeaderAnimationHandler(CalendarContentViewPagerFragmentWithLoading.this);
            return fragment;
        }

        @Override
        public void dataUpdated(Object data) {
            // The data argument is ignored. Any update just asks the pager to refresh its page.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public void restoreStateDelegate(Fragment fragment, Parcelable state, ClassLoader loader) {
            // A restored page gets the same handler wiring as a new one from getItemImpl, so its
            // callbacks reach this fragment instance. Pages of any other type are left alone.
            if (fragment instanceof CalendarContentFragment) {
                CalendarContentFragment oldFragment = (CalendarContentFragment) fragment;
                oldFragment.setLoadingViewHandler(CalendarContentViewPagerFragmentWithLoading.this);
                oldFragment.setLayerHeaderAnimationHandler(CalendarContentViewPagerFragmentWithLoading.this);
            }
        }
    }

    /**
     * Carries error codes from handleResponseError to the subscriber set up in onViewCreated.
     * Because of the debounce, a burst of codes less than 300 ms apart yields only the last one.
     */
    public PublishSubject<Integer> errorSubject = PublishSubject.create();

    /**
     * Holds every subscription made while the view exists, so onDestroyView can end them.
     */
    public List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void fetchData() {
        // Does nothing when the current page is missing or is not a CalendarContentFragment.
        if(getCalendarFragment() != null) getCalendarFragment().fetchData();
    }

    public CalendarContentFragment getCalendarFragment(){
        // instanceof is false for null, so a pager with no current page also yields null.
        if(getCurrentFragment() instanceof CalendarContentFragment){
            return (CalendarContentFragment)getCurrentFragment();
        }
        else{
            return null;
        }
    }

    @Override
    public View getContentView() {
        return mBbViewPager;
    }

    @Override
    public String getScreenTag() {
        // The tag is "calendar" followed by a network-status suffix. requireContext throws if the
        // fragment is not attached.
        return "calendar" + TelemetryUtil.getPageNetworkStatusTag(requireContext());
    }

    @Override
    public void handleHideLoadingView() {
        loadingFinished();
    }

    @Override
    public void handleResponseError(int errorCode, String errorDes) {
        // Only queues the code. Mapping it to a message happens later in the debounced subscriber.
        errorSubject.onNext(errorCode);
    }

    @Override
    public void handleShowLoadingView() {
        showLoading();
    }

    @Override
    public void notifyListPagerDataChangedImpl() {
        mBaseAdapter.dataUpdated(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_view_pager, container, false);
        // Assigns the inherited mBbViewPager field, which getContentView returns, and keeps a
        // local reference for the setup below.
        ViewPager calendarVp = mBbViewPager = (BbViewPager) view.findViewById(R.id.pager);
        mBaseAdapter = new CalendarContentPagerAdapter(getFragmentManager(), this);
        // The pager id comes from getViewPagerId with the saved state, and it is set before the
        // adapter is attached.
        calendarVp.setId(getViewPagerId(savedInstanceState));
        calendarVp.setAdapter(mBaseAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Ends each subscription that is still active before the view goes away, so no error
        // handler touches views that no longer exist.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        super.onDestroyView();
    }

    @Override
    public boolean isBaseLayer() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // observeOn moves handling to the main thread because showOfflineMsg and showError change
        // views. Codes may be pushed from any thread.
        subscriptions.add(errorSubject.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer errorCode) {
                        SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.getTypeFromValue(errorCode);
                        // Codes that getTypeFromValue cannot map are ignored.
                        if (responseCode == null) return;

                        CommonException exception = null;
                        switch (responseCode) {
                            // A success code leaves exception null, so nothing is shown.
                            case ResponseCodeOk:
                                break;
                            // These three connection failures all count as being offline.
                            case ResponseCodeNetworkError:
                            case ResponseCodeCouldNotConnectToServer:
                            case ResponseCodeCouldNotResolveHostName:
                                exception = new CommonException(CommonError.OFFLINE);
                                break;
                            case ResponseCodeServerError:
                                exception = new CommonException(CommonError.SERVER);
                                break;
                            case ResponseCodeB2Unavailable:
                                exception = new CommonException(CommonError.B2_UNAVAILABLE);
                                break;
                            case ResponseCodeNeedAuthorization:
                                exception = new CommonException(CommonError.SESSION_EXPIRED);
                                break;
                            // Any other known code that has no case of its own is shown as a
                            // general error.
                            default:
                                exception = new CommonException(CommonError.GENERAL);
                                break;
                        }

                        if (exception != null) {
                            // Offline errors get a message with a retry callback bound to this
                            // fragment. All other errors are converted to error info and shown.
                            if (isOfflineModeError(exception)) {
                                showOfflineMsg(new RetryCallback(CalendarContentViewPagerFragmentWithLoading.this));
                            } else {
                                showError(ErrorInfoUtil.toErrorInfo(exception));
                            }
                        }


                    }
                }));

        // Runs after super.onViewCreated so the header view is set up on the inherited layout.
        populateHeaderView(view);

        setTitle(getString(R.string.duedates_component_name_ax));

    }

    @Override
    public void populateHeaderView(View rootView) {
        super.populateHeaderView(rootView);

        // Assumes the root view contains layer_header_title. Otherwise findViewById returns null
        // and setText throws.
        TextView headerTitleTv = (TextView) rootView.findViewById(R.id.layer_header_title);
        headerTitleTv.setText(getResources().getString(R.string.bbduedates_title));
    }

    @Override
    public void startAnimation(boolean expand) {

    }

    @Override
    public boolean isWithoutCacheData() {
        return false;
    }

    @Override
    public String getFailedPageMessage() {
        return null;
    }

    @Override
    public String getPerformanceTag(boolean isCachedData) {
        return "";
    }
}
