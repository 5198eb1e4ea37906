/*
 * Bottom sheet showing a page title and two selectors, a term and a filter, for a course or grades
 * landing screen. newInstance stores the title and screen type as arguments, and onCreateDialog
 * reads them back. onCreateDialog also binds the views and builds two half-screen-height picker
 * dialogs wired to SelectionClickListener. It then fills the labels from termItems and filterItems
 * at the stored positions, so the lists and positions must be set before the dialog is created for
 * the labels to show items. broadcastEvent turns a selection into a local broadcast whose action
 * depends on screen type and event type. Tablet padding is reapplied on configuration change and
 * pause.
 */
package com.melnofen.android.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitLandingBottomFilterDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import unnamed.LandingShowListener;
import unnamed.LandingSheetCallback;
import unnamed.LoginDismissListener;
import unnamed.SelectionClickListener;

public class BbLandingTermsAndFiltersBottomSheetDialog extends BbBaseBottomSheetFragment implements View.OnClickListener {


    /**
     * Argument keys shared by newInstance, which writes them, and onCreateDialog, which reads
     * them.
     */
    public static String KEY_PAGE_TITLE = "page_title";
    public static String KEY_SCREEN_TYPE = "screen_type";


    public List<String> termItems;
    public List<String> filterItems;

    protected BottomSheetDialog mBottomSheetDialog;
    /**
     * Hides the base class field of the same name; getBottomSheetView is overridden so callers get
     * the view inflated here, not the one the base inflated.
     */
    protected View mBottomSheetView;
    public BottomSheetBehavior landingSheetBehavior;
    /**
     * Replaced by half the screen height in onCreateDialog when still zero or negative; a positive
     * value set before then is kept.
     */
    public int sheetHeight = 0;

    /**
     * Created in onCreateDialog; onClick uses it to drop repeated taps on the term and filter
     * rows.
     */
    public BbKitDoubleTapChecker tapChecker;

    public BbKitLandingBottomFilterDialog termsDialog;
    public BbKitLandingBottomFilterDialog filterDialog;

    public FrameLayout rootLayout;

    public TextView pageTitleView;
    public TextView termContentView;
    public ConstraintLayout termContainer;
    public TextView filterContentView;
    public ConstraintLayout filterContainer;
    public ImageView filterIcon;
    public BbKitButton closeButton;

    /**
     * Selected indices, written by setFilterPosition; onCreateDialog shows the items at these
     * indices.
     */
    public int termPosition;
    public int filterPosition;

    public String pageTitle;

    public LandingScreenType screenType;

    public OnFilterSheetDismissListener dismissListener;

