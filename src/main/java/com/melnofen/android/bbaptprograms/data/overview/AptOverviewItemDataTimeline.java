/*
 * Turns timeline records into seek-bar options with localized labels, remembers the selected
 * option, and maps a selected option back to three fixed detail strings. setTimeLines must run
 * first: until it does, the option list is null, getTimeDetailInfo returns null and mergeData
 * throws. The option label links these steps, since it is written from string resources and later
 * matched against the same resources to recover the pace. A fixed-pace holder built from an int
 * type can also be attached.
 */
package com.melnofen.android.bbaptprograms.data.overview;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbSeekBar;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;

public class AptOverviewItemDataTimeline extends AptOverviewItemDataBase {
    /**
     * These are slots of the array from getTimeDetailInfo, whose length is DETAIL_INFO_SIZE; for
     * MODERATE, slot 0 holds "4-5", slot 1 holds "36+" and slot 2 holds "3".
     */
    public static final int CLASSES_PER_SEMESTER_INDEX = 0;
    public static final int HOURS_OF_CLASSES_PER_WEEK_INDEX = 1;
    public static final int YEARS_TO_GRADUATION = 2;
    public static final int DETAIL_INFO_SIZE = 3;
    /**
     * Replaces any earlier fixed-pace holder with a new one; the field stays null until this is
     * first called.
     */
    public void setFixedPace(int type) {
        this.fixedPace = new AptFixedPaceData(type);
    }

    private AptFixedPaceData fixedPace;

    public AptFixedPaceData getFixedPace() {
        return fixedPace;
    }

    /**
     * Null until setTimeLines first gets a non-null list; after that the same list instance is
     * cleared and refilled.
     */
    private ArrayList<BbSeekBar.BbSeekBarOptionData> bbSeekBarOptionData;
    /**
     * After mergeData this may refer to an object owned by another item, and it is reset to null
     * whenever setTimeLines rebuilds the options.
     */
    private BbSeekBar.BbSeekBarOptionData selectedSeekBarOptionData;

    public AptOverviewItemDataTimeline(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }

    public  ArrayList<BbSeekBar.BbSeekBarOptionData> getBbSeekBarOptionData() {
        return bbSeekBarOptionData;
    }

    public BbSeekBar.BbSeekBarOptionData getSelectedSeekBarOptionData(){
        return selectedSeekBarOptionData;
    }

    public void setSelectedSeekBarOptionData(BbSeekBar.BbSeekBarOptionData data){
        selectedSeekBarOptionData = data;
    }

    // Takes over the other item's selection only when both hold the same set of option texts.
    @Override
    public void mergeData(AptOverviewItemDataBase data){
        // Throws ClassCastException unless data is a timeline item, and NullPointerException if
        // either item's option list is still null.
        final AptOverviewItemDataTimeline target = (AptOverviewItemDataTimeline)data;
        if(target.getBbSeekBarOptionData().size() == getBbSeekBarOptionData().size()){
            // Only checks that each target text occurs locally, so with duplicates, such as local
            // texts [A, B] and target texts [A, A], the selection is still taken.
            for(BbSeekBar.BbSeekBarOptionData targetData : target.getBbSeekBarOptionData()){
                boolean isFound = false;
                for(BbSeekBar.BbSeekBarOptionData localData : getBbSeekBarOptionData()){
                    if(targetData.getText().equals(localData.getText())){
                        isFound = true;
                    }
                }

                if(!isFound){
                    return;
                }
            }
            // Copies the target's selection reference as it is, possibly null; it is not swapped
            // for the matching local option object.
            selectedSeekBarOptionData = ((AptOverviewItemDataTimeline)data).selectedSeekBarOptionData;
        }
    }

