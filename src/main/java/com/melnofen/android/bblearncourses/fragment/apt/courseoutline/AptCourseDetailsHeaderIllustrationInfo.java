/*
 * Builds the header item for the course detail list, holding the detail data and inflating a fixed
 * illustration layout. The view holder binds nothing, so what is shown comes entirely from the
 * layout. The stored data is read back through a static accessor.
 */
package com.melnofen.android.bblearncourses.fragment.apt.courseoutline;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * This class construct the header for course details page.
 */
public class AptCourseDetailsHeaderIllustrationInfo extends HeaderFooterInfo{
    private AptCourseDetailData aptCourseDetailData;

    public AptCourseDetailsHeaderIllustrationInfo(AptCourseDetailData aptCourseDetailData) {
        super(0, R.layout.apt_course_details_header_illustration_layout);
        this.aptCourseDetailData = aptCourseDetailData;
    }

    @Override
    public RecyclerView.ViewHolder createRycViewHolder(final ViewGroup parent, int currentRecyclerVIewItemPosition, final Context context,
                                                       final HeaderFooterHelper.HeaderFooterItemClickListener listener) {
        // Inflated without attaching to the parent because the RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(context).inflate(mLayoutId, parent, false);

        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
                    };
    }

    /**
     * Static accessor for the stored detail data; a null argument throws a NullPointerException.
     */
    public static AptCourseDetailData getAptCourseDetailData(AptCourseDetailsHeaderIllustrationInfo illustrationInfo){
        return illustrationInfo.aptCourseDetailData;
    }
}
