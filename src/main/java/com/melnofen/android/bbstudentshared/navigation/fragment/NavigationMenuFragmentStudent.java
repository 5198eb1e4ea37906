/*
 * Student navigation drawer that adds a header, then keeps its menu items and profile in step with
 * results from the utility and profile services. onViewCreated registers one handler per service
 * for both the get and refresh actions, then asks for cached and refreshed data; onDestroyView
 * unregisters the same handler instances. A feature list adds or removes menu items and rebinds
 * the header buttons, and a profile is stored on the PROFILE menu item. The static handle methods
 * let other classes, given a fragment, reach its private actions.
 */
package com.melnofen.android.bbstudentshared.navigation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnshared.navigation.fragment.NavigationMenuFragmentBase;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.settings.activity.QAPanelActivity;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.navigation.data.NavigationMenuItemsStudent;
import com.melnofen.android.bbstudentshared.service.ProfileService;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.UtilityService;
import com.melnofen.android.bbstudentshared.service.UtilityServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.BbFeatureUtil;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.api.deviceapi.shared.BBSharedCredentialService;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;
import com.melnofen.mobile.models.student.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

import unnamed.NavigationSettingsClickListener;
import unnamed.LogoutClickListener2;
import unnamed.LogoClickListener;
import unnamed.FeatureListCallbackHandler;
import unnamed.ProfileCallbackHandler;

public class NavigationMenuFragmentStudent extends NavigationMenuFragmentBase implements CallbackCancelable {
    /**
     * Kept as a field so onDestroyView can remove exactly the instance that was registered.
     */
    private FeatureListCallbackHandler featureListHandler;
    private ProfileCallbackHandler profileHandler;
    /**
     * Used only by the debug-build check in applyFeatureList, to read the current school.
     */
    private BBSharedCredentialService credentialService = new BBSharedCredentialService() ;
    /**
     * Stays null until addHeaderView2 inflates it; bindHeaderButtons does nothing while it is
     * null.
     */
    private View headerView ;

    public static void handleOpenQAPanel(NavigationMenuFragmentStudent student) {
        student.openQAPanel();
    }

    public static void handleProfile(NavigationMenuFragmentStudent student, ProfileBean bean) {
        student.applyProfile(bean);
    }

    public static void handleEvictImage(NavigationMenuFragmentStudent student, String url) {
        student.evictImage(url);
    }

    public static void handleFeatureList(NavigationMenuFragmentStudent student, List list) {
        student.applyFeatureList(list);
    }

    public static void handleDoNothing(NavigationMenuFragmentStudent student) {
        student.doNothing();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // add header first, then call onViewCreated
        addHeaderView2();
        super.onViewCreated(view, savedInstanceState);

        UtilityService utilityService = ServiceManagerBase.getInstance().get(UtilityService.class);
        featureListHandler = new FeatureListCallbackHandler(this, null);
        utilityService.addHandler(UtilityServiceCallbackActions.GET_FEATURE_LIST, featureListHandler);
        utilityService.addHandler(UtilityServiceCallbackActions.REFRESH_FEATURE_LIST, featureListHandler);
        // The get and the refresh both carry the same handler id, and both actions were registered
        // above, so both results reach this one handler.
        utilityService.getFeatureList(featureListHandler.getId());
        utilityService.refreshFeatureList(featureListHandler.getId());

        ProfileService profileService = ServiceManagerBase.getInstance().get(ProfileService.class);
        profileHandler = ProfileCallbackHandler.create(this);
        profileService.addHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, profileHandler);
        profileService.addHandler(ProfileServiceCallbackActions.REFRESH_MY_USER_INFO_LIST, profileHandler);
        profileService.getMyProfile(profileHandler.getId());
        profileService.refreshMyProfile(profileHandler.getId(), true);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView and uses the same action keys and handler instances as
        // registration; any pair left registered keeps this fragment referenced by the service.
        UtilityService utilityService = ServiceManagerBase.getInstance().get(UtilityService.class);
        utilityService.removeHandler(UtilityServiceCallbackActions.GET_FEATURE_LIST, featureListHandler);
        utilityService.removeHandler(UtilityServiceCallbackActions.REFRESH_FEATURE_LIST, featureListHandler);