    /**
     * Returns null when the options are null or empty, or when selectData's text matches none of
     * the four labels. selectData must be non-null, but it need not be one of this item's options.
     */
    public String[] getTimeDetailInfo(BbSeekBar.BbSeekBarOptionData selectData, Context context) {
        String[] result = null;
        if (!CollectionUtil.isEmpty(bbSeekBarOptionData)) {
            result = new String[DETAIL_INFO_SIZE];
            // Matching is by label text against the given context's resources, so a context whose
            // strings differ from those used in setTimeLines yields null.
            BbAptConstantEnum.BbProgramTimelineType timelineType = resolveTimelineType(selectData.getText(), context);
            if (timelineType == null) {
                return null;
            }
            switch (timelineType) {
                case  VERY_LIGHT:
                    result[HOURS_OF_CLASSES_PER_WEEK_INDEX] = "18+";
                    result[CLASSES_PER_SEMESTER_INDEX] = "1-2";
                    result[YEARS_TO_GRADUATION] = "5+";
                    break;
                case  LIGHT:
                    result[HOURS_OF_CLASSES_PER_WEEK_INDEX] = "24+";
                    result[CLASSES_PER_SEMESTER_INDEX] = "2-4";
                    result[YEARS_TO_GRADUATION] = "4";
                    break;
                case  MODERATE:
                    result[HOURS_OF_CLASSES_PER_WEEK_INDEX] = "36+";
                    result[CLASSES_PER_SEMESTER_INDEX] = "4-5";
                    result[YEARS_TO_GRADUATION] = "3";
                    break;
                case  FULL:
                    result[HOURS_OF_CLASSES_PER_WEEK_INDEX] = "45+";
                    result[CLASSES_PER_SEMESTER_INDEX] = "5-7";
                    result[YEARS_TO_GRADUATION] = "2";
                    break;
                default:
                    return null;
            }
        }
        return result;
    }

    /**
     * Tests the four labels in order and returns the first match, or null if none matches; a null
     * text throws NullPointerException.
     */
    private BbAptConstantEnum.BbProgramTimelineType resolveTimelineType(String text, Context context) {
        BbAptConstantEnum.BbProgramTimelineType resultType = null;
        if (text.equals(context.getResources().getString(R.string.student_apt_program_overview_timeline_very_light))) {
            resultType = BbAptConstantEnum.BbProgramTimelineType.VERY_LIGHT;
        } else if (text.equals(context.getResources().getString(R.string.student_apt_program_overview_timeline_light))) {
            resultType = BbAptConstantEnum.BbProgramTimelineType.LIGHT;
        } else if (text.equals(context.getResources().getString(R.string.student_apt_program_overview_timeline_moderate))) {
            resultType = BbAptConstantEnum.BbProgramTimelineType.MODERATE;
        } else if (text.equals(context.getResources().getString(R.string.student_apt_program_overview_timeline_full))) {
            resultType = BbAptConstantEnum.BbProgramTimelineType.FULL;
        }
        return resultType;
    }

    /**
     * A null list is ignored and keeps the old options and selection; any non-null list, even an
     * empty one, first clears both.
     */
    public void setTimeLines(ArrayList<TimelineBean> timelineBeens, Context context) {
        if (timelineBeens != null) {
            selectedSeekBarOptionData = null;
            if (bbSeekBarOptionData == null){
                bbSeekBarOptionData = new ArrayList<>();
            } else{
                bbSeekBarOptionData.clear();
            }
            if (CollectionUtil.isNotEmpty(timelineBeens)) {
                for(int i = 0; i < timelineBeens.size(); i++) {
                    BbSeekBar.BbSeekBarOptionData data = new BbSeekBar.BbSeekBarOptionData();
                    // The type is used as an ordinal into the timeline enum; a value outside its
                    // range, including a negative one, is logged and that record is skipped.
                    int type = timelineBeens.get(i).getType();
                    BbAptConstantEnum.BbProgramTimelineType timelineType = null;
                    try {
                        timelineType = BbAptConstantEnum.BbProgramTimelineType.values()[type];
                    } catch(IndexOutOfBoundsException exception){
                        Logr.error(getClass().getSimpleName(), "BbProgramsTimelineType invalid !!! " + type);
                    }
                    if (timelineType != null) {
                        // The label set here is what resolveTimelineType later matches, so both
                        // places must use the same string ids. If the enum holds other constants,
                        // their option is still added, with no text set.
                        switch (timelineType) {
                            case VERY_LIGHT:
                                data.setText(context.getResources().getString(R.string.student_apt_program_overview_timeline_very_light));
                                data.setSelectedText(context.getResources().getString(R.string.student_apt_program_overview_timeline_very_light_schedule));
                                break;
                            case LIGHT:
                                data.setText(context.getResources().getString(R.string.student_apt_program_overview_timeline_light));
                                data.setSelectedText(context.getResources().getString(R.string.student_apt_program_overview_timeline_light_schedule));
                                break;
                            case MODERATE:
                                data.setText(context.getResources().getString(R.string.student_apt_program_overview_timeline_moderate));
                                data.setSelectedText(context.getResources().getString(R.string.student_apt_program_overview_timeline_moderate_schedule));
                                break;
                            case FULL:
                                data.setText(context.getResources().getString(R.string.student_apt_program_overview_timeline_full));
                                data.setSelectedText(context.getResources().getString(R.string.student_apt_program_overview_timeline_full_schedule));
                                break;
                        }
                        bbSeekBarOptionData.add(data);
                    }
                }
            }
        }
    }
}
