/*
 * Stand-in of the native core BlackboardMobile (stubs/bbmobile): a small check of the native side, run by
 * stubs/bbmobile/check/run.sh after build.sh. It loads libjniBbMobile as StudentApplication does, starts the
 * SDK (configuration, life cycle, feature list), signs in through the credential service with a wrong and with
 * the sample user's password, reads the stream and one course's outline and folder, and dismisses a stream item.
 * Prints "N passed, N failed".
 */
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.stream.StreamObject;
import com.melnofen.mobile.shared.model.stream.StreamOutlineObject;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.shared.service.BBMSharedMobileConfigService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBStreamService;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.melnofen.mobile.student.service.BBStudentLifeCycleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one ordered script of calls against the native library and tallies the results in the two
 * static counters, which check updates and prints per step. The order matters: the library loads
 * before any service is built, and the storage path is set before initSDK. The refused login and
 * the pre-sign-in stream read come before the real sign-in, and the item count after dismissal
 * depends on the dismissal just made. Later steps reuse the session that sign-in opened, and the
 * logout comes last. The process exits with 0 only when no check failed, and with 1 otherwise.
 */
public class NativeCheck {
    static int passed, failed;

    static void check(String what, boolean ok, Object detail) {
        if (ok) passed++; else failed++;
        System.out.println((ok ? "ok   " : "FAIL ") + what + (detail == null ? "" : ": " + detail));
    }

