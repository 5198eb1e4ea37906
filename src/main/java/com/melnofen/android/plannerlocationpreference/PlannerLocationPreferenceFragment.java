/*
 * Acts as the view for PlannerLocationPreferencePresenter: it inflates the state and city pickers,
 * map and save button, forwards picker selections and button taps to the presenter, and implements
 * the viewer callbacks the presenter uses to fill lists, set selections and show dialogs. The
 * presenter drives the device-location flow through permission requests and two tagged alert
 * dialogs. readCurrentLocation then uses a cached fix or asks for one live update with a
 * six-second timeout. Either way it reverse-geocodes the result and hands the addresses back to
 * the presenter. Presenter status is saved into the instance-state bundle and replayed after
 * recreation or orientation change.
 */
package com.melnofen.android.plannerlocationpreference;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.android.plannerlocationpreference.data.location.City;
import com.melnofen.android.plannerlocationpreference.data.location.LocationHelper;
import com.melnofen.android.plannerlocationpreference.data.location.State;
import com.melnofen.android.plannerlocationpreference.view.LocationMapView;
import com.melnofen.android.plannerlocationpreference.view.SpinnerLayout;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlannerLocationPreferenceFragment extends ComponentFragment<PlannerLocationPreferencePresenter> implements PlannerLocationPreferenceViewer {

    /**
     * Log tag shared by every debug and error message about reading the device location.
     */
    private static final String NAVIGATION_TAG = "Navigation";
    /**
     * Bundle key for the presenter status saved in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String PRESENTER_STATES_BUNDLE = "saved_presenter_states";
    /**
     * Request code for the system location settings screen; onActivityResult only reacts to this
     * value.
     */
    private static final int LOCATION_SETTINGS_REQUEST = 1;
    /**
     * 6000 ms, so a live location request gives up after six seconds and geocodes a null location
     * instead.
     */
    private static final long ONCE_LOCATION_REQUEST_TIMEOUT = 6000L;

    /**
     * Built from the class's canonical name plus a suffix, so onViewCreated can find this dialog
     * in the fragment manager after recreation and rebind it.
     */
    private static final String allowReadLocationDialogTag = new StringBuilder()
            .append(PlannerLocationPreferenceFragment.class.getCanonicalName())
            .append("_dialog_tag_allow_read_location")
            .toString();

    /**
     * Same scheme as the read-location tag, so the two dialogs can be told apart when looked up
     * after recreation.
     */
    private static final String enableLocationServiceDialogTag =  new StringBuilder()
            .append(PlannerLocationPreferenceFragment.class.getCanonicalName())
            .append("_dialog_tag_enable_location_service")
            .toString();

    /**
     * Hidden layout root that is made visible once the presenter delivers the state list.
     */
    private View rootView;
    private LocationMapView mapView;
    private TextView locationHeader;
    private BbKitButton saveButton;
    private SpinnerLayout statePicker;
    private SpinnerLayout cityPicker;
    private ViewGroup cityPickerLayout;
    private TextView cityDescription;

    /**
     * Fetched lazily in getLastKnownLocation; startLocationUpdates and stopLocationUpdates use it
     * without a null check, which relies on readCurrentLocation calling getLastKnownLocation
     * first.
     */
    private LocationManager locationManager;
    /**
     * Created once on the first live request and reused for later ones; it is unregistered in
     * stopLocationUpdates after a single fix or on timeout.
     */
    private LocationListener locationListener;
    /**
     * Timeout of the latest live request, kept so the listener can cancel it when a fix arrives
     * first.
     */
    private Runnable locationTimeoutRunnable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The FrameLayout stays as the fragment's root, so initViews can clear and re-inflate the
        // real layout into it on orientation change.
        FrameLayout fragment_root = new FrameLayout(getActivity());
        initViews(inflater, fragment_root);
        return fragment_root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbar().removeBackgroundShadow();
        setTitle(getResources().getString(R.string.bbplanner_location_preference_page_title));
        // Stays null on first creation, so the presenter is prepared without restored state.
        HashMap statusToRestore = null;
        if(savedInstanceState != null){
            statusToRestore = (HashMap) savedInstanceState.get(PRESENTER_STATES_BUNDLE);
        }
        // Must run after initViews has assigned every view field, since the presenter answers
        // through viewer methods such as updateStateList.
        mPresenter.onViewPrepared(statusToRestore);

        //Retrieve the dialog and bind it with proper dialog listeners when creating views again.
        FragmentManager fragmentManager = getFragmentManager();
        // A dialog that was showing before recreation is found again by its tag and given new
        // listeners bound to this instance's presenter; only the first dialog found is handled.
        Fragment fragment = fragmentManager.findFragmentByTag(allowReadLocationDialogTag);
        if(fragment != null){
            if(fragment instanceof BbKitAlertDialog){
                bindReadLocationDialog((BbKitAlertDialog) fragment);
            }
            return;
        }
        fragment = fragmentManager.findFragmentByTag(enableLocationServiceDialogTag);
        if(fragment != null){
            if(fragment instanceof BbKitAlertDialog){
                bindEnableLocationServiceDialog((BbKitAlertDialog) fragment);
            }
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any other orientation value leaves the views alone; for portrait or landscape the layout
        // is re-inflated and the presenter replays its own status so the new views show the same
        // selections.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initViews(LayoutInflater.from(getActivity()), (ViewGroup) getView());
            mPresenter.onViewPrepared(mPresenter.onSaveStatus());
        }
    }

    @Override
    protected PlannerLocationPreferencePresenter createPresenter() {
        // The data provider must be a PlannerLocationPreferenceDataProvider, otherwise this cast
        // throws ClassCastException.
        return new PlannerLocationPreferencePresenter(this, (PlannerLocationPreferenceDataProvider) getDataProvider());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Serializable, but onViewCreated casts it back to HashMap, so the presenter
        // status must be a HashMap.
        outState.putSerializable(PRESENTER_STATES_BUNDLE, mPresenter.onSaveStatus());
    }

    @Override
    public Logger getLogger(String tag) {
        return TelemetryKit.getInstance().getLogManager().getLogger(tag);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Removing the old children first keeps repeated calls from stacking layouts, and every view
     * field is reassigned to the freshly inflated view.
     */
    private void initViews(LayoutInflater inflater, ViewGroup view_root) {
        view_root.removeAllViewsInLayout();
        inflater.inflate(R.layout.bbplanner_location_preference_fragment, view_root);
        rootView = view_root.findViewById(R.id.root_view);
        mapView = (LocationMapView) view_root.findViewById(R.id.map);
        // The map starts on the default country until the presenter selects a state or city.
        mapView.setCountry(LocationHelper.DISCOVER_LOCATION_DEFAULT_COUNTRY);
        locationHeader = (TextView) view_root.findViewById(R.id.location_header);
        saveButton = (BbKitButton) view_root.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSaveButtonClicked();
            }
        });
        statePicker = (SpinnerLayout) view_root.findViewById(R.id.state_picker_container);
        // The pickers report only the position; the presenter maps it to its own state or city
        // list.
        statePicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mPresenter.onStateSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cityPicker = (SpinnerLayout) view_root.findViewById(R.id.city_picker_container);
        cityPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mPresenter.onCitySelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cityPickerLayout = (ViewGroup) view_root.findViewById(R.id.city_picker_layout_container);
        cityDescription = (TextView) view_root.findViewById(R.id.city_description);
    }

    @Override
    public void showDialogToAllowReadCurrentLocation() {
        // The primary button allows reading the location and the secondary declines; both paths
        // are wired in bindReadLocationDialog.
        BbKitAlertDialog readLocationDialog = BbKitAlertDialog.createAlertDialog(0,
                getString(R.string.bbplanner_location_preference_page_my_location_region_text),
                getString(R.string.bbplanner_location_preference_page_use_my_location_alert_subtitle),
                null,
                R.string.bbplanner_location_preference_page_use_my_location_alert_allow,
                R.string.bbplanner_location_preference_page_use_my_location_alert_not_allow);
        bindReadLocationDialog(readLocationDialog);
        // Shown under its tag so onViewCreated can rebind it if the fragment is recreated while it
        // is open.
        readLocationDialog.show(getFragmentManager(), allowReadLocationDialogTag);
    }

    private void bindReadLocationDialog(final BbKitAlertDialog dialog){
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // Each button reports the user's choice to the presenter before dismissing the
                // dialog.
                mPresenter.onConfirmedToReadCurrentLocation(true);
                dialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                mPresenter.onConfirmedToReadCurrentLocation(false);
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean isLocationServiceEnabled() {
        // LOCATION_PROVIDERS_ALLOWED holds the enabled provider names, for example "gps,network",
        // and is empty when none are enabled.
        String allowed_location_providers = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        // Location counts as enabled when a usable cached fix exists, even if the provider list is
        // empty.
        return getLastKnownLocation() != null || !StringUtil.isEmpty(allowed_location_providers);
    }

    @Override
    public boolean requestLocationPermissions(String[] permissions) {
        // Below Android M permissions are granted at install time, so true is returned without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.checkPermissions(getActivity(), permissions)) {
                // Returning false means the answer arrives later in onRequestPermissionsResult
                // under request code 100.
                requestPermissions(permissions, 100);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 100 used in requestLocationPermissions; verifyPermissions folds
        // all grant results into one boolean for the presenter.
        if (requestCode == 100) {
            mPresenter.onLocationPermissionRequested(PermissionUtil.verifyPermissions(grantResults));
        }
    }

    /**
     * Returns the first cached fix, in provider order, that has a provider name, an accuracy and
     * nonzero wall-clock and elapsed times; it does not compare fixes by accuracy or age.
     */
    private Location getLastKnownLocation() {
        if(locationManager == null) {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        }
        Location bestLocation = null;
        for (String provider : locationManager.getAllProviders()) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && !StringUtil.isEmpty(location.getProvider()) && location.hasAccuracy()
                        && location.getTime() != 0 && location.getElapsedRealtimeNanos() != 0) {
                    Logr.debug(NAVIGATION_TAG, "The last known location got from:" + provider);
                    Logr.debug(NAVIGATION_TAG, "The location is:" + location.toString());
                    bestLocation = location;
                    break;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bestLocation;
    }

    @Override
    public void showDialogToEnableLocationService() {
        BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0,
                getString(R.string.bbplanner_location_preference_page_location_service_disabled_alert_title),
                getString(R.string.bbplanner_location_preference_page_location_service_disabled_alert_subtitle),
                null,
                R.string.bbplanner_location_preference_page_location_service_disabled_alert_allow,
                R.string.bbplanner_location_preference_page_location_service_disabled_alert_not_allow);
        bindEnableLocationServiceDialog(dialog);
        dialog.show(getFragmentManager(), enableLocationServiceDialogTag);

    }


    private void bindEnableLocationServiceDialog(final BbKitAlertDialog dialog){
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                openLocationSettings();
                //Dismiss the dialog after a short delay.
                mapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100);
            }

            @Override
            public void onTapSecondaryButton() {
                // Only the decline is reported here; acceptance is reported from onActivityResult
                // once the settings are re-checked.
                mPresenter.onConfirmedToEnableLocationService(false);
                dialog.dismiss();
            }
        });
    }

    private void openLocationSettings() {
        Logr.debug(NAVIGATION_TAG, "No allowed location provider, start location setting activity");
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, LOCATION_SETTINGS_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored and the provider setting is read again, so the dialog keeps
        // coming back until a provider is enabled or the user declines.
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            Logr.debug(NAVIGATION_TAG, "location setting completed, requestCode=" + requestCode);
            String allowedLocationProvider = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if (StringUtil.isEmpty(allowedLocationProvider)) {
                Logr.error(NAVIGATION_TAG, "allowed location provider is empty");
                showDialogToEnableLocationService();
            } else {
                mPresenter.onConfirmedToEnableLocationService(true);
            }
        } else {
            Logr.error(NAVIGATION_TAG, "unknown requestCode when onActivityResult: " + requestCode);
        }
    }

    @Override
    public void readCurrentLocation() {
        // A cached fix is geocoded at once; without one, a single live update is requested.
        Location lastLocation = getLastKnownLocation();
        if (lastLocation != null) {
            beginLocationLoading();
            reverseGeocodeLocation(lastLocation);
        } else {
            String allowedLocationProvider = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            startLocationUpdates(allowedLocationProvider);
        }
    }

    private void startLocationUpdates(String allowedLocationProvider) {
        // With no enabled provider, the presenter is told at once that no address was found.
        if (StringUtil.isEmpty(allowedLocationProvider)) {
            Logr.error(NAVIGATION_TAG, "startLocationUpdateRequest(), allowed location provider is empty");
            reverseGeocodeLocation(null);
        } else {
            String bestProvider;
            // Preference order is network, then GPS, then passive; with "gps,network" the network
            // provider is chosen.
            if (allowedLocationProvider.contains(LocationManager.NETWORK_PROVIDER)) {
                Logr.debug(NAVIGATION_TAG, "network is allowed");
                bestProvider = LocationManager.NETWORK_PROVIDER;
            } else if (allowedLocationProvider.contains(LocationManager.GPS_PROVIDER)) {
                Logr.debug(NAVIGATION_TAG, "gps is allowed");
                bestProvider = LocationManager.GPS_PROVIDER;
            } else {
                Logr.debug(NAVIGATION_TAG, "use gps as default");
                bestProvider = LocationManager.PASSIVE_PROVIDER;
            }
            beginLocationLoading();
            // If no fix arrives within the timeout, the presenter gets a null result and the
            // listener is unregistered.
            final Runnable timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    Logr.error(NAVIGATION_TAG, "Read device location expired!");
                    reverseGeocodeLocation(null);
                    stopLocationUpdates();
                }
            };

            locationTimeoutRunnable = timeoutRunnable;
            if (locationListener == null) {
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(final Location location) {
                        // A fix that arrives in time cancels the timeout, is geocoded, and
                        // unregisters the listener so only this one fix is used.
                        mapView.removeCallbacks(locationTimeoutRunnable);
                        reverseGeocodeLocation(location);
                        stopLocationUpdates();
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                };
            }
            try {
                // Zero minimum time and distance ask for the first available fix; if the request
                // throws, the timeout posted below still ends the flow with a null result.
                locationManager.requestLocationUpdates(bestProvider, 0, 0, locationListener);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mapView.postDelayed(timeoutRunnable, ONCE_LOCATION_REQUEST_TIMEOUT);
        }
    }

    private void stopLocationUpdates() {
        try {
            // removeUpdates can throw SecurityException when location permission has been revoked;
            // the exception is only printed.
            locationManager.removeUpdates(locationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void beginLocationLoading() {
        showLoading();
    }

    private void finishLoadingIfAdded(boolean needRetry) {
        // Geocoding can finish after the fragment is detached, so loading is only finished while
        // it is still added.
        if (!isAdded()) {
            return;
        }
        loadingFinished();
    }

    private void reverseGeocodeLocation(final Location location) {
        List<Address> addresses = null;
        if (location != null) {
            // Locale.US keeps the returned address fields in US English whatever the device
            // language is; at most MAX_ADDRESS_RESULTS addresses are requested.
            Geocoder geocoder = new Geocoder(getActivity(), Locale.US);
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), mPresenter.MAX_ADDRESS_RESULTS);
                Logr.debug(NAVIGATION_TAG, "Get addresses with location=" + location);
                for (int i = 0; i < addresses.size(); i++) {
                    Logr.debug(NAVIGATION_TAG, "Addresses[" + i + "] is " + addresses.get(i).toString());
                }
            } catch (IOException e) {
                // On an IOException, addresses stays null and the presenter receives null, the
                // same as with no location.
                e.printStackTrace();
            }
        }
        // The presenter handles the result before loading finishes, so any action it registers
        // through setActionAfterLoading is in place when loadingFinished runs.
        mPresenter.onReadCurrentLocationFinished(addresses);
        finishLoadingIfAdded(CollectionUtil.isNotEmpty(addresses));
    }

    @Override
    public void updateStateList(List<CharSequence> convertedList) {
        // The first state list also reveals the layout root.
        rootView.setVisibility(View.VISIBLE);
        statePicker.notifyListItemChanged(convertedList);
    }

    @Override
    public void setSelectedState(int position, State state) {
        // Keeps the picker and the map in step for the chosen state.
        statePicker.setSelection(position);
        mapView.setState(state);
    }

    @Override
    public void showCityList(List<CharSequence> convertedList) {
        // The city layout is shown only when the presenter provides a city list.
        cityPickerLayout.setVisibility(View.VISIBLE);
        cityPicker.notifyListItemChanged(convertedList);

    }

    @Override
    public void setSelectedCity(int position, City city) {
        cityPicker.setSelection(position);
        mapView.setLocation(city);
    }

    @Override
    public void hideCityList() {
        // GONE also removes the city layout's space from the screen.
        cityPickerLayout.setVisibility(View.GONE);
    }

    @Override
    public void setLocationTitle(String locationText) {
        locationHeader.setText(locationText);
    }

    @Override
    public void setLocationDescription(String locationDescription) {
        cityDescription.setText(locationDescription);
    }

    @Override
    public void finishWhenSaveCompleted() {
        Intent intent = new Intent();
        // The extra tells the caller that its data needs refreshing after the new preference was
        // saved.
        intent.putExtra(PlannerLocationPreferenceModuleList.KEY_DISCOVER_NEEDS_REFRESH_DATA, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setActionAfterLoading(Runnable runnable) {
        // The runnable runs when the loading helper finishes, for example after
        // finishLoadingIfAdded.
        mBbKitLoadingHelper.addActionAfterLoadingFinished(runnable);
    }

    @Override
    protected String getScreenTag() {
        return PlannerLocationPreferenceComponent.COMPONENT_NAME;
    }
}
