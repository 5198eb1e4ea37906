/*
 * Builds the expanded Timeline cell, which shows how long a program takes at a chosen pace.
 * inflateView inflates the layout, sets up the slider once and renders the disclaimer. setViewImpl
 * runs on every bind and uses either slider mode (more than one option and no fixed pace) or
 * static mode (a fixed pace, or a single option). In slider mode, slider callbacks write the
 * chosen option back into the shared AptOverviewItemDataTimeline and refresh the subtitle and the
 * three figures, so a later bind can restore that choice. mContentView must already be set by
 * inflateView before setViewImpl runs.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil.TagAndSpanObject;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil.TagPair;
import com.melnofen.android.BbKit.view.BbSeekBar;
import com.melnofen.android.BbKit.view.BbSeekBar.BbSeekBarOptionData;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataTimeline;

/**
 * The expanded overview cell detail view for program Timeline.
 */
public class AptProgramOverviewExpandedViewProgramTimeline extends AptProgramOverviewExpandedBaseView implements BbSeekBar.OnBbSeekBarChangeListener {

    public AptProgramOverviewExpandedViewProgramTimeline(Context context, AptOverviewItemDataTimeline data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {
        AptOverviewItemDataTimeline data = (AptOverviewItemDataTimeline) getData();
        // The same view may be bound again, so a fixed-pace layout from earlier data is undone here.
        showPaceDetailsLayout();

        // Chooses the mode. For example, three options and a null fixed pace use the slider; one
        // option, or any number of options with a fixed pace, use static mode.
        if (data.getBbSeekBarOptionData().size() > 1 && data.getFixedPace() == null) {
            TextView bbSeekBarInstructionText = (TextView) findViewById(R.id.bb_seek_bar_instruction);
            bbSeekBarInstructionText.setText(R.string.student_apt_program_overview_timeline_give_time_school);
            findViewById(R.id.bb_seek_bar_info_container).setVisibility(View.VISIBLE);
            BbSeekBar bbSeekBar = (BbSeekBar) findViewById(R.id.bb_seek_bar_animation_container);
            bbSeekBar.setOptions(data.getBbSeekBarOptionData());
            // Restores the option stored by an earlier slider event so the thumb reappears where
            // the user left it; otherwise the first option's fraction is used.
            if (data.getSelectedSeekBarOptionData() != null) {
                bbSeekBar.setProgress(data.getSelectedSeekBarOptionData().getFraction());
            } else {
                bbSeekBar.setProgress(data.getBbSeekBarOptionData().get(0).getFraction());
            }
        } else {
            TextView bbSeekBarInstructionText = (TextView) findViewById(R.id.bb_seek_bar_instruction);
            // In static mode the instruction switches to the one-pace text and the slider's
            // container is hidden.
            bbSeekBarInstructionText.setText(R.string.student_apt_program_overview_timeline_one_pace);
            findViewById(R.id.bb_seek_bar_info_container).setVisibility(View.GONE);
            // A fixed pace takes precedence over the options. With neither a fixed pace nor any
            // options, the three figures keep whatever text they already had.
            if (data.getFixedPace() != null) {
                showFixedPaceLayout();
            } else if (CollectionUtil.isNotEmpty(data.getBbSeekBarOptionData())) {
                updateTimeDetails(data.getBbSeekBarOptionData().get(0));
            }
            // With a fixed pace only the years label is reset; the per-week and per-term labels
            // stay hidden by showFixedPaceLayout.
            updateCopyLabels(data.getFixedPace() != null);
        }

        // The bottom border is shown only on the last item, so stacked cells do not draw doubled
        // borders.
        if (data.isLastItem()) {
            mContentView.findViewById(R.id.apt_program_overview_expanded_item_view_timeline_border_bottom).setVisibility(View.VISIBLE);
        } else {
            mContentView.findViewById(R.id.apt_program_overview_expanded_item_view_timeline_border_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    public void inflateView() {
        // The inflated layout becomes mContentView, which every later lookup in this class goes
        // through.
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_program_overview_expanded_item_view_timeline, mRootView);
        // Default labels are set here, before the first bind, so the copy is filled in even if no
        // option is ever applied.
        updateCopyLabels(false);
        inflateRootView();
        setUpDisclaimer();
    }

    /**
     * Slider setup that is independent of the data and runs once per inflation. Registering this
     * view as the listener routes every slider event to the callbacks below, and auto-jump makes a
     * released thumb snap to an option.
     */
    private void inflateRootView() {
        BbSeekBar bbSeekBar = (BbSeekBar) mContentView.findViewById(R.id.bb_seek_bar_animation_container);
        bbSeekBar.setScaleColor(getContext().getResources().getColor(R.color.white));
        bbSeekBar.setScaleWidth(getContext().getResources().getDimensionPixelSize(R.dimen.apt_program_overview_timeline_seek_bar_scale_width));
        bbSeekBar.setOnBbSeekBarChangeListener(this);
        bbSeekBar.setAutoScaleFirstLevelValue(0.1f);
        bbSeekBar.setOptionsTextFontFamilyAndStyle(FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD_ITALIC);
        bbSeekBar.setAutoJumpToNearestOption(true);
        bbSeekBar.setSecondProgressPadding(getResources().getDimensionPixelSize(R.dimen.apt_program_overview_expanded_item_view_timeline_seekbar_second_progress_left_right_padding),
                getResources().getDimensionPixelSize(R.dimen.apt_program_overview_expanded_item_view_timeline_seekbar_second_progress_top_padding),
                getResources().getDimensionPixelSize(R.dimen.apt_program_overview_expanded_item_view_timeline_seekbar_second_progress_left_right_padding),
                getResources().getDimensionPixelSize(R.dimen.apt_program_overview_expanded_item_view_timeline_seekbar_second_progress_bottom_padding));
        bbSeekBar.setSliderHeight(R.dimen.apt_program_overview_expanded_item_view_timeline_seekbar_slider_height);
    }

    /**
     * The disclaimer string is split on <b>…</b> tags, and the tagged text gets a bold Open Sans
     * typeface span through BbSpannableStringUtil.
     */
    private void setUpDisclaimer() {
        String disclaimerText = mContext.getResources()
                .getString(R.string.student_apt_program_overview_timeline_disclaimer);
        Typeface bold = BbFontTypeFaceUtil.getTypeFace(mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
        TagAndSpanObject sectionTagPair = new TagAndSpanObject(
                new TagPair("<b>", "</b>"),
                new BbTypefaceSpan("", bold));

        TextView disclaimerTextView = (TextView) mContentView.findViewById(R.id.bb_overview_disclaimer);
        disclaimerTextView.setText(BbSpannableStringUtil.getString(disclaimerText, mContext, sectionTagPair));
    }

    @Override
    public void onProgressChanged(BbSeekBar bbSeekBar, int progress, boolean fromUser) {
        // This runs only when fromUser is false, which includes the setProgress calls in setViewImpl. A
        // selection made by touch is stored in onStopTrackingTouch instead.
        if (!fromUser) {
            AptOverviewItemDataTimeline data = (AptOverviewItemDataTimeline) getData();
            // This maps progress to the nearest option, so the stored selection is always one of the
            // slider's options.
            BbSeekBar.BbSeekBarOptionData nearestOption = bbSeekBar.getNearestOption(progress);
            // The selection is stored first and then shown, so the data and the visible subtitle
            // and figures agree.
            data.setSelectedSeekBarOptionData(nearestOption);
            updateSubTitle(nearestOption);
            updateTimeDetails(nearestOption);
        }
    }

    @Override
    public void onStartTrackingTouch(BbSeekBar bbSeekBar) {
        // No-op
    }

    @Override
    public void onStopTrackingTouch(BbSeekBar bbSeekBar, BbSeekBar.BbSeekBarOptionData bbSeekBarOptionData) {
        AptOverviewItemDataTimeline data = (AptOverviewItemDataTimeline) getData();
        data.setSelectedSeekBarOptionData(bbSeekBarOptionData);
        updateSubTitle(bbSeekBarOptionData);
        updateTimeDetails(bbSeekBarOptionData);
    }

    @Override
    public void onOptionSelected(BbSeekBar.BbSeekBarOptionData bbSeekBarOptionData, int progress) {
        // No-op
    }

    /**
     * Sets the label text for the figures. isFixedPace true skips the per-week and per-term
     * labels, because the fixed-pace layout hides them.
     */
    private void updateCopyLabels(boolean isFixedPace) {
        if (!isFixedPace) {
            ((TextView) mContentView.findViewById(R.id.bb_hours_per_week_copy)).setText(R.string.student_apt_program_overview_timeline_work_per_week);
            ((TextView) mContentView.findViewById(R.id.bb_classes_per_semester_copy)).setText(R.string.student_apt_program_overview_timeline_class_per_term);
        }
        ((TextView) mContentView.findViewById(R.id.bb_years_to_graduation_copy)).setText(R.string.student_apt_program_overview_timeline_years_to_graduation);
    }

    /**
     * Hides four value and label views and four divider lines, leaving only years to graduation,
     * which is filled from the fixed pace. It must be called only when getFixedPace() is non-null,
     * as the check in setViewImpl ensures.
     */
    private void showFixedPaceLayout() {
        AptOverviewItemDataTimeline data = (AptOverviewItemDataTimeline) getData();
        ((TextView) mContentView.findViewById(R.id.bb_hours_per_week_copy)).setVisibility(View.GONE);
        ((TextView) mContentView.findViewById(R.id.bb_classes_per_semester_copy)).setVisibility(View.GONE);
        ((TextView) mContentView.findViewById(R.id.bb_hours_per_week)).setVisibility(View.GONE);
        ((TextView) mContentView.findViewById(R.id.bb_classes_per_semester)).setVisibility(View.GONE);
        mContentView.findViewById(R.id.bb_classes_per_semester_line).setVisibility(View.GONE);
        mContentView.findViewById(R.id.bb_hours_per_week_line).setVisibility(View.GONE);
        mContentView.findViewById(R.id.bb_hours_per_week_copy_line).setVisibility(View.GONE);
        mContentView.findViewById(R.id.bb_classes_per_semester_copy_line).setVisibility(View.GONE);
        ((TextView) mContentView.findViewById(R.id.bb_years_to_graduation)).setText(String.valueOf(data.getFixedPace().getYearToGraduation()));
    }

    /**
     * Shows the per-week and per-term values, labels and dividers that showFixedPaceLayout hides.
     */
    private void showPaceDetailsLayout() {
        mContentView.findViewById(R.id.bb_hours_per_week_copy).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_classes_per_semester_copy).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_hours_per_week).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_classes_per_semester).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_classes_per_semester_line).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_hours_per_week_line).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_hours_per_week_copy_line).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.bb_classes_per_semester_copy_line).setVisibility(View.VISIBLE);
    }

    /**
     * Fills the three figures from getTimeDetailInfo for the given option: index 0 is classes per
     * semester, 1 is hours per week, and 2 is years to graduation. A null array or one shorter
     * than three leaves all three unchanged; entries past index 2 are ignored.
     */
    private void updateTimeDetails(BbSeekBarOptionData dataOption) {
        AptOverviewItemDataTimeline data = (AptOverviewItemDataTimeline) getData();
        String[] timeInfo = data.getTimeDetailInfo(dataOption, getContext());

        if (timeInfo != null && timeInfo.length >= 3) {
            ((TextView) mContentView.findViewById(R.id.bb_hours_per_week)).setText(timeInfo[1]);
            ((TextView) mContentView.findViewById(R.id.bb_classes_per_semester)).setText(timeInfo[0]);
            ((TextView) mContentView.findViewById(R.id.bb_years_to_graduation)).setText(timeInfo[2]);
        }
    }

    /**
     * The subtitle shows the option's selected text and is updated only from slider events, not
     * from static mode.
     */
    private void updateSubTitle(BbSeekBarOptionData optionData) {
        ((TextView) mContentView.findViewById(R.id.bb_overview_sub_title)).setText(optionData.getSelectedText());
    }
}
