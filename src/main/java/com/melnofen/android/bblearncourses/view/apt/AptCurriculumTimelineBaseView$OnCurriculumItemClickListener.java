package com.melnofen.android.bblearncourses.view.apt;

import android.view.View;

import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

/**
 * Callbacks from timeline rows. A content click passes a view along with the data; an edit click
 * is used for remove actions.
 */
public interface AptCurriculumTimelineBaseView$OnCurriculumItemClickListener {
        public void onCurriculumContentClick(View view, AptCurriculumData data, AptCurriculumType type);

        public void onCurriculumEditClick(AptCurriculumData data, AptCurriculumType type);
    }
