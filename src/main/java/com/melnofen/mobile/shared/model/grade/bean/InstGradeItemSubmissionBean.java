/*
 * Maps a native InstGradeItemSubmission to a bean and back. The grade item is converted through
 * the static factories on CourseOutlineObjectBean: newInstance on the way in and newNativeInstance
 * on the way out. Each user submission is converted to an InstUserSubmissionBean and back through
 * its own constructor and toNativeObject. toNativeObject creates an empty native object and fills
 * it through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.InstGradeItemSubmission;
import com.melnofen.mobile.shared.model.grade.InstUserSubmission;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.Iterator;

public class InstGradeItemSubmissionBean {
    public InstGradeItemSubmissionBean() {

    }

    /**
     * On a null or native-null source, gradeItem stays null and userSubmissions stays empty.
     */
    public InstGradeItemSubmissionBean(InstGradeItemSubmission nativeObj) {
        if (nativeObj == null || nativeObj.isNull())
            return;

        if (nativeObj.GetGradeItem() != null && !nativeObj.GetGradeItem().isNull()) {
            // The grade item is built by a factory rather than a constructor, and the matching
            // newNativeInstance factory turns it back into a native object.
            gradeItem = CourseOutlineObjectBean.newInstance(nativeObj.GetGradeItem());
        }

        if (nativeObj.GetUserSubmissions() != null && !nativeObj.GetUserSubmissions().isNull()) {
            Iterator<InstUserSubmission> it = nativeObj.getUserSubmissions().iterator();

            while (it.hasNext()) {
                InstUserSubmission nativeUserSubmission = it.next();
                InstUserSubmissionBean bean = new InstUserSubmissionBean(nativeUserSubmission);
                userSubmissions.add(bean);
            }
        }
    }

    public InstGradeItemSubmission toNativeObject() {
        InstGradeItemSubmission nativeObj = new InstGradeItemSubmission();

        convertToNativeObject(nativeObj);

        return nativeObj;
    }

    /**
     * A null grade item or a null or empty submission list is not written, so an existing target
     * keeps its earlier values for them.
     */
    public void convertToNativeObject(InstGradeItemSubmission nativeObj) {
        if (this.getGradeItem() != null) {
            nativeObj.SetGradeItem(CourseOutlineObjectBean.newNativeInstance(this.getGradeItem()));
        }

        if (this.getUserSubmissions() != null && this.getUserSubmissions().size() > 0) {
            ArrayList<InstUserSubmission> nativeArray = new ArrayList<InstUserSubmission>();
            for (int i = 0; i < this.getUserSubmissions().size(); i++) {
                // Null submissions are skipped, so the native list can hold fewer entries than the
                // bean list.
                if (this.getUserSubmissions().get(i) != null)
                    nativeArray.add(this.getUserSubmissions().get(i).toNativeObject());
            }
            nativeObj.setUserSubmissions(nativeArray);
        }
    }

    public CourseOutlineObjectBean getGradeItem() {
        return gradeItem;
    }

    public ArrayList<InstUserSubmissionBean> getUserSubmissions() {
        return userSubmissions;
    }

    public void setGradeItem(CourseOutlineObjectBean gradeItem) {
        this.gradeItem = gradeItem;
    }

    public void setUserSubmissions(ArrayList<InstUserSubmissionBean> userSubmissions) {
        this.userSubmissions = userSubmissions;
    }

    private CourseOutlineObjectBean gradeItem;
    /**
     * Starts empty so the constructor can append submissions without a null check.
     */
    private ArrayList<InstUserSubmissionBean> userSubmissions = new ArrayList<>();
}