    /**
     * The screen type is stored by enum name so onCreateDialog can restore it with valueOf; a null
     * screenType throws here.
     */
    public static BbLandingTermsAndFiltersBottomSheetDialog newInstance(LandingScreenType screenType, String pageTitle) {
        BbLandingTermsAndFiltersBottomSheetDialog fragment = new BbLandingTermsAndFiltersBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString(KEY_PAGE_TITLE, pageTitle);
        args.putString(KEY_SCREEN_TYPE, screenType.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BbPresenter attachPresenter() {
        // No presenter, so mPresenter stays null for this sheet.
        return null;
    }

    public void dismissTermsDialog() {
        if (termsDialog != null) {
            termsDialog.dismiss();
        }
    }

    @Override
    public View getBottomSheetView() {
        return mBottomSheetView;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.appkit_search_and_filter_content_layout;
    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyTabletPadding();
    }

    @Override
    public void onPause() {
        super.onPause();
        applyTabletPadding();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog comes from the base class's onCreateDialog; the setContentView below replaces
        // the content the base set on it.
        mBottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        mBottomSheetView = View.inflate(getActivity(), getBottomSheetLayout(), null);
        mBottomSheetDialog.setContentView(mBottomSheetView);

        rootLayout = mBottomSheetView.findViewById(R.id.root_layout);
        tapChecker = new BbKitDoubleTapChecker(1000L);
        filterContainer = mBottomSheetView.findViewById(R.id.cl_landing_item_filter_container);
        filterIcon = mBottomSheetView.findViewById(R.id.iv_landing_filter_item_filter_content);
        pageTitleView = mBottomSheetView.findViewById(R.id.tv_landing_filter_page_title);
        termContainer = mBottomSheetView.findViewById(R.id.cl_landing_item_term_container);
        termContentView = mBottomSheetView.findViewById(R.id.tv_landing_item_term_content);
        filterContentView = mBottomSheetView.findViewById(R.id.tv_landing_item_filter_content);
        closeButton = mBottomSheetView.findViewById(R.id.button_landing_item_close);

        termContainer.setOnClickListener(this);
        filterContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Dialog
        landingSheetBehavior = BottomSheetBehavior.from((View) mBottomSheetView.getParent());
        landingSheetBehavior.setPeekHeight(3);
        landingSheetBehavior.setDraggable(false);
        mBottomSheetDialog.setOnShowListener(new LandingShowListener(this));

        // Both pickers get half the screen height by integer division, e.g. 1920 px gives 960.
        termsDialog = new BbKitLandingBottomFilterDialog(getActivity(), DeviceUtil.getScreenHeight(getContext()) / 2);
        termsDialog.addClickListener(new SelectionClickListener(this, 0));
        termsDialog.setOnDismissListener(new LoginDismissListener(0));

        filterDialog = new BbKitLandingBottomFilterDialog(getContext(), DeviceUtil.getScreenHeight(getContext()) / 2);
        filterDialog.setTabletConfig();
        filterDialog.addClickListener(new SelectionClickListener(this, 1));

        if (sheetHeight <= 0) {
            sheetHeight = DeviceUtil.getScreenHeight(getContext()) / 2;
        }

        landingSheetBehavior.addBottomSheetCallback(new LandingSheetCallback(this));

        // Requires the arguments from newInstance; without them getArguments() returns null and
        // this throws, and valueOf throws if the stored name matches no LandingScreenType.
        pageTitle = getArguments().getString(KEY_PAGE_TITLE);
        screenType = LandingScreenType.valueOf(getArguments().getString(KEY_SCREEN_TYPE));

        pageTitleView.setText(pageTitle);

        // Labels keep their layout defaults unless the lists were set before this point;
        // setFiltersContent also sets whether the filter row is clickable.
        setTermsContent(termPosition);
        setFiltersContent(filterPosition);

        if (DeviceUtil.isTablet(getContext())) {
            applyTabletPadding();
        }
        return mBottomSheetDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The superclass runs first, so the base removes its keyboard listener before the dismiss
        // listener is notified.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onFilterSheetDismissed();
        }
    }

    public final void broadcastEvent(EventType eventType, int position) {
        // Action names by case: COURSE with FILTER_SELECTION gives custom_search_event, COURSE
        // with TERM_SELECTION gives course_terms_click, and every other screen type takes the
        // grades names. screenType must already be restored by onCreateDialog.
        String eventNameFilterSelection = screenType.equals(LandingScreenType.COURSE) ? "custom_search_event" : "grades_filter_event";
        String eventNameTermSelection = screenType.equals(LandingScreenType.COURSE) ? "course_terms_click" : "grades_terms_click";
        String intentName = eventType.equals(EventType.FILTER_SELECTION) ? eventNameFilterSelection : eventNameTermSelection;
        Intent intent = new Intent(intentName);
        // Receivers read the selected index from the position extra.
        intent.putExtra("position", position);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public final void applyTabletPadding() {
        if (DeviceUtil.isTablet(getActivity())) {
            // Portrait uses 40 dp on every side; landscape widens left and right to 180 dp and
            // keeps 40 dp at top and bottom.
            int defaultTabletPadding = PixelUtil.getPXFromDIP(getActivity(), 40);
           if (DeviceUtil.isPortrait(getActivity())) {
               rootLayout.setPadding(
                       defaultTabletPadding,
                       defaultTabletPadding,
                       defaultTabletPadding,
                       defaultTabletPadding);
           } else {
               int additionalTabletPadding = PixelUtil.getPXFromDIP(getActivity(), 180);
               rootLayout.setPadding(
                       additionalTabletPadding,
                       defaultTabletPadding,
                       additionalTabletPadding,
                       defaultTabletPadding);
           }
        }
        // Runs on phones too; the null checks cover calls made before onCreateDialog builds the
        // pickers.
        if (termsDialog != null) {
            termsDialog.setTabletConfig();
        }
        if (filterDialog != null) {
            filterDialog.setTabletConfig();
        }
    }

    public void setTermItemsList(List<String> termItems) {
        this.termItems = termItems;
    }

    public void setFilterItemsList(List<String> filterItems) {
        this.filterItems = filterItems;
    }

    /**
     * Only stores the index; labels change when setTermsContent or setFiltersContent is called.
     * Any type other than FILTER_SELECTION, including null, sets termPosition.
     */
    public void setFilterPosition(EventType eventType, int position) {
        if (eventType == EventType.FILTER_SELECTION) {
            filterPosition = position;
        } else {
            termPosition = position;
        }
    }

    public void setTermsContent(int position) {
        // A null list, an empty list or an out-of-range position leaves the label unchanged
        // instead of throwing.
        if (termItems != null && !termItems.isEmpty() && position >= 0 && position < termItems.size()) {
            termContentView.setText(termItems.get(position));
        }
    }

    public void setFiltersContent(int position) {
        // A null list leaves the row untouched. An empty list disables the row, hides its icon and
        // shows the all-courses text. Otherwise the row is enabled, and the label is set only when
        // position is in range.
        if (filterItems != null) {
            if (filterItems.isEmpty()) {
                filterContainer.setClickable(false);
                filterIcon.setVisibility(View.GONE);
                filterContentView.setText(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses);
            } else {
                filterContainer.setClickable(true);
                filterIcon.setVisibility(View.VISIBLE);
                if (position >= 0 && position < filterItems.size())
                filterContentView.setText(filterItems.get(position));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Term and filter taps pass through the double-tap checker; the close button dismisses at
        // once.
        if (v.getId() == termContainer.getId()) {
            if (!tapChecker.isMultipleTap(v)) {
                onTermsContainerClicked();
            }
        } else if (v.getId() == filterContainer.getId()) {
            if (!tapChecker.isMultipleTap(v)) {
                onCourseFilterClicked();
            }
        } else if (v.getId() == closeButton.getId()) {
            dismiss();
        }
    }

    public void onTermsContainerClicked() {
        // termItems is passed even when null or empty, while the filter path opens only with at
        // least one item.
        termsDialog.updateData(termItems);
        termsDialog.show();
    }

    public void onCourseFilterClicked() {
        if (filterItems != null && !filterItems.isEmpty()) {
            filterDialog.updateData(filterItems);
            filterDialog.show();
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isKeyboardShown) {}

    /**
     * The listener is called from onDismiss after the superclass dismiss.
     */
    public void setOnFilterSheetDismissListener(OnFilterSheetDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnFilterSheetDismissListener {
        void onFilterSheetDismissed();
    }
}
