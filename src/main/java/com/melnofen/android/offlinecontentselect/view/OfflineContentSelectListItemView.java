/*
 * A list row that puts a BbKit list item view beside a checkbox whose look reflects a
 * SelectStatus. The constructor inflates the layout, styles the primary text (regular weight on
 * tablets, semi-bold elsewhere) and hides the checkbox, and the list item when it has a primary
 * text view, from accessibility so the row is announced as one node. fillData binds data to the
 * inner list item and, for OfflineContentItemViewData, sets clickability and the checkbox state
 * without animation. The accessibility overrides read the checkbox back, so its state must be set
 * before events are sent.
 */
package com.melnofen.android.offlinecontentselect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.offlinecontentselect.R;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class OfflineContentSelectListItemView<T extends BbKitListItemData> extends FrameLayout {
    public final BbKitListItemView primaryListItemView;
    public final BbKitCheckBox checkBox;

    public OfflineContentSelectListItemView(@NonNull Context context) {
        this(context, null);
    }

    public OfflineContentSelectListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineContentSelectListItemView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        LayoutInflater.from(context)
                .inflate(R.layout.offline_content_select_list_item_view_ext, this);

        primaryListItemView = findViewById(R.id.list_item);
        // Text styling and hiding the list item from accessibility both happen only when a primary
        // text view exists.
        if (primaryListItemView.getPrimaryTextView() != null) {
            primaryListItemView.getPrimaryTextView().setFontStyle(
                    DeviceUtil.isTablet(context) ? BbKitFontStyle.REGULAR
                            : BbKitFontStyle.SEMI_BOLD);
            primaryListItemView.getPrimaryTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(
                            R.dimen.offline_content_select_list_item_view_font_size));
            primaryListItemView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }

        checkBox = findViewById(R.id.checkBox);
        // The checkbox is hidden from accessibility; its state is reported through the row's own
        // event and node info instead.
        checkBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * The order of checks sets priority: disabled beats partial, and partial beats checked, so a
     * disabled box reads as disabled even while checked. The result is the primary text view's
     * content description, a comma, and the state phrase, or only the phrase when there is no
     * primary text view.
     */
    private String getContentDescriptionByState() {
        String stateContentDescription = "";
        if (!checkBox.isEnabled()) {
            stateContentDescription = getResources().getString(
                    R.string.offline_content_offline_item_disabled_ax);
        } else if (checkBox.isPartialSelected()) {
            stateContentDescription = getResources().getString(
                    R.string.offline_content_offline_item_partial_selected_ax);
        } else if (checkBox.isChecked()) {
            stateContentDescription = getResources().getString(
                    R.string.offline_content_select_offline_item_selected_ax);
        } else if (!checkBox.isChecked()) {
            stateContentDescription = getResources().getString(
                    R.string.offline_content_offline_item_unselected_ax);
        }

        if (primaryListItemView.getPrimaryTextView() == null) {
            return stateContentDescription;
        }
        // Uses the text view's content description rather than its displayed text.
        return primaryListItemView.getPrimaryTextView().getContentDescription() + ","
                + stateContentDescription;
    }

    /**
     * Any item data is bound to the inner list item, but only OfflineContentItemViewData updates
     * clickability and the checkbox.
     */
    public void fillData(T data) {
        primaryListItemView.fillData(data);

        if (data instanceof OfflineContentItemViewData) {
            OfflineContentItemViewData offlineContentItemViewData =
                    (OfflineContentItemViewData) data;
            primaryListItemView.setClickable(offlineContentItemViewData.isClickable());

            // No animation, since this runs when data is bound rather than on a user toggle.
            setCheckBoxState(offlineContentItemViewData.getSelectStatus(), false);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(checkBox.isChecked());
        event.setContentDescription(getContentDescriptionByState());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // A disabled checkbox makes the row report as not checkable, so DISABLED rows are
        // announced as not selectable.
        info.setCheckable(checkBox.isEnabled());
        info.setChecked(checkBox.isChecked());
    }

    /**
     * Each call first resets the box to not clickable and enabled, so state from an earlier status
     * never lingers. A null status leaves the box enabled and unchecked, using the overload
     * without an animation flag.
     */
    public void setCheckBoxState(SelectStatus selectStatus, boolean useAnimation) {
        checkBox.setClickable(false);
        checkBox.setEnabled(true);
        if (selectStatus == null) {
            checkBox.setChecked(false);
            return;
        }

        switch (selectStatus) {
            case CHECKED:
                checkBox.setChecked(true, useAnimation);
                break;
            case NOT_CHECKED:
                checkBox.setChecked(false, useAnimation);
                break;
            case PARTIAL_CHECKED:
                // Partial state goes through enablePartialSelected and does not call setChecked.
                checkBox.enablePartialSelected(useAnimation);
                break;
            case DISABLED:
                checkBox.setEnabled(false);
                checkBox.setChecked(false, useAnimation);
                break;
            default:
                // Any status not named above is treated like DISABLED.
                checkBox.setEnabled(false);
                checkBox.setChecked(false, useAnimation);
                break;
        }
    }
}
