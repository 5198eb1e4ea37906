/*
 * Adapts the course content screen for tablets. It sets the list's side margins by orientation and
 * turns the toolbar action into a popup offline menu, rebuilt whenever updateOfflineMenu receives
 * new items. onClick either opens the offline content selection component, when CommonUtil.isUltra
 * is true for mCourseId, or shows the popup. When no popup exists yet, it opens the content
 * settings screen instead. Margins are applied after the view is created and again after each
 * landscape or portrait change, since the list layout must already be in the activity to be found.
 */
package com.melnofen.android.coursecontent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.util.OfflineMenuUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import java.util.HashMap;
import java.util.List;

import unnamed.MapUtil;

public class CourseContentTabletFragment extends CourseContentFragment {
    /**
     * Stays null until updateOfflineMenu finds a toolbar action view. onClick checks it to choose
     * between the popup and the settings screen, and hideOfflineMenu dismisses it only when it is
     * set.
     */
    public PopupMenu offlineMenu;

    @Override
    public void hideOfflineMenu() {
        if (offlineMenu != null) {
            offlineMenu.dismiss();
        }
    }

    public boolean isLandscape() {
        // The configuration orientation does not depend on the device's natural orientation
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onClick(View v) {
        // The Ultra branch ignores which view was clicked, so any click routed here opens content
        // selection.
        if(CommonUtil.isUltra(mCourseId)){
            // Each value becomes an empty string when the fragment has no arguments. With
            // arguments present, a missing course, content or organization key gives null, because
            // getString without a default returns null. needLoadDetail instead defaults to empty,
            // and contentType defaults to the string form of the DOCUMENT code.
            String courseId = getArguments() == null ? "" : getArguments().getString(CourseContentComponent.KEY_COURSE_ID);
            String contentId = getArguments() == null ? "" : getArguments().getString(CourseContentComponent.KEY_CONTENT_ID);
            String isOrganization = getArguments() == null ? "" : getArguments().getString(CourseContentComponent.KEY_IS_ORGANIZATION);
            String needLoadDetail = getArguments() == null ? "" : getArguments().getString(CourseContentComponent.KEY_NEED_LOAD_DETAIL, "");
            String contentType = getArguments() == null ? "" : getArguments().getString(CourseContentComponent.KEY_CONTENT_TYPE, String.valueOf(ContentType.DOCUMENT.getValue()));
            HashMap<String, String> env = MapUtil.of(CourseContentComponent.KEY_COURSE_ID, courseId, CourseContentComponent.KEY_CONTENT_ID, contentId);
            env.put(CourseContentComponent.KEY_IS_ORGANIZATION, isOrganization);
            env.put(CourseContentComponent.KEY_NEED_LOAD_DETAIL, needLoadDetail);
            env.put(CourseContentComponent.KEY_CONTENT_TYPE, contentType);

            // The third argument is isClearTask, as declared on
            // CourseContentViewer.doStartComponent.
            doStartComponent(ModuleList.COMPONENT_CONTENT_SELECT, env, true);
        } else if (getToolbar() != null && v.getId() == getToolbar().getActionView().getId()) {
            if (offlineMenu != null) {
                offlineMenu.show();
                return;
            }

            // With no popup built, the action opens the settings component using the URI the
            // presenter builds. Its result comes back under REQUEST_CODE_SETTINGS.
            String settingsUri = ((CourseContentPresenter)mPresenter).getContentSettingsUri();
            startComponentForResult(settingsUri, CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only landscape and portrait recompute the margins. ORIENTATION_UNDEFINED and the square
        // value return early.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
                && newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }

        updateContentMargins();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateContentMargins();
    }

    /**
     * Builds a fresh popup on each call, inflating one menu resource for each id OfflineMenuUtil
     * returns for menuList, so items from an earlier menu do not carry over. If the toolbar has no
     * action view, the previous popup is kept.
     */
    @Override
    public void updateOfflineMenu(List<CourseContentPresenter.MenuItem> menuList, boolean isOfflineEnabled) {
        List<Integer> availableMenuList = OfflineMenuUtil.getMenuRestId(menuList);
        ImageView actionView = getToolbar().getActionView();
        if (actionView != null) {
            // Wrapping the activity in ContextThemeWrapper applies the BbPopupMenu style to the
            // popup.
            offlineMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.BbPopupMenu), actionView);
            for (int menuItem : availableMenuList) {
                offlineMenu.getMenuInflater().inflate(menuItem, offlineMenu.getMenu());
            }
            offlineMenu.setOnMenuItemClickListener(this);

        }

        // When the flag is false, the activity result is set to RESULT_OK with need_refresh true.
        // The caller of this screen can read that flag when this screen returns.
        if (!isOfflineEnabled) {
            Intent result = new Intent();
            result.putExtra("need_refresh", true);
            setResult(Activity.RESULT_OK, result);
        }
    }

    /**
     * Finds the list layout through the activity and returns early when it is missing or its
     * layout params are not MarginLayoutParams. For example, in landscape both horizontal margins
     * get the tablet landscape dimension, and in any other orientation they get the standard list
     * margin. requestLayout then applies the change.
     */
    public final void updateContentMargins() {
        View listContentLayout = (getActivity()).findViewById(R.id.course_content_recycle_view_layout);
        if (listContentLayout == null) {
            return;
        }

        if (listContentLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) listContentLayout.getLayoutParams();
            if (isLandscape()) {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_tablet_landscape_horizontal);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_tablet_landscape_horizontal);
            } else {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_horizontal);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_horizontal);
            }
            listContentLayout.requestLayout();
        }
    }
}
