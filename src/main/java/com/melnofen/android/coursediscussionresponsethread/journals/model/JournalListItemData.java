/*
 * Builds list row data for a journal screen on top of BbKitListItemData. Each row carries a
 * JournalListItemType tag plus its own enable, clickable, expanded and id state. Static factories
 * build three kinds of row (due date, grading criteria and max score); each sets a medium icon and
 * primary text from string resources, and the grading criteria row also adds a highlighted italic
 * hint as secondary info.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

import android.content.res.Resources;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.Calendar;

public class JournalListItemData extends BbKitListItemData
{

    /**
     * New rows start enabled and clickable, with contentExpanded false and id null.
     */
    public JournalListItemData(JournalListItemType threadListItemType)
    {
        this.threadListItemType = threadListItemType;
        enable = true;
        clickable = true;
    }

    /**
     * The due date is read as epoch milliseconds and converted through Calendar to a Date; 0 means
     * there is no due date.
     */
    public static JournalListItemData createListItemDataForDueDate(long dueDate, Resources resources)
    {
        JournalListItemData journalListItemData = new JournalListItemData(JournalListItemType.DUE_DATE);
        String displayString;
        String axString;
        if(dueDate != 0L)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dueDate);
            // The visible text uses getDateTimeStringFromDate, while axString uses the separate
            // getAxDateTimeStringFromDate; both are placed into the same participate-by template.
            String dateTime = DateFormatUtil.getDateTimeStringFromDate(calendar.getTime(), resources);
            displayString = String.format(resources.getString(R.string.bbcourse_journal_item_participate_by), dateTime);
            // This reads the same string resource again, so the display text and the accessibility
            // text share one template and differ only in how the date is formatted.
            String participateBy = resources.getString(R.string.bbcourse_journal_item_participate_by);
            axString = String.format(participateBy, DateFormatUtil.getAxDateTimeStringFromDate(calendar.getTime(), resources));
        } else
        {
            // With no due date, both strings are null rather than empty, and the row is still
            // returned with its due-date icon.
            displayString = null;
            axString = null;
        }
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_journal_due_date);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        journalListItemData.setPrimaryGraphicalData(iconGraphicalData);
        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(displayString);
        contentInfoData.setAxString(axString);
        journalListItemData.setPrimaryInfo(contentInfoData);
        return journalListItemData;
    }

    /**
     * The gradingCriteria argument is never read; the row text comes only from string resources.
     */
    public static JournalListItemData createListItemDataForGradingCriteria(String gradingCriteria, Resources resources)
    {
        JournalListItemData journalListItemData = new JournalListItemData(JournalListItemType.GRADING_CRITERIA);
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_journal_grading_criteria_icon_selector);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        journalListItemData.setPrimaryGraphicalData(iconGraphicalData);
        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(resources.getString(R.string.bbcourse_discussions_response_thread_grading_criteria));
        journalListItemData.setPrimaryInfo(contentInfoData);
        // The highlight part is the whole tap-for-detail string, so the entire secondary line is
        // drawn in the highlight color and in italic.
        ContentInfoWithHighlightPart highlightInfo = new ContentInfoWithHighlightPart();
        highlightInfo.setDisplayString(resources.getString(R.string.bbcourse_discussions_response_thread_tap_for_detail));
        highlightInfo.setHighlightColorState(R.color.bbcourse_journal_color_tap_for_more_blue);
        highlightInfo.setHighlightPart(resources.getString(R.string.bbcourse_discussions_response_thread_tap_for_detail));
        highlightInfo.setFontStyle(BbKitFontStyle.ITALIC);
        journalListItemData.setSecondaryInfo(highlightInfo);
        journalListItemData.setInteractive(true);
        journalListItemData.setEnable(true);
        return journalListItemData;
    }

    /**
     * grade is dereferenced right away, so it must be non-null. POINTS rows format the total score
     * into the score template. PERCENTAGE rows always format the fixed value 1D, and every other
     * type uses the max score text; both of those use the other template.
     */
    public static JournalListItemData createListItemDataForMaxScore(Grade grade, Resources resources)
    {
        JournalListItemData journalListItemData = new JournalListItemData(JournalListItemType.MAX_SCORE);
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_journal_max_score_icon);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        journalListItemData.setPrimaryGraphicalData(iconGraphicalData);
        ContentInfoData contentInfoData = new ContentInfoData();
        Grade.GradeType gradeType = grade.getGradeType();
        String score;
        int formatResId;
        if(gradeType == Grade.GradeType.POINTS)
        {
            score = NumberFormatUtil.formatScore(grade.getTotalScore());
            formatResId = R.string.bbcourse_discussions_response_thread_group_not_graded_type_score;
        } else
        {
            if(gradeType == Grade.GradeType.PERCENTAGE)
            {
                score = NumberFormatUtil.formatPercentage(1D);
                formatResId = R.string.bbcourse_journal_not_graded_type_other;
            } else
            {
                score = grade.getMaxScoreText();
                formatResId = R.string.bbcourse_journal_not_graded_type_other;
            }
        }
        // A null score becomes an empty string, because String.format would otherwise insert the
        // text "null" into the template.
        if(score == null)
            score = "";
        contentInfoData.setDisplayString(String.format(resources.getString(formatResId), score));
        journalListItemData.setPrimaryInfo(contentInfoData);
        return journalListItemData;
    }

    public String getId()
    {
        return id;
    }

    public JournalListItemType getThreadListItemType()
    {
        return threadListItemType;
    }

    public boolean isClickable()
    {
        return clickable;
    }

    public boolean isContentExpanded()
    {
        return contentExpanded;
    }

    /**
     * Reads this class's own enable field, which the constructor sets to true.
     */
    @Override
    public boolean isEnable()
    {
        return enable;
    }

    public void setClickable(boolean clickable)
    {
        this.clickable = clickable;
    }

    public void setContentExpanded(boolean contentExpanded)
    {
        this.contentExpanded = contentExpanded;
    }

    /**
     * Writes only this class's enable field, which is the field isEnable reads.
     */
    @Override
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setThreadListItemType(JournalListItemType threadListItemType)
    {
        this.threadListItemType = threadListItemType;
    }

    public boolean clickable;
    public boolean contentExpanded;
    public boolean enable;
    public String id;
    /**
     * The type tag is set in the constructor, but it stays public and can still be changed through
     * setThreadListItemType.
     */
    public JournalListItemType threadListItemType;
}
