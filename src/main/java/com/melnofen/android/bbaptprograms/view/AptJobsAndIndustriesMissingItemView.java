/*
 * Shows one sentence naming the items that are missing for a jobs-and-industries entry.
 * setViewImpl turns the data's titles into one string and inserts it into a format string, and it
 * hides the content view when the data is null or of another type. inflateView must run first,
 * since it looks up the text view that setViewImpl writes to.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringArrayPatternUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataMissingItem;

import java.util.List;

public class AptJobsAndIndustriesMissingItemView extends AptJobsAndIndustriesBaseView{

    private TextView missingContentText;
    public AptJobsAndIndustriesMissingItemView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        if(mData == null || !(mData instanceof AptJobsAndIndustriesDataMissingItem)) {
            mContentView.setVisibility(GONE);
            return ;
        }
        AptJobsAndIndustriesDataMissingItem data = (AptJobsAndIndustriesDataMissingItem) mData;

        mContentView.setVisibility(VISIBLE);
        List<String> titles = data.getMisTitles();
        // Copies the list into an array for StringArrayPatternUtil; an empty list gives an empty
        // array.
        String[] titleArray = new String[titles.size()];
        for(int i = 0; i < titles.size(); i ++){
            titleArray[i] = titles.get(i);
        }
        String contentStr = StringArrayPatternUtil.getListString(getContext(), titleArray);
        missingContentText.setText(getResources().getString(R.string.student_apt_job_industry_missing_item_content, contentStr));
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_jobs_and_industries_item_missing_item, this);
        missingContentText = (TextView) mContentView.findViewById(R.id.bb_programs_jobs_missing_content);
    }
}
