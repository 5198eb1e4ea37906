/*
 * Shows a salary summary cell: a header, a content text and a percentage bar, all computed from a
 * ModuleSalary by DiscoverItemViewSalaryUtils. bindView hides the cell when the data is null. It
 * also removes the cell's graphic and axis labels from accessibility and makes the cell focusable,
 * so a screen reader does not stop on each part.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v13.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.model.module.ModuleSalary;
import com.melnofen.android.plannerdiscovery.utils.DiscoverItemViewSalaryUtils;
import com.melnofen.android.plannerdiscovery.view.salary.PercentageImageLayout;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

/**
 * This is a UI view for showing the salary item at the page.
 */
public class DiscoverItemViewSalary extends BaseDiscoverItemView {

    private TextView headerTitleView;
    private PercentageImageLayout distributionLayout;
    private TextView contentView;
    private View middleDividerView;

    public DiscoverItemViewSalary(Context context) {
        super(context);
    }

    public DiscoverItemViewSalary(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverItemViewSalary(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(final ItemViewData itemViewData, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        final ModuleSalary bean = (ModuleSalary) itemViewData.getData();
        // Null data collapses the cell, and the else branch restores VISIBLE for a later bind with
        // data. itemViewData itself must be non-null.
        if (bean == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            headerTitleView.setText(DiscoverItemViewSalaryUtils.formatDiscoverSalaryToHeaderString(getContext(), bean));
            contentView.setText(DiscoverItemViewSalaryUtils.formatDiscoverSalaryToStringContent(getContext(), bean));
            // The bar's foreground share comes from the same bean as both texts, so all three stay
            // consistent.
            distributionLayout.setForegroundPercentage(DiscoverItemViewSalaryUtils.getPercentageFromBean(bean));
            // The middle divider shows only on phones.
            middleDividerView.setVisibility(DeviceUtil.isTablet(getContext()) ? View.GONE : View.VISIBLE);
            // The population label, the distribution graphic and every child of the salary axis
            // group are excluded from accessibility.
            ViewCompat.setImportantForAccessibility(findViewById(R.id.tv_population), ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewCompat.setImportantForAccessibility(distributionLayout, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewGroup groupView = (ViewGroup) findViewById(R.id.layout_salary_x);
            // The loop covers whatever children the group holds at bind time; an empty group skips
            // it.
            for (int i = 0; i < groupView.getChildCount(); ++i) {
                ViewCompat.setImportantForAccessibility(groupView.getChildAt(i), ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            // Making the cell focusable lets a screen reader stop on it as one element.
            setFocusable(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_salary;
    }

    @Override
    protected void findViews() {
        headerTitleView = (TextView)findViewById(R.id.tv_salary_header_title);
        distributionLayout = (PercentageImageLayout)findViewById(R.id.layout_salary_distribution);
        contentView = (TextView)findViewById(R.id.tv_salary_content);
        middleDividerView = findViewById(R.id.view_divide_middle);
    }
}
