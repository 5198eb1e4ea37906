/*
 * Shows the description cell for a program or career highlight, with a description limited to five
 * lines, a see-all toggle, and an action button shown only for some program cells. bindView sets
 * text, image and button state by item type. It then registers a one-shot layout listener that
 * hides the toggle when the text already fits and adjusts the layout when the text is empty. Taps
 * on the toggle go to the presenter built with this view, and expandDescription and
 * shrinkDescription switch the line limit, icon and label.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v13.view.ViewCompat;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.model.module.ModuleCareerHighlight;
import com.melnofen.android.plannerdiscovery.model.module.ModuleProgramHighlight;
import com.melnofen.android.plannerdiscovery.view.presenter.DiscoverItemViewProgramOverviewPresenter;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

/**
 * This is a UI view for the program and career overview cells at the page.
 */
public class DiscoverItemViewOverviewShared extends BaseDiscoverItemView implements View.OnClickListener {

    private ImageView programImageView;
    private TextView descriptionView;
    private ViewGroup seeAllContainer;
    private TextView seeAllTextView;
    private ImageView seeAllIconView;
    private View dividerCenterView;
    private BbKitButton actionButton;

    /**
     * Built with a reference to this view when the field is initialized; onClick passes see-all
     * taps to it.
     */
    DiscoverItemViewProgramOverviewPresenter presenter = new DiscoverItemViewProgramOverviewPresenter(this);

    public DiscoverItemViewOverviewShared(Context context) {
        this(context, null);
    }

    public DiscoverItemViewOverviewShared(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverItemViewOverviewShared(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(final ItemViewData itemViewData, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        String programDescription;
        int buttonStrResId;
        // Only the two highlight types are handled. Any other type is logged and returns before
        // text, listeners or the layout check are set, so the views keep what an earlier bind
        // left.
        switch (itemViewData.getType()) {
            case VIEW_PROGRAM_HIGHLIGHT:
                ModuleProgramHighlight module = (ModuleProgramHighlight) itemViewData.getData();
                programDescription = module.getProgram().getDescriptionStr();
                // The divider is hidden on tablets and shown on phones. The default branch below
                // and the empty-description check can still hide it afterwards.
                dividerCenterView.setVisibility(DeviceUtil.isTablet(getContext()) ? View.GONE : View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                switch (module.getActionType()) {
                    case VIEW_CURRICULUM:
                        buttonStrResId = R.string.bbplanner_discover_section_program_overview_view_curriculum;
                        break;
                    case VIEW_PLANS:
                        buttonStrResId = R.string.bbplanner_discover_section_program_overview_view_plans;
                        break;
                    // Any other action type hides the divider and the button. The curriculum
                    // string is still assigned so buttonStrResId is definitely set when it is used
                    // below.
                    default:
                        Logr.debug("Plan Action maybe NONE! It's " + module.getActionType());
                        dividerCenterView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        buttonStrResId = R.string.bbplanner_discover_section_program_overview_view_curriculum;
                }
                programImageView.setImageResource(R.drawable.bbplanner_discover_masthead_programs);
                break;
            case VIEW_CAREER_HIGHLIGHT:
                ModuleCareerHighlight careerModule = (ModuleCareerHighlight) itemViewData.getData();
                programDescription = careerModule.getCareer().getDescriptionStr();
                buttonStrResId = R.string.bbplanner_discover_section_program_overview_view_curriculum;
                programImageView.setImageResource(R.drawable.bbplanner_discover_masthead_careers);
                // Career cells never show the button or divider, and the button gets no click
                // listener for them further down.
                dividerCenterView.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                break;
            default:
                Logr.error("Wrong type: " + itemViewData.getType());
                return;
        }

        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(programDescription);
        // Making the description focusable, with its own text as content description, lets a
        // screen reader stop on it as a separate element.
        descriptionView.setFocusable(true);
        descriptionView.setContentDescription(programDescription);
        // try to get layout of the description, if description line count is less than max line,
        // hide the view more button
        seeAllContainer.setVisibility(View.VISIBLE);
        // The toggle is made visible on every bind and is hidden only once the layout shows the
        // text fits, so a GONE left by an earlier, shorter description does not carry over.
        seeAllContainer.setOnClickListener(this);
        actionButton.setTitleForState(buttonStrResId, null);
        // Each bind adds a new listener. It stays attached until a pass in which the description
        // has a Layout, then removes itself, so its body runs once per bind.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = descriptionView.getLayout();
                if (layout != null) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lines = layout.getLineCount();
                    // Text fits when it has 1 to 5 lines and the last line is not ellipsized. For
                    // example, 3 lines with ellipsis count 0 hide the toggle, while 5 lines whose
                    // fifth line ends in an ellipsis keep it. More than 5 lines occur only while
                    // the limit is above 5, as after expandDescription, and then the toggle stays.
                    if (lines > 0 && lines <= 5) {
                        if (layout.getEllipsisCount(lines - 1) == 0) {
                            seeAllContainer.setVisibility(View.GONE);
                        }
                    }
                    // An empty description hides the text and the divider and sets the button's
                    // top margin from a dimension resource. requestLayout makes the new margin
                    // take effect.
                    if (StringUtil.isEmpty(descriptionView.getText().toString())) {
                        descriptionView.setVisibility(View.GONE);
                        dividerCenterView.setVisibility(View.GONE);
                        ViewGroup.LayoutParams params = actionButton.getLayoutParams();
                        if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams)params).topMargin = getResources().getDimensionPixelSize(R.dimen.bbplanner_discovery_career_program_description_vertical_margin_size);
                            actionButton.requestLayout();
                        }
                    }
                }
            }
        });
        // Only program cells get a button listener. It forwards the position and item captured by
        // this bind, and a null listener makes the tap do nothing.
        if    (itemViewData.getType() == ItemViewType.VIEW_PROGRAM_HIGHLIGHT) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(position, itemViewData);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_overview_shared;
    }

    @Override
    protected void findViews() {
        programImageView = (ImageView) findViewById(R.id.iv_program);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        seeAllContainer = (ViewGroup) findViewById(R.id.rl_see_all);
        actionButton = (BbKitButton) findViewById(R.id.action_button);
        seeAllTextView = (TextView) findViewById(R.id.tv_see_all);
        seeAllIconView = (ImageView) findViewById(R.id.iv_see_all);
        dividerCenterView = findViewById(R.id.view_divider_center);
        // Hides the see-all container and all its children from accessibility services, so screen
        // readers skip the toggle and read the focusable description, which holds the full text.
        ViewCompat.setImportantForAccessibility(seeAllContainer, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public void onClick(View view) {
        // seeAllContainer is the only view registered with this handler here, so clicks from any
        // other view are ignored.
        if (view == seeAllContainer) {
            presenter.onViewMoreClicked();
        }
    }

    /**
     * Integer.MAX_VALUE removes the line limit so the whole text shows, and the icon rotated by
     * 180 degrees and the "view less" label offer the collapse action.
     */
    public void expandDescription() {
        descriptionView.setMaxLines(Integer.MAX_VALUE);
        seeAllIconView.setRotation(180);
        seeAllTextView.setText(R.string.bbplanner_discover_section_program_overview_view_less);
    }

    public void shrinkDescription() {
        // 5 is the collapsed limit. It must stay equal to the 5 tested in bindView's layout
        // listener, or the toggle can be hidden while text is still cut off.
        descriptionView.setMaxLines(5);
        seeAllIconView.setRotation(0);
        seeAllTextView.setText(R.string.bbplanner_discover_section_program_overview_view_more);
    }
}
