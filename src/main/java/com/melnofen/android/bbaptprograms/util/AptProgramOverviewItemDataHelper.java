/*
 * Builds the per-section data of a program overview page from a program bean. convertItemData
 * fills one item and picks its branch by the item's own type. Each branch sets the title and
 * fields from the bean and string resources, then the item is enabled only when its section has
 * something to show. setLastItem is then applied to the finished list and flags the innermost last
 * row of the final item for bottom-line drawing. The degree helpers map a degree type to a
 * formatted label or an icon, falling back to the associate variants, and the progress helpers
 * supply and check the completeness value.
 */
package com.melnofen.android.bbaptprograms.util;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase$AptProgramsProgramType;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataCheckList;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataCompleteness;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataMaterials;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataRelatedPrograms;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataSalary;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataTimeline;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.apt.certificate.bean.CertificateBean;
import com.melnofen.mobile.models.apt.job.bean.SalaryBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class defined to encapsulate some common functions to generate a specific item
 * data model object of program overview page.
 */
public class AptProgramOverviewItemDataHelper {

    /**
     * This function defined to set LastItem flag which used for bottom line drawing
     */
    public static void setLastItem(ArrayList<AptOverviewItemDataBase> overviewItemData){
        // The list must be non-empty, since get(size() - 1) on an empty list throws
        // IndexOutOfBoundsException. Only the final item is flagged and earlier items are left as
        // they are.
        AptOverviewItemDataBase last = overviewItemData.get(overviewItemData.size() - 1);
        // Salary and timeline items carry the flag themselves, while pathway and emphasis items
        // pass it to their last nested row; other types get no flag.
        switch (last.getType()){
            case OVERVIEW_AND_SALARY:
                AptOverviewItemDataSalary salary = (AptOverviewItemDataSalary)last;
                salary.setLastItem(true);
                break;
            case PROGRAM_TIMELINE:
                AptOverviewItemDataTimeline timeline = (AptOverviewItemDataTimeline)last;
                timeline.setLastItem(true);
                break;
            case DEGREE_PATHWAY:
                AptOverviewItemDataPathWay pathWay = (AptOverviewItemDataPathWay)last;
                // An empty certificate list leaves nothing flagged, because the pathway has no row
                // to draw a line under.
                if(CollectionUtil.isNotEmpty(pathWay.getCertificates())){
                    AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate certificate = pathWay.getCertificates().get(pathWay.getCertificates().size()-1);
                    certificate.setLastItem(true);
                }
                break;
            case OTHER_AREAS_OF_EMPHASIS:
                AptOverviewItemDataEmphasis emphasis = (AptOverviewItemDataEmphasis)last;
                // Same rule as the pathway case: the flag goes on the last sub program row, or
                // nowhere when there are none.
                if(CollectionUtil.isNotEmpty(emphasis.getSubprogramData())){
                    AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl emphasisImpl = emphasis.getSubprogramData().get(emphasis.getSubprogramData().size()-1);
                    emphasisImpl.setLastItem(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Convert a common program bean object to a item data model object.
     */
    public static void convertItemData(ProgramBaseBean program, AptOverviewItemDataBase item, Context context) {
        // A null argument returns at once without touching the item, so its earlier fields and
        // enabled state remain.
        if (program == null || item == null || context == null) {
            return;
        }

        // Set item flags
        boolean bNeedShow = false;
        // The id joins the program and emphasis ids, so a ProgramBean with its first sub program
        // and the matching SubProgramBean get the same id.
        item.setId(ProgramIdGeneratorHelper.generateProgramBaseBeanId(program));
        // Stored before the switch because the emphasis branch reads it back; an int that matches
        // no enum ordinal throws IllegalArgumentException out of this method.
        item.setProgramType(ProgramTypeHelper.getProgramType(program.getProgramType()));

        // Each branch only computes bNeedShow; a break anywhere still reaches setEnabled at the
        // end, so a branch that exits early leaves the item disabled.
        switch (item.getType()) {
            case OVERVIEW_AND_SALARY:
                AptOverviewItemDataSalary salaryItem = (AptOverviewItemDataSalary)item;
                SalaryBean salary = program.getSalary();
                if(salary != null){
                    // A median of Double.MAX_VALUE or below zero counts as no salary; when salary
                    // is null, the median and currency are not set at all.
                    bNeedShow = salary.getMedian() != Double.MAX_VALUE && salary.getMedian() >= 0;
                    salaryItem.setMedian(salary.getMedian());
                    salaryItem.setCurrencySymbol(salary.getCurrencySymbol());
                }
                // Salary validity is recorded before bNeedShow is widened, so the figure can be
                // hidden while the item stays shown: a median of -1 with a non-empty description
                // gives salaryValid false but enabled true.
                salaryItem.setSalaryValid(bNeedShow);
                bNeedShow = StringUtil.isNotEmpty(program.getDescription()) || bNeedShow;

                salaryItem.setDesc(program.getDescription());

                // Either text field alone is enough to enable the item.
                bNeedShow = StringUtil.isNotEmpty(program.getSpecialConsiderations()) || bNeedShow;
                salaryItem.setSpecialConsiderations(program.getSpecialConsiderations());

                // The feature flag only picks which title string is used and does not affect
                // visibility.
                if(FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)){
                    salaryItem.setTitle(context.getResources().getString(R.string.student_apt_program_overview_salary_item_title));
                }else{
                    salaryItem.setTitle(context.getResources().getString(R.string.student_apt_program_overview_title));
                }
                break;
            case PROGRAM_TIMELINE:
                AptOverviewItemDataTimeline timeLineItem = (AptOverviewItemDataTimeline)item;
                List<TimelineBean> timeLineBeans = program.getTimelineOptions();
                // A single timeline option is only shown when its type is a known timeline type
                if(CollectionUtil.isNotEmpty(timeLineBeans)){
                    // With one option, it counts only if its type equals value() of some
                    // BbProgramTimelineType; with two or more, the item is shown without checking
                    // types. A null or empty list starts hidden.
                    if(CollectionUtil.size(program.getTimelineOptions()) == 1){
                        TimelineBean timeLineBean = timeLineBeans.get(0);
                        int type = timeLineBean.getType();
                        bNeedShow = false;
                        BbAptConstantEnum.BbProgramTimelineType[] BbProgramTimelineTypes = BbAptConstantEnum.BbProgramTimelineType.values();
                        // The loop has no break, but it only ever sets true, so any one match is
                        // enough.
                        for(int i = 0; i < BbProgramTimelineTypes.length; ++i){
                            if(type == BbProgramTimelineTypes[i].value()){
                                bNeedShow = true;
                            }
                        }
                    }else{
                        bNeedShow = true;
                    }
                }else{
                    bNeedShow = false;
                }

                // The options are passed even when bNeedShow is false, so a disabled item still
                // holds the data.
                timeLineItem.setTimeLines(program.getTimelineOptions(), context);
                timeLineItem.setTitle(context.getString(R.string.student_apt_program_overview_timeline_title));

                // A fixed pace with an estimate from 0 up to but not including Integer.MAX_VALUE
                // enables the item on its own, even with no timeline options; for example
                // isFixedPace true with 2 years shows it.
                if (program.isFixedPace() && program.getEstNumOfYearToGrad() != Integer.MAX_VALUE && program.getEstNumOfYearToGrad() >= 0) {
                    timeLineItem.setFixedPace(program.getEstNumOfYearToGrad());
                    bNeedShow = true;
                }
                break;
            case DEGREE_PATHWAY:
                AptOverviewItemDataPathWay pathWayItem = (AptOverviewItemDataPathWay)item;
                pathWayItem.setTitle(context.getString(R.string.student_apt_program_overview_pathway_item_title));
                // Cleared first so that converting the same item again rebuilds the certificate
                // list instead of adding to it.
                pathWayItem.getCertificates().clear();

                // The index runs over the full pathway, null entries included, and those entries
                // are skipped but still take up positions.
                for(int i = 0; i < program.getPathway().size(); ++i){ // Iterate over the degree program pathway
                    CertificateBean certificateBean = program.getPathway().get(i);
                    if(certificateBean != null){
                        AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate certificate = new AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate(pathWayItem.getType());
                        // First and last come from the position in the pathway, not among the
                        // added certificates: with [null, A, B], A is not marked first because its
                        // index is 1.
                        certificate.setFirst(i == 0);
                        certificate.setLast(i == program.getPathway().size() - 1);
                        // ASSOCIATE is set as the fallback; the next line replaces it only when
                        // getCertType() indexes into the enum values.
                        certificate.setBbProgramsDegreeType(BbAptConstantEnum.BbProgramDegreeType.ASSOCIATE);
                        // A cert type below zero or past the last enum constant throws here; the
                        // exception is logged, and the certificate keeps ASSOCIATE and is still
                        // added.
                        try {
                            certificate.setBbProgramsDegreeType(BbAptConstantEnum.BbProgramDegreeType.values()[certificateBean.getCertType()]);
                        } catch (ArrayIndexOutOfBoundsException exception) {
                            Logr.error(AptProgramOverviewItemDataHelper.class.getSimpleName(), "cert type invalid !!!");
                        }
                        certificate.setLabel(certificateBean.getLabel());
                        certificate.setCredits(certificateBean.getCredits());
                        pathWayItem.getCertificates().add(certificate);
                    }
                }

                // Shown only if at least one non-null certificate was added.
                bNeedShow = CollectionUtil.isNotEmpty(pathWayItem.getCertificates());
                break;
            case OTHER_AREAS_OF_EMPHASIS:
                AptOverviewItemDataEmphasis emphasisItem = (AptOverviewItemDataEmphasis)item;
                emphasisItem.setTitle(context.getString(R.string.student_apt_program_overview_emphasis_item_title));
                // A plain ProgramBean, or a sub program without a parent program, leaves the item
                // disabled with only its default title.
                if(!(program instanceof SubProgramBean)){
                    break;
                }

                ProgramBean parentProgram = ((SubProgramBean) program).getProgram();
                if(parentProgram == null){
                    break;
                }

                // Use different sub item data for EMPHASIS(otherEmphases) and TRACKS(alternativeTracks) list
                List<SubProgramBean> otherList = null;
                // The program type set earlier from the bean picks the list: EMPHASIS reads the
                // other emphases and TRACKS reads the alternative tracks, and the title follows
                // that choice. Any other type, or an empty matching list, adds nothing.
                AptOverviewItemDataBase$AptProgramsProgramType type = emphasisItem.getProgramType();
                List<SubProgramBean> otherEmphases = ((SubProgramBean) program).getOtherEmphases();
                List<SubProgramBean> alternativeTracks = ((SubProgramBean) program).getAlternativeTracks();
                if(type == AptOverviewItemDataBase$AptProgramsProgramType.EMPHASIS && CollectionUtil.isNotEmpty(otherEmphases)){
                    otherList = otherEmphases;
                    emphasisItem.setTitle(context.getString(R.string.student_apt_program_overview_emphasis_item_title));
                }else if(type == AptOverviewItemDataBase$AptProgramsProgramType.TRACKS && CollectionUtil.isNotEmpty(alternativeTracks)){
                    otherList = alternativeTracks;
                    emphasisItem.setTitle(context.getString(R.string.student_apt_program_overview_tracks_item_title));
                }
                if(CollectionUtil.isNotEmpty(otherList)){
                    // The parent program's name is used as the program name on every row and as
                    // the title of the first row.
                    String parentId = parentProgram.getName();

                    // The first row stands for the parent program itself, ahead of the sibling sub
                    // programs.
                    AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl itemSelf = new AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl(emphasisItem);
                    itemSelf.setProgramName(parentId);
                    itemSelf.setTitle(parentId);
                    emphasisItem.addEmphasesDatas(itemSelf);

                    // Iterate over all of the emphases in a given based program
                    int degree = BbAptConstantEnum.BbProgramDegreeType.ASSOCIATE.ordinal();
                    // Each sibling becomes one row after the parent row, so three siblings give
                    // four rows in all.
                    for (int i = 0; i < otherList.size(); ++i) {
                        String subProgramId = "";
                        AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl other = new AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl(emphasisItem);
                        SubProgramBean subProgramBean = otherList.get(i);
                        other.setTitle(subProgramBean.getName());
                        other.setProgramName(parentId);
                        // Without a parent program, the row keeps an empty program id and the
                        // degree left from the previous sibling, or the ASSOCIATE ordinal for the
                        // first sibling.
                        if (subProgramBean.getProgram() != null) {
                            degree = subProgramBean.getProgram().getDegree();
                            subProgramId = subProgramBean.getProgram().getId();
                        }
                        other.setProgramId(subProgramId);
                        // The degree value is passed as the icon type.
                        other.setIconType(degree);
                        other.setSubprogramId(subProgramBean.getId());
                        emphasisItem.addEmphasesDatas(other);
                    }
                    bNeedShow = true;
                }
                break;
            case COMPLETENESS_STATEMENT:
                AptOverviewItemDataCompleteness completenessItem = (AptOverviewItemDataCompleteness)item;
                // Visibility and the stored progress both come from getProgramProgress, so a value
                // outside 0 to 1, or a program with an empty id, is stored but hidden.
                bNeedShow = isProgramProgressValid(program);
                completenessItem.setProgress(getProgramProgress(program));
                break;
            case APPLICATION_CHECKLIST:
                AptOverviewItemDataCheckList checkListItem = (AptOverviewItemDataCheckList)item;
                // These three sections only get an empty title here; bNeedShow stays false, so
                // each of them is disabled.
                checkListItem.setTitle("");
                break;
            case RELATED_PROGRAMS:
                AptOverviewItemDataRelatedPrograms relatedProgramsItem = (AptOverviewItemDataRelatedPrograms)item;
                relatedProgramsItem.setTitle("");
                break;
            case REQUIRED_MATERIALS:
                AptOverviewItemDataMaterials requiredMaterialsItem = (AptOverviewItemDataMaterials)item;
                requiredMaterialsItem.setTitle("");
                break;
            default:
                break;
        }

        item.setEnabled(bNeedShow);
    }

    /**
     * Helper function to get display string by given Degree type
     */
    public static SpannableString getStringByDegree(String emphasisName, BbAptConstantEnum.BbProgramDegreeType degreeType, Context context){
        int stringId;
        // An unknown degree type logs a warning and falls back to the associate string, so any
        // non-null type yields a resource id.
        switch (degreeType){
            case CERTIFICATE:
                stringId = R.string.student_apt_program_overview_degree_certificate;
                break;
            case ASSOCIATE:
                stringId = R.string.student_apt_program_overview_degree_associate;
                break;
            case TECHNICAL_DIPLOMA:
                stringId = R.string.student_apt_program_overview_degree_technical_diploma;
                break;
            default:
                Logr.warn(AptProgramOverviewItemDataHelper.class.getSimpleName(), "type not found, use default string");
                stringId = R.string.student_apt_program_overview_degree_associate;
                break;
        }
        String degreeString;
        // Each degree string takes one format argument, and a null emphasis name is replaced by an
        // empty string.
        if (emphasisName != null) {
            degreeString = context.getResources().getString(stringId, emphasisName);
        } else {
            degreeString = context.getResources().getString(stringId, "");
        }
        Typeface boldFont = BbFontTypeFaceUtil.getTypeFace(context, FontFamily.OPEN_SANS, FontStyle.BOLD);
        BbTypefaceSpan boldFontWithTypeFace = new BbTypefaceSpan("", boldFont);
        SpannableString spannableString = BbSpannableStringUtil.getString(degreeString, context,
                new BbSpannableStringUtil.TagAndSpanObject(new BbSpannableStringUtil.TagPair("<b>", "</b>"), boldFontWithTypeFace));
        return spannableString;
    }

    /**
     * Helper function to get display icon res id by given Degree type
     */
    public static int getIconResIdByDegree(BbAptConstantEnum.BbProgramDegreeType awardLevel){
        int iconRes = 0;
        // Same mapping and associate fallback as getStringByDegree, so a degree's icon matches its
        // label.
        switch (awardLevel){
            case CERTIFICATE:
                iconRes = R.drawable.apt_icons_certification;
                break;
            case ASSOCIATE:
                iconRes = R.drawable.apt_icons_associate_degree;
                break;
            case TECHNICAL_DIPLOMA:
                iconRes = R.drawable.apt_icons_technical_diploma;
                break;
            default:
                Logr.warn(AptProgramOverviewItemDataHelper.class.getSimpleName(), "type not found, use default icon");
                iconRes = R.drawable.apt_icons_associate_degree;
                break;
        }
        return iconRes;
    }

    /**
     * Helper function to get the program progress, or -1 for a null program.
     */
    public static double getProgramProgress(ProgramBaseBean programBaseBean){
        // -1 is returned for a null program and lies outside the 0 to 1 range that
        // isProgramProgressValid accepts.
        double progress = -1;
        if(programBaseBean == null){
            Logr.error(AptProgramOverviewItemDataHelper.class.getCanonicalName(), "invalid program obj");
            return progress;
        }
        progress = programBaseBean.getProgress();
        // For a ProgramBean with sub programs, the first sub program's progress replaces the
        // program's own: a program at 0.2 whose first sub program is at 0.6 returns 0.6.
        if(programBaseBean instanceof ProgramBean){
            ProgramBean programBean = (ProgramBean)programBaseBean;
            if(CollectionUtil.isNotEmpty(programBean.getSubPrograms())){
                progress = programBean.getSubPrograms().get(0).getProgress();
            }
        }
        return progress;
    }

    /**
     * Helper function to check program completeness is valid or not
     */
    public static boolean isProgramProgressValid(ProgramBaseBean programBaseBean){
        // The null check comes first, so a null program returns false without calling
        // getProgramProgress. For example, progress 0.5 with id "abc" passes, while progress 1.2
        // or an empty id fails.
        return programBaseBean != null && (getProgramProgress(programBaseBean) >= 0 && getProgramProgress(programBaseBean) <= 1) && !TextUtils.isEmpty(programBaseBean.getId());
    }
}
