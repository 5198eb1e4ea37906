/*
 * Declares the data operations the course overview screen needs: the overview itself, the grade
 * summary, collaborate live sessions and their launch parameters, grading-type refresh, message
 * resend and favorite updates. Callers choose which overview sections to fetch by OR-ing
 * LoadFieldType bits into one int mask. Every operation is abstract, so a subclass supplies all
 * behaviour. The instructor role is passed on most calls and can also be set through
 * setIsInstructorRole.
 */
package com.melnofen.android.courseoverview.library;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;

import java.util.HashMap;

public abstract class CourseOverviewDataProvider extends BaseDataProviderImpl {

   // Bit flags selecting which overview fields to load.
   public static class LoadFieldType {

        /**
         * Each single field is its own power of two from 0x01 to 0x400, so fields combine with |
         * and are tested with &; for example ANNOUNCEMENT | COURSE_GRADE gives 0x11.
         */
        public static final int ANNOUNCEMENT = 0x01;
        public static final int COURSE_COLLAB = 0x02;
        public static final int COURSE_CALENDAR = 0x04;
        public static final int COURSE_CONTENT = 0x08;
        public static final int COURSE_GRADE = 0x10;
        public static final int DISCUSSION = 0x20;

        public static final int COURSE_DETAIL = 0x40;
        public static final int FEATURE_LIST = 0x80;
        public static final int ENTITLEMENTS = 0x100;
        public static final int FAVORITE = 0x200;
        public static final int MESSAGE = 0x400;


        // composed load fields
        public static final int STU_ALL = 0xFFF;
        /**
         * 0x1FEF is 0x1000 plus 0xFEF, and 0xFEF is STU_ALL's 0xFFF without the 0x10 bit. This
         * mask therefore drops COURSE_GRADE and sets INST_GRADE_AND_NEED_ATTENTION instead.
         */
        public static final int INST_ALL = 0x1FEF;
        public static final int INST_GRADE_AND_NEED_ATTENTION = 0x1000;
        /**
         * 0x800 is the bit just above MESSAGE, so both STU_ALL and INST_ALL include it.
         */
        public static final int MESSAGE_SENT = 0x800;

    }

    /**
     * loadFieldType takes a LoadFieldType mask such as STU_ALL or INST_ALL, and failures are
     * thrown as CommonException.
     */
    public abstract Response<CourseOverview> overview(String courseId, int loadFieldType, boolean isInstructor, boolean isSupportGrading) throws CommonException;

    public abstract Response<GradeSummary> summary(String courseId, String userId, boolean isObserver, boolean isInstructor) throws CommonException;

    public abstract CourseCollabLiveSessions getCourseCollabSessionList(String courseId, boolean isInstructor, boolean autoLaunch) throws CommonException;

    public abstract CourseCollabSessionParam getCourseCollabSessionParam(String pkId, String url, boolean isInstructor) throws CommonException;

    public abstract Response<NeedAttention.GradingType> refreshGradingType(String courseId, boolean isInstructor, String userId, int loadFieldType, boolean readCacheOnly) throws CommonException;

    public abstract void setIsInstructorRole(boolean isInstructor);

    public abstract boolean isSupportGrading();

    public abstract void retryCreateMessage(String id, boolean reSend);

    /**
     * Returns nothing and declares no checked exception, so the caller gets no result back from
     * the update.
     */
    public abstract void updateCourseFavoriteStatus(HashMap<String, Boolean> param);

}
