/*
 * Holds static helpers for course screens, and they share no state. One decides which outline
 * content types are supported natively. One fills an avatar view from a course's instructor
 * roster. One builds a minimal outline bean from a content id and an int type code. The bean
 * builder covers every type the native-support check accepts, and also links and a generic
 * fallback.
 */
package com.melnofen.android.bblearncourses.util;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.shared.profile.bean.InstructorBean;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.outline.bean.AssignmentBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;
import com.melnofen.mobile.models.student.outline.bean.LinkBean;
import com.melnofen.mobile.models.student.outline.bean.TestBean;

public final class CourseUtil {

    /**
     * <b>Description:</b><br>
     * whether support intent to content list.<br>
     * <p/>
     * <b>input:</b><br>
     * <table border="1" width="100%" cellpadding="3" cellspacing="0">
     * <tr bgcolor="#ACD953">
     * <td><b>No</b></td>
     * <td><b>Name</b></td>
     * <td><b>Description</b></td>
     * <td><b>Type</b></td>
     * <td><b>Value Range</b></td>
     * </tr>
     * <tr bgcolor="#ED95A7">
     * <td>1</td>
     * <td>type</td>
     * <td>course outline type</td>
     * <td>StudentConstantEnum.CourseOutlineType</td>
     * <td></td>
     * </tr>
     * </table>
     */
    public static boolean isContentSupportedNatively(StudentConstantEnum.CourseOutlineType type) {
        // Starts false, so every type not listed below, including LINK, reports as unsupported.
        boolean isNative = false;

        // The supported types are fall-through case labels that share one assignment. Supporting
        // another type means adding a label here.
        switch (type) {
            case DOCUMENT:
            case FOLDER:
            case TEST:
            case ASSIGNMENT:
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                isNative = true;
                break;

        }

        return isNative;
    }

    /**
     * <b>Description:</b><br>
     * set instructor avatar for BbAvatar.<br>
     * <p/>
     * <b>input:</b><br>
     * <table border="1" width="100%" cellpadding="3" cellspacing="0">
     * <tr bgcolor="#ACD953">
     * <td><b>No</b></td>
     * <td><b>Name</b></td>
     * <td><b>Description</b></td>
     * <td><b>Type</b></td>
     * <td><b>Value Range</b></td>
     * </tr>
     * <tr bgcolor="#ED95A7">
     * <td>1</td>
     * <td>bbAvatar</td>
     * <td>Bb avatar layout</td>
     * <td>BbAvatar</td>
     * <td></td>
     * </tr>
     * <p/>
     * <tr bgcolor="#ED95A7">
     * <td>2</td>
     * <td>course</td>
     * <td>course info</td>
     * <td>CourseBean</td>
     * <td></td>
     * </tr>
     * </table>
     */
    public static void setInstructorAvatar(BbAvatar bbAvatar, CourseBean course) {
        // A missing course, a missing roster or an empty instructor list all get the NOT_ASSIGNED
        // style with an empty data object, and the method returns before the roster is read.
        if (course == null || course.getRoster() == null || CollectionUtil.isEmpty(course.getRoster().getInstructors())) {
            AbstractBbAvatar.BbAvatarData avatarData = new AbstractBbAvatar.BbAvatarData();
            bbAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.NOT_ASSIGNED);
            bbAvatar.setData(avatarData);
            return;
        }

