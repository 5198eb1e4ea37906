/*
 * Renders one row of the expanded other-areas-of-emphasis section, either a heading row or a data
 * row, chosen by the item type passed at construction. inflateView picks the heading or data
 * layout from that type, and setViewImpl branches on the same type, so the type and the layout it
 * chose must match for the id lookups to succeed. The heading row shows emphasis or track wording
 * according to the program type. The data row shows the program name and title, a degree icon, and
 * a bottom border on the last item. Null data hides the row.
 */
package com.melnofen.android.bbaptprograms.view;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase$AptProgramsProgramType;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis$AptOverviewEmphasisItemType;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis;
import com.melnofen.android.bbaptprograms.util.AptProgramOverviewItemDataHelper;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

public class AptProgramOverviewExpandedViewOtherAreasOfEmphasis extends AptProgramOverviewExpandedBaseView {

    /**
     * Program type of the last bound data; only the heading branch reads it.
     */
    private AptOverviewItemDataBase$AptProgramsProgramType programType;

    public AptProgramOverviewExpandedViewOtherAreasOfEmphasis(Context context, AptOverviewItemDataBase data, int itemType) {
        super(context, data, itemType);
    }

    @Override
    public void setViewImpl() {
        if(mData == null) {
            mContentView.setVisibility(GONE);
            return ;
        }
        // Non-null data must be the emphasis implementation type, or this cast fails.
        AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl data = (AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl) getData();
        programType = data.getProgramType();

        mContentView.setVisibility(VISIBLE);
        if(mItemType == AptOverviewItemDataEmphasis$AptOverviewEmphasisItemType.PROGRAMS_OVERVIEW_EMPHASIS_ITEM_TITLE.value()) {
            int stringFormatTitleID;
            int stringDescTextID;
            // Only EMPHASIS uses the emphasis strings; any other program type, null included,
            // falls through to the track wording.
            if(programType == AptOverviewItemDataBase$AptProgramsProgramType.EMPHASIS) {
                stringFormatTitleID = R.string.student_apt_program_overview_emphasis_line_title;
                stringDescTextID = R.string.student_apt_program_overview_emphasis_line_desc;
            } else {
                stringFormatTitleID = R.string.student_apt_program_overview_tracks_line_title;
                stringDescTextID = R.string.student_apt_program_overview_tracks_line_desc;
            }
            // An empty program name is formatted as an empty string, so the heading keeps its
            // fixed wording without a name.
            if(StringUtil.isNotEmpty(data.getProgramName())) {
                ((TextView) mContentView.findViewById(R.id.bb_apt_programs_emphasis_line_title)).setText(getResources().getString(stringFormatTitleID, data.getProgramName()));
            } else {
                ((TextView) mContentView.findViewById(R.id.bb_apt_programs_emphasis_line_title)).setText(getResources().getString(stringFormatTitleID, ""));
            }
            ((TextView) mContentView.findViewById(R.id.bb_apt_programs_emphasis_line_title_desc)).setText(getResources().getString(stringDescTextID));
        } else {
            // Four cases. If both name and title are set, they go to setDataText together. If only
            // one is set, it is shown as plain text. If neither is set, the text is cleared, so a
            // rebound row shows nothing stale.
            if(StringUtil.isNotEmpty(data.getProgramName()) && StringUtil.isNotEmpty(data.getTitle())) {
                ((BbPriorityTextView)mContentView.findViewById(R.id.bb_apt_programs_emphasis_item_text)).setDataText(true, data.getProgramName(), data.getTitle());
            } else if(StringUtil.isNotEmpty(data.getTitle()) && StringUtil.isEmpty(data.getProgramName())) {
                ((BbPriorityTextView)mContentView.findViewById(R.id.bb_apt_programs_emphasis_item_text)).setText(data.getTitle());
            } else if(StringUtil.isEmpty(data.getTitle()) && StringUtil.isNotEmpty(data.getProgramName())) {
                ((BbPriorityTextView)mContentView.findViewById(R.id.bb_apt_programs_emphasis_item_text)).setText(data.getProgramName());
            } else {
                ((BbPriorityTextView)mContentView.findViewById(R.id.bb_apt_programs_emphasis_item_text)).setText("");
            }

            // ASSOCIATE is the fallback. An icon type that is negative or not below the number of
            // degree types throws when used as the array index; the exception is logged and
            // ASSOCIATE stays, so an icon type of -1 shows the ASSOCIATE icon.
            BbAptConstantEnum.BbProgramDegreeType type = BbAptConstantEnum.BbProgramDegreeType.ASSOCIATE;
            try {
                type = BbAptConstantEnum.BbProgramDegreeType.values()[data.getIconType()];
            } catch (Exception exception) {
                Logr.error("AptProgramOverviewExpandedViewOtherAreasOfEmphasis", "invalid degree type");
            }
            ((ImageView) mContentView.findViewById(R.id.program_list_item_icon)).setImageResource(AptProgramOverviewItemDataHelper.getIconResIdByDegree(type));
            if (data.isLastItem()) {
                mContentView.findViewById(R.id.program_list_item_border_bottom).setVisibility(VISIBLE);
            } else {
                mContentView.findViewById(R.id.program_list_item_border_bottom).setVisibility(GONE);
            }
        }
    }

    @Override
    public void inflateView() {
        // Decided once: setView calls inflateView only while mContentView is null, so a later
        // updateView cannot switch the row between the heading and data layouts.
        if(mItemType == AptOverviewItemDataEmphasis$AptOverviewEmphasisItemType.PROGRAMS_OVERVIEW_EMPHASIS_ITEM_TITLE.value()) {
            mContentView = (ViewGroup) inflate(mContext, R.layout.apt_program_overview_expanded_item_view_overview_and_emphasis_title, mRootView);
        } else {
            mContentView = (ViewGroup) inflate(mContext, R.layout.apt_program_overview_expanded_item_view_overview_and_emphasis_data, mRootView);
        }
    }
}
