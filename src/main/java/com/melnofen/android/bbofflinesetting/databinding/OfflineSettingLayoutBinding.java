/*
 * Binds the offline-setting content layout under a LinearLayout root. It holds typed references to
 * the two storage-size text views, the summary container, and the auto-sync and Wi-Fi-only
 * switches. Callers either inflate, which creates the layout and may attach it to a parent, or
 * bind an existing view, and both paths end in bind. bind demands all five children and throws on
 * the first one it cannot find, so a layout edit that drops or renames one of these IDs breaks
 * every entry point.
 */
package com.melnofen.android.bbofflinesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbofflinesetting.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class OfflineSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final BbKitTextView offlineSettingAvailableSpaceTv;
    @NonNull
    public final BbKitTextView offlineSettingDownloadedSpaceTv;
    @NonNull
    public final RelativeLayout offlineSettingSummaryContentRyl;
    @NonNull
    public final BbKitSwitch offlineSettingSyncAutoSyncSwitch;
    @NonNull
    public final BbKitSwitch offlineSettingSyncWifiOnlySwitch;
    @NonNull
    public final LinearLayout root;

    @NonNull
    public static OfflineSettingLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OfflineSettingLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes false so the call returns the inflated layout rather than the parent, which is
        // what bind needs; the view is added to the parent only when z is true.
        View inflate = layoutInflater.inflate(R.layout.offline_setting_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public OfflineSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull BbKitTextView offlineSettingAvailableSpaceTv, @NonNull BbKitTextView offlineSettingDownloadedSpaceTv, @NonNull RelativeLayout offlineSettingSummaryContentRyl, @NonNull BbKitSwitch offlineSettingSyncAutoSyncSwitch, @NonNull BbKitSwitch offlineSettingSyncWifiOnlySwitch) {
        this.root = rootView;
        this.offlineSettingAvailableSpaceTv = offlineSettingAvailableSpaceTv;
        this.offlineSettingDownloadedSpaceTv = offlineSettingDownloadedSpaceTv;
        this.offlineSettingSummaryContentRyl = offlineSettingSummaryContentRyl;
        this.offlineSettingSyncAutoSyncSwitch = offlineSettingSyncAutoSyncSwitch;
        this.offlineSettingSyncWifiOnlySwitch = offlineSettingSyncWifiOnlySwitch;
    }

    @NonNull
    public static OfflineSettingLayoutBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so when a lookup fails it still holds the ID that
        // was missing and the exception below reports that name.
        int i = R.id.offline_setting_available_space_tv;
        BbKitTextView findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            i = R.id.offline_setting_downloaded_space_tv;
            BbKitTextView findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (findChildViewById2 != null) {
                i = R.id.offline_setting_summary_content_ryl;
                RelativeLayout findChildViewById3 = ViewBindings.findChildViewById(rootView, i);
                if (findChildViewById3 != null) {
                    i = R.id.offline_setting_sync_auto_sync_switch;
                    BbKitSwitch findChildViewById4 = ViewBindings.findChildViewById(rootView, i);
                    if (findChildViewById4 != null) {
                        i = R.id.offline_setting_sync_wifi_only_switch;
                        BbKitSwitch findChildViewById5 = ViewBindings.findChildViewById(rootView, i);
                        if (findChildViewById5 != null) {
                            // The root is cast to LinearLayout only after every child has been
                            // found, so a wrong root type shows up as a ClassCastException instead
                            // of the missing-view message.
                            return new OfflineSettingLayoutBinding((LinearLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5);
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check; for example, if the Wi-Fi-only switch
        // is absent, i equals offline_setting_sync_wifi_only_switch and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