        InstructorBean instructorBean;
        // Exactly one instructor fills the single avatar slot with that instructor's avatar URL
        // and initial.
        if (1 == course.getRoster().getInstructors().size()) {
            instructorBean = course.getRoster().getInstructors().get(0);
            bbAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
            bbAvatar.setSingleAvatar(instructorBean.getAvatarUrl(), instructorBean.getInitial());
        } else {
            // With two or more instructors, the first one always fills the start slot.
            instructorBean = course.getRoster().getInstructors().get(0);
            bbAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
            bbAvatar.setStartAvatar(instructorBean.getAvatarUrl(), instructorBean.getInitial());
            // Exactly two instructors puts the second one in the end slot. Three or more shows a
            // count instead: for example, five instructors give the first avatar plus an end count
            // of 4.
            if (2 == course.getRoster().getInstructors().size()) {
                instructorBean = course.getRoster().getInstructors().get(1);
                bbAvatar.setEndAvatar(instructorBean.getAvatarUrl(), instructorBean.getInitial());
            } else {
                bbAvatar.setEndCount(course.getRoster().getInstructors().size() - 1);
            }
        }
    }

    /**
     * <b>Description:</b><br>
     * get CourseOutlineObjectBean by outline type<br>
     * <p/>
     * <b>input:</b><br>
     * <table border="1" width="100%" cellpadding="3" cellspacing="0">
     * <tr bgcolor="#ACD953">
     * <td><b>No</b></td>
     * <td><b>Name</b></td>
     * <td><b>Description</b></td>
     * <td><b>Type</b></td>
     * <td><b>Value Range</b></td>
     * </tr>
     * <tr bgcolor="#ED95A7">
     * <td>1</td>
     * <td>id</td>
     * <td>content id</td>
     * <td>String</td>
     * <td></td>
     * </tr>
     * <p/>
     * <tr bgcolor="#ACD953">
     * <td>2</td>
     * <td>type</td>
     * <td>course outline type</td>
     * <td>int</td>
     * <td></td>
     * </tr>
     * <p/>
     * <tr bgcolor="#ED95A7">
     * <td>3</td>
     * <td>course</td>
     * <td>course info</td>
     * <td>CourseBean</td>
     * <td></td>
     * </tr>
     * </table>
     */
    public static CourseOutlineObjectBean generateCourseObjectBean(String contentId, int type, CourseBean course) {
        CourseOutlineObjectBean item;
        // The int code is turned into an enum only to choose the bean class. The raw int is what
        // gets stored on the bean at the end.
        StudentConstantEnum.CourseOutlineType courseOutlineType = StudentConstantEnum.CourseOutlineType.getTypeFromValue(type);
        switch (courseOutlineType) {
            case DOCUMENT:
                // Documents, folders and links are marked as needing their details loaded, and
                // only documents keep a reference to the course.
                item = new DocumentBean();
                ((DocumentBean) item).setNeedLoadDetail(true);
                ((DocumentBean) item).setCourse(course);
                item.setId(contentId);
                break;
            case FOLDER:
                item = new FolderBean();
                ((FolderBean) item).setNeedLoadDetail(true);
                item.setId(contentId);
                break;
            case TEST:
                item = new TestBean();
                item.setId(contentId);
                break;
            case ASSIGNMENT:
                item = new AssignmentBean();
                item.setId(contentId);
                break;
            case DISCUSSION_THREAD:
                // Discussion beans take the content id as a discussion id, or as a group id in the
                // group cases, instead of through setId.
                item = new DiscussionThreadBean();
                ((DiscussionThreadBean) item).setDiscussionId(contentId);
                break;
            case GRADED_DISCUSSION_THREAD:
                item = new GradedDiscussionThreadBean();
                ((GradedDiscussionThreadBean) item).setDiscussionId(contentId);
                break;
            case DISCUSSION_GROUP:
                item = new DiscussionGroupBean();
                ((DiscussionGroupBean) item).setDiscussionGroupId(contentId);
                break;
            case GRADED_DISCUSSION_GROUP:
                item = new GradedDiscussionGroupBean();
                ((GradedDiscussionGroupBean) item).setDiscussionGroupId(contentId);
                break;
            case LINK:
                item = new LinkBean();
                ((LinkBean) item).setNeedLoadDetail(true);
                item.setId(contentId);
                break;
            default:
                // Any other type gets a plain base bean that holds only the id.
                item = new CourseOutlineObjectBean();
                item.setId(contentId);
                break;
        }
        // Set after the switch so that every branch, the fallback included, records the caller's
        // original code.
        item.setCourseOutLineType(type);
        return item;
    }
}
