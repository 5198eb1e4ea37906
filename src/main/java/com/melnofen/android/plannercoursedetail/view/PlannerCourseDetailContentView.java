/*
 * Shows a course's detail screen inside one container: a header, a description section and a
 * not-required-for-program section. It implements ContentViewer, so a caller pushes text and
 * visibility decisions in through the interface methods. Header text is forwarded to
 * PlannerCourseHeaderView, while each of the two sections is toggled as a whole group of title,
 * dividers and content. The container's size follows screen orientation. It is set once during
 * construction and again on each configuration change, and lastOrientation skips the work when
 * orientation has not changed.
 */
package com.melnofen.android.plannercoursedetail.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnofen.android.plannercoursedetail.ContentViewer;
import com.melnofen.android.plannercoursedetail.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PlannerCourseDetailContentView extends FrameLayout implements ContentViewer {
    /**
     * Parent of all inflated content. showContentView and hideContentView toggle it, and
     * updateContainerSize resizes it.
     */
    private View contentContainer;
    private PlannerCourseHeaderView header;
    private TextView descriptionTitle;
    private TextView descriptionContent;
    private View descriptionTitleDivider;
    private View descriptionContentDivider;

    private TextView notRequiredTitle;
    private TextView notRequiredContent;
    private View notRequiredTitleDivider;
    private View notRequiredContentDivider;

    /**
     * Starts as UNDEFINED so the first updateContainerSize call, made from initView, always
     * applies a size.
     */
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Every constructor ends in initView, so the view references are set before any ContentViewer
     * method can be called.
     */
    public PlannerCourseDetailContentView(@NonNull Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public PlannerCourseDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public PlannerCourseDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PlannerCourseDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // attachToRoot true adds the layout's views as children of this FrameLayout, which is why
        // findViewById on this view finds them below.
        LayoutInflater.from(context).inflate(R.layout.bbplanner_course_detail_view_content, this, true);

        contentContainer = findViewById(R.id.bbplanner_course_detail_content_container);
        // Must run after contentContainer is looked up, since it reads and replaces that view's
        // layout params.
        updateContainerSize();
        header = (PlannerCourseHeaderView) findViewById(R.id.bbplanner_course_detail_header);

        descriptionTitleDivider = findViewById(R.id.bbplanner_course_detail_course_desc_title_divider);
        descriptionTitle = (TextView) findViewById(R.id.bbplanner_course_detail_course_desc_title);
        descriptionContentDivider = findViewById(R.id.bbplanner_course_detail_course_desc_content_divider);
        descriptionContent = (TextView) findViewById(R.id.bbplanner_course_detail_course_desc_content);

        notRequiredTitleDivider = findViewById(R.id.bbplanner_course_detail_not_required_title_divider);
        notRequiredTitle = (TextView) findViewById(R.id.bbplanner_course_detail_not_required_title);
        notRequiredContentDivider = findViewById(R.id.bbplanner_course_detail_not_required_content_divider);
        notRequiredContent = (TextView) findViewById(R.id.bbplanner_course_detail_not_required_content);
    }

    @Override
    public void showContentView() {
        contentContainer.setVisibility(VISIBLE);
    }

    @Override
    public void hideContentView() {
        // GONE rather than INVISIBLE, so the hidden container takes no space in layout.
        contentContainer.setVisibility(GONE);
    }

    @Override
    public void setCourseDepartment(CharSequence departmentStr) {
        header.setDepartment(departmentStr);
    }

    @Override
    public void setCourseName(CharSequence courseSimpleDesp) {
        header.setCourseName(courseSimpleDesp);
    }

    @Override
    public void setCourseCatalogNoAndCreditText(CharSequence catalogNoAndCreditText) {
        header.setCourseCatalogNoAndCreditText(catalogNoAndCreditText);
    }

    @Override
    public void setCourseCatalogNoAndCreditContentDescription(CharSequence creditContentDescText) {
        header.setCourseCatalogNoAndCreditContentDescription(creditContentDescText);
    }

    @Override
    public String generateCreditText(String credits) {
        // Formats the credits string into the credits string resource and hands the result back to
        // the caller; no view is changed here.
        return getResources().getString(R.string.bbplanner_course_detail_page_credits, credits);
    }

    @Override
    public void setCourseDescription(CharSequence courseDescription) {
        descriptionContent.setText(courseDescription);
    }

    @Override
    public void showCourseDescription() {
        setDescriptionVisible(true);
    }

    @Override
    public void hideCourseDescription() {
        setDescriptionVisible(false);
    }

    private void setDescriptionVisible(boolean visible) {
        // The same visibility goes to the title, both dividers and the content, so the section
        // never shows partly. GONE also removes the space it took.
        int showLogo = visible ? VISIBLE : GONE;
        descriptionTitleDivider.setVisibility(showLogo);
        descriptionTitle.setVisibility(showLogo);
        descriptionContentDivider.setVisibility(showLogo);
        descriptionContent.setVisibility(showLogo);
    }

    @Override
    public void showNotRequiredForProgram() {
        setNotRequiredVisible(true);
    }

    @Override
    public void hideNotRequiredForProgram() {
        setNotRequiredVisible(false);
    }

    private void setNotRequiredVisible(boolean visible) {
        // Mirrors setDescriptionVisible for the four views of the not-required section.
        int showLogo = visible ? VISIBLE : GONE;
        notRequiredTitleDivider.setVisibility(showLogo);
        notRequiredTitle.setVisibility(showLogo);
        notRequiredContentDivider.setVisibility(showLogo);
        notRequiredContent.setVisibility(showLogo);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-checks the container size after any configuration change. The guard inside ignores
        // changes that leave orientation the same, such as a locale change.
        updateContainerSize();
    }

    private void updateContainerSize() {
        int orientation = getResources().getConfiguration().orientation;
        // Example: rotating from portrait to landscape changes orientation, so the params are
        // rewritten. A later change that stays in landscape does nothing.
        if (lastOrientation != orientation) {
            lastOrientation = orientation;
            ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
            Context context = getContext();
            // Portrait fills the parent in both directions. Otherwise the width is set to the
            // value DeviceUtil.getScreenHeight returns, while the height still fills the parent.
            if (DeviceUtil.isPortrait(context)) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = DeviceUtil.getScreenHeight(context);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // Setting the params back requests a new layout pass; changing the params object alone
            // would not request one.
            contentContainer.setLayoutParams(params);
        }
    }
}