    public static void main(String[] args) {
        System.loadLibrary("jniBbMobile");
        String dir = args.length > 0 ? args[0] : System.getProperty("java.io.tmpdir");
        BBMSharedMobileConfigService config = new BBMSharedMobileConfigService();
        config.setConfig(19, dir);   // MobileConfigField.DB_STORAGE_PATH, as SdkUtil.initSdk sets it
        check("config kept", dir.equals(config.getConfig(19)), config.getConfig(19));
        BBUtilityService.RegisterSetDiskFreeSpaceLimitCallback(new BBUtilityService.IBBSetDiskFreeSpaceLimit() {
            @Override public long invoked() { return 50L * 1024 * 1024; }
        });
        new BBStudentLifeCycleService().initSDK();
        FeatureListResponse features = new BBUtilityService().getFeatureList();
        check("feature list from the store", features != null && features.GetErrorCode() == 0 && features.getFeatureBeans().size() > 0,
              features == null ? null : features.getFeatureBeans().size() + " features");

        BBSharedCredentialService credentials = new BBSharedCredentialService();
        SharedLoginResponse refused = credentials.login("jordan.lee", "not-the-password", true);
        check("wrong password refused (ResponseCodeUserNamePasswordError)", refused.GetErrorCode() == 101, refused.GetErrorMessage());
        StreamResponse before = new BBStreamService().getAllStreamSectionBeans(0, true);
        check("stream needs a sign-in", before.GetErrorCode() != 0, before.GetErrorMessage());
        SharedLoginResponse login = credentials.login("jordan.lee", "Campus#2026", true);
        check("sample user signs in", login.GetErrorCode() == 0 && login.getCredentialsBean() != null
              && login.getCredentialsBean().isLoggedIn(), login.getCredentialsBean() == null ? null : login.getCredentialsBean().getUserId());

        StreamResponse stream = new BBStreamService().getAllStreamSectionBeans(0, true);
        List<String> titles = new ArrayList<>();
        int items = 0;
        for (StreamSectionBean section : stream.getStreamSectionList()) items += section.getStreamObjects().size();
        com.melnofen.mobile.shared.model.stream.StreamSection first = new com.melnofen.mobile.shared.model.stream.StreamSection(stream.GetStreamSections().position(0));
        for (StreamObject o : first.getStreamObjects())
            titles.add(o.GetId() + " " + (o instanceof StreamOutlineObject ? ((StreamOutlineObject) o).getCourseOutlineObject().GetTitle() : ""));
        check("stream read from the store", stream.GetErrorCode() == 0 && items == 4, stream.getStreamSectionList().size() + " sections, " + items + " items " + titles);

        check("dismiss a stream item", new BBStreamService().Dismiss("_st4_1", 9, "_c101_1", "").GetErrorCode() == 0, null);
        int after = 0;
        for (StreamSectionBean section : new BBStreamService().getAllStreamSectionBeans(0, true).getStreamSectionList()) after += section.getStreamObjects().size();
        check("dismissed item gone", after == 3, after + " items");
        check("dismissing an unknown item is an error", new BBStreamService().Dismiss("nope", 9, "", "").GetErrorCode() != 0, null);

        BBSharedCourseOutlineService outlines = new BBSharedCourseOutlineService();
        CourseResponse course = outlines.getCourseOutlineById("_c101_1");
        CourseBean bean = course.GetCourse() == null ? null : new CourseBean(course.GetCourse());
        List<String> outline = new ArrayList<>();
        if (bean != null && bean.getOutlineObjects() != null) for (CourseOutlineObjectBean o : bean.getOutlineObjects()) outline.add(o.getTitle());
        check("course outline read from the store", course.GetErrorCode() == 0 && outline.size() == 4, bean == null ? course.GetErrorMessage() : bean.getName() + " " + outline);
        CourseOutlineObjectResponse folder = outlines.getFolderById("_c101_1", "_o1_1", 1);
        check("folder read from the store", folder.GetErrorCode() == 0, folder.GetErrorMessage());
        CourseResponse other = outlines.getCourseOutlineById("_c303_1");
        check("a course the user is not in is refused", other.GetErrorCode() != 0, other.GetErrorMessage());

        CourseResponse graded = new com.melnofen.mobile.student.service.BBCourseOutlineService().getGradedCourseById("_c101_1", 0);
        check("graded course through the student BBCourseOutlineService", graded != null && graded.GetErrorCode() == 0 && graded.getGradedCourseBean() != null,
              graded == null || graded.getGradedCourseBean() == null ? null : graded.getGradedCourseBean().getName());

        com.melnofen.mobile.student.model.grade.GradeResponse grades = new com.melnofen.mobile.student.service.BBGradeService().getGradedCoursesList();
        check("graded courses", grades.GetErrorCode() == 0 && grades.getCourseBeans().size() == 2, grades.getCourseBeans().size() + " courses");

        com.melnofen.mobile.student.service.BBCourseWorkService work = new com.melnofen.mobile.student.service.BBCourseWorkService();
        final double[] progress = {0};
        work.RegisterCallbackSubmitQueueing(new com.melnofen.mobile.student.service.BBCourseWorkService.IBBSubmissionProgressCallback() {
            @Override public void invoked(int statusCode, int callId, int type, double p, com.melnofen.mobile.shared.model.outline.bean.SubmissionBean s, int errorCode) { progress[0] = p; }
        });
        com.melnofen.mobile.shared.model.outline.bean.SubmissionBean answer = new com.melnofen.mobile.shared.model.outline.bean.SubmissionBean();
        com.melnofen.mobile.models.shared.SharedBaseResponse sent = work.submit("_gc1_1", true, "_c101_1", 1, answer);
        check("assignment submitted, progress callback called", sent.GetErrorCode() == 0 && progress[0] == 1.0, sent.GetErrorMessage() + " progress " + progress[0]);
        check("second attempt allowed, third refused", work.submit("_gc1_1", true, "_c101_1", 2, answer).GetErrorCode() == 0
              && work.submit("_gc1_1", true, "_c101_1", 3, answer).GetErrorCode() != 0, null);

        com.melnofen.mobile.shared.service.BBCourseMessagesService messages = new com.melnofen.mobile.shared.service.BBCourseMessagesService();
        com.melnofen.mobile.shared.model.messages.MessagesResponse perCourse = messages.getCourseMessages(false);
        check("messages by course", perCourse.GetErrorCode() == 0 && perCourse.getMessages().size() == 2, perCourse.getMessages().size() + " courses");
        com.melnofen.mobile.shared.model.messages.CourseMessagesResponse conv = messages.getCourseMessagesById("_c101_1", false, "", "");
        check("conversations of a course", conv.GetErrorCode() == 0 && conv.getCourseMessages().size() == 1, conv.getCourseMessages().size() + " conversations");

        com.melnofen.mobile.shared.service.BBProfileService profiles = new com.melnofen.mobile.shared.service.BBProfileService();
        com.melnofen.mobile.shared.model.profile.ProfileResponse me = profiles.getMyProfile();
        check("profile from the store", me.GetErrorCode() == 0 && "Harbor City".equals(me.getProfileDetailsBean().getCity()),
              me.getProfileDetailsBean() == null ? me.GetErrorMessage() : me.getProfileDetailsBean().getCity());
        com.melnofen.mobile.shared.model.profile.ProfileUpdateFields update = new com.melnofen.mobile.shared.model.profile.ProfileUpdateFields();
        update.SetCity("Port Townsend");
        check("profile update written", profiles.updateProfile(update).GetErrorCode() == 0
              && "Port Townsend".equals(profiles.getMyProfile().getProfileDetailsBean().getCity()), null);

        com.melnofen.mobile.shared.service.BBCourseAnnouncementsService news = new com.melnofen.mobile.shared.service.BBCourseAnnouncementsService();
        com.melnofen.mobile.shared.model.notification.AnnouncementsResponse ann = news.refreshCourseAnnouncementsById("_c101_1", false, false);
        check("announcements of a course", ann.GetErrorCode() == 0 && ann.GetAnnouncements().capacity() == 1, ann.GetErrorMessage());

        com.melnofen.mobile.shared.service.BBSharedDiscussionService discussions = new com.melnofen.mobile.shared.service.BBSharedDiscussionService();
        com.melnofen.mobile.shared.model.discussion.DiscussionResponse forum = discussions.getDiscussionList("_c101_1");
        check("discussions of a course", forum.GetErrorCode() == 0 && forum.GetDiscussionFolder().GetDiscussions().capacity() == 2, forum.GetErrorMessage());
        com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean replyBean = new com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean();
        replyBean.setBody("Seagrass meadows too.");
        check("reply posted", discussions.replyDiscussionPost("_c101_1", false, "", "_d1_1", "_p1_1", replyBean, 0).GetErrorCode() == 0, null);
        com.melnofen.mobile.shared.model.discussion.DiscussionResponse thread = discussions.getDiscussionThreadById("_c101_1", "", "_d1_1");
        check("thread with the reply", thread.GetErrorCode() == 0 && thread.GetOutlineObjectWrapper().GetDiscussionThread().GetComments().capacity() == 2, thread.GetErrorMessage());

        credentials.logout();
        check("signed out", credentials.getMyCredentials() == null, null);
        System.out.println(passed + " passed, " + failed + " failed");
        System.exit(failed == 0 ? 0 : 1);
    }
}