        ProfileService profileService = ServiceManagerBase.getInstance().get(ProfileService.class);
        profileService.removeHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, profileHandler);
        profileService.removeHandler(ProfileServiceCallbackActions.REFRESH_MY_USER_INFO_LIST, profileHandler);

        super.onDestroyView();
    }

    private void openQAPanel() {
        // Needs the fragment to be attached, since the intent is built from getActivity().
        Intent i = new Intent(getActivity(), QAPanelActivity.class);
        startActivity(i);
    }

    /**
     * A null profile is ignored. If the menu has no PROFILE item, the profile is dropped. The cast
     * requires the PROFILE item to be a NavigationMenuItemsStudent.
     */
    private void applyProfile(ProfileBean pb) {
        if (pb != null) {
            NavigationMenuItemsStudent link = (NavigationMenuItemsStudent) NavigationMenuItemsManager.getByType(FeatureType.PROFILE) ;
            if (link != null) {
                link.setProfile(pb) ;
            }
        }
    }

    private void evictImage(String url) {
        // Null or empty URLs are skipped. Otherwise the URL is removed from both the memory and
        // disk caches, so the next load of that URL is fetched again.
        if (StringUtil.isNotEmpty(url)) {
            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        }
    }

    private void applyFeatureList(java.util.List<FeatureBean> featureList) {
        // A null or empty list returns at once, so the menu items and header buttons stay as they
        // are.
        if (CollectionUtil.isEmpty(featureList)) {
            return ;
        }

        bindHeaderButtons();
        for (int i=0; i < featureList.size(); i++) {
            FeatureBean featureBean = featureList.get(i) ;
            // The type is used as an index into the enum values. With N values only 0 to N-1 pass,
            // so a null bean, a negative type or a type of N or more is skipped.
            if (featureBean == null || featureBean.getType() < 0 || featureBean.getType() >= StudentConstantEnum.FeatureType.values().length) {
                continue ;
            }

            StudentConstantEnum.FeatureType fType = StudentConstantEnum.FeatureType.values()[featureBean.getType()] ;
            switch (fType) {
                case FEATURE_TYPE_MENU: {
                    // The feature name is mapped to a FeatureList constant; unknown names are
                    // logged at debug level and skipped.
                    Constants.FeatureList featureList2 = Constants.FeatureList.getTypeFromValue(featureBean.getName()) ;
                    if (featureList2 == null) {
                        Logr.debug(this.getClass().getSimpleName(), "Feature name not existed : " + featureBean.getName());
                        continue;
                    }

                    // FeatureList constants other than the four menu entries below leave the menu
                    // unchanged.
                    switch (featureList2) {
                        case NAV_MENU_CALENDAR:
                            updateMenuItem(featureBean, FeatureType.CALENDAR) ;
                            break ;
                        case NAV_MENU_PROGRAM:
                            updateMenuItem(featureBean, FeatureType.PROGRAMS);
                            break;
                        case NAV_MENU_PROFILE:
                            updateMenuItem(featureBean, FeatureType.PROFILE);
                            break;
                        case NAV_MENU_PLANNER:
                            updateMenuItem(featureBean, FeatureType.PLANNER);
                    }
                    break;
                }
                // Any feature type other than FEATURE_TYPE_MENU is only logged.
                default:
                    Logr.error(this.getClass().getSimpleName(), "unknown feature type!!");
            }
        }

        // Runs after the loop, so in debug builds with the matching school id, the programs item
        // is forced on even if the server list disabled it.
        if (BbLearnApplication.getInstance().isDebug()) {
            SharedInstitutionBean shareInstitutionBean = credentialService.getMySchool();
            if (shareInstitutionBean != null && "2349".equals(shareInstitutionBean.getId())) {
                FeatureBean bean = new FeatureBean();
                bean.setEnabled(true);
                bean.setName(Constants.FeatureList.NAV_MENU_PROGRAM.name());
                bean.setType(StudentConstantEnum.FeatureType.FEATURE_TYPE_MENU.ordinal());
                updateMenuItem(bean, FeatureType.PROGRAMS);
            }
        }

        // Also runs after the loop, so when the planner is off locally, a disabled planner bean
        // removes the PLANNER item even if the server enabled it.
        if (!BbFeatureUtil.isPlannerEnabled()) {
            FeatureBean plannerFeatureBean = new FeatureBean();
            plannerFeatureBean.setType(StudentConstantEnum.FeatureType.FEATURE_TYPE_MENU.ordinal());
            plannerFeatureBean.setName(Constants.FeatureList.NAV_MENU_PLANNER.name());
            plannerFeatureBean.setEnabled(false);
            updateMenuItem(plannerFeatureBean, FeatureType.PLANNER);
        }

        // Items may have been added or removed above, so the default index is checked again.
        setItemChecked(NavigationMenuItemsManager.getDefaultItemIndex()) ;
    }

    private void addHeaderView2() {
        // Makes the call idempotent: a list view that already has a header never gets a second
        // one.
        if (getListView().getHeaderViewsCount() > 0) {
            return; //header already added
        }

        // Inflated against the list view so it gets layout params, but not attached; addHeaderView
        // then adds it as a non-selectable header.
        headerView = ( ViewGroup ) getActivity().getLayoutInflater().
                inflate( R.layout.shared_navigation_menu_header, getListView(), false );
        getListView().addHeaderView( headerView, null, false );
    }


    /**
     * Called for every non-empty feature list, so the listeners are replaced each time. With the
     * planner enabled the header button shows settings; otherwise it shows logout.
     */
    private void bindHeaderButtons() {
        if (headerView != null) {
            ImageView logoutBtn = ( ImageView ) headerView.findViewById(R.id.navigation_logout_button );
            if (BbFeatureUtil.isPlannerEnabled()) {
                logoutBtn.setImageResource(R.drawable.shared_settings_icon);
                logoutBtn.setOnClickListener( new NavigationSettingsClickListener(this));
            } else {
                logoutBtn.setImageResource(R.drawable.shared_logout_icon);
                logoutBtn.setOnClickListener( new LogoutClickListener2(this));
            }

            View bbLogo = headerView.findViewById( R.id.bblogo );
            bbLogo.setOnClickListener( new LogoClickListener(this));
        }
    }

    /**
     * An enabled feature is added only if it is absent, so repeated lists create no duplicates;
     * PROFILE goes to index 0 and all others are appended. A disabled feature is removed only if
     * present. For example, an enabled CALENDAR already in the menu changes nothing.
     */
    private void updateMenuItem(FeatureBean featureBean, FeatureType type) {
        if (featureBean.isEnabled()) {
            if (NavigationMenuItemsManager.getByType(type) == null) {
                if (type == FeatureType.PROFILE) {
                    // the profile item is inserted at the top of the menu
                    BbLearnApplication.getInstance().addNavigationMenuItem(0, type);
                } else {
                    BbLearnApplication.getInstance().addNavigationMenuItem(type);
                }
            }
        } else {
            if (NavigationMenuItemsManager.getByType(type) != null) {
                NavigationMenuItemsManager.removeByType(type);
            }
        }
    }

    private void doNothing() {
    }

    @Override
    public boolean shouldCancelCallbacks() {
        // True once the fragment is no longer added or has been detached, for example after its
        // removal, so pending service results can be dropped.
        return !isAdded() || isDetached();
    }

}
