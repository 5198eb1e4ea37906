/*
 * Converts course data beans from the shared SDK model into the app's content attributes, state
 * enums and schedule objects. convertContentAttribute picks a converter from the bean's outline
 * type. Each converter fills the common fields through populateContentAttribute, which also
 * derives visibility state, warning flag, due date and enablement, and then adds its own
 * type-specific fields. Long.MAX_VALUE and Integer.MAX_VALUE serve as "no value" markers, and
 * convertLong and convertInt turn them into null. Course arrangements become schedules in three
 * steps: they are grouped by location, then by repeat type, then built into daily, weekly or
 * monthly time groups. The discussion and journal converters write a fallback id back into the
 * input bean before they fill any fields.
 */
package com.melnofen.android.bbstudentshared.service;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.bbstudentshared.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleAdaptiveRules;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeDayGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeMonthGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeWeekGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.Location;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.consts.SharedConst.CourseWorkState;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.outline.bean.AssignmentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseLinkBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleAdaptiveRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.SurveyBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;
import com.melnofen.mobile.shared.model.outline.bean.TurnitinBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;

import fj.Equal;
import fj.F;
import fj.data.List;

import java.util.ArrayList;

/**
 * Every member is static and the class holds no fields, so its methods share no state and can be
 * called in any order.
 */
public class CourseSDKUtil
{

  /**
   * Builds one schedule from arrangements that share a location; getScheduleTimesFromArrangments
   * calls it once for each location group.
   */
  public static CourseSchedule scheduleFromArrangements(List< CourseArrangementBean> arrangements)
  {
    return createScheduleFromGroup(arrangements);
  }

  /**
   * Delegates to toTimeGroupsByRepeat; flattenTimeGroups calls this once per repeat-type
   * partition, so every arrangement passed in has the same repeat type.
   */
  public static java.util.List<CourseScheduleTimeGroup> toScheduleTimeGroups(List< CourseArrangementBean> arrangements)
  {
    return toTimeGroupsByRepeat(arrangements);
  }

  /**
   * Delegates to toCalendarDayOfWeek, so an SDK value that matches no weekday yields null.
   */
  public static CourseScheduleTime.DayOfWeek toDayOfWeek(int sdkDayOfWeekValue)
  {
    return toCalendarDayOfWeek(sdkDayOfWeekValue);
  }

  /**
   * Convert CourseWorkBean to AssessmentAttribute
   *
   * @param bean CourseWorkBean
   * @return AssessmentAttribute
   */
  public static AssessmentAttribute convertAssessment(CourseWorkBean bean)
  {
    // A new AssessmentAttribute is passed in so that the shared population logic can also fill the
    // ScormAttribute built in convertScorm.
    return populateAssessmentAttribute(bean, new AssessmentAttribute());
  }

  /**
   * Fills only the fields common to all outline objects; convertContentAttribute uses it as the
   * fallback for types without a dedicated converter.
   */
  public static ContentAttribute convertBaseContentAttribute(final CourseOutlineObjectBean bean)
  {
    final ContentAttribute attribute = new ContentAttribute();
    populateContentAttribute(attribute, bean);
    return attribute;
  }

  /**
   * Returns null when the bean carries no settings, so callers must read null as "no conditional
   * availability" rather than as empty settings.
   */
  public static ConditionalAvailabilitySettings convertConditionalAvailabilityFromSdk(CourseOutlineObjectBean bean)
  {
    ConditionalAvailabilitySettings settings = null;
    ConditionalAvailabilitySettingsBean sdkSetting = bean.getConditionalAvailabilitySettings();
    if (sdkSetting != null)
    {
      settings = new ConditionalAvailabilitySettings();
      settings.setState(sdkSetting.getState());
      settings.setIsSequential(sdkSetting.isSequential());
      settings.setVisibility(sdkSetting.getVisibility());
      settings.setCurrentAvailableItemState(sdkSetting.getCurrentAvailableItemState());
      // The SDK's progress percentage is stored as the percentage-complete value.
      settings.setPercentageComplete(sdkSetting.getPercentageOfProgress());
      settings.setCurrentItemIndex(sdkSetting.getCurrentItemIndex());
      // Adaptive rules are deep-copied; a null rules bean gives null rules on the settings.
      settings.setLearningModuleAdaptiveRules(convertAdaptiveRules(sdkSetting.getAdaptiveReleaseRules()));
    }
    return settings;
  }

  /**
   * Chooses a converter from the bean's outline type and casts the bean to the matching subclass,
   * so the bean's runtime class must agree with its reported type, or the cast throws
   * ClassCastException. Any type without a case, including UNSUPPORTED, gets only the base content
   * fields.
   */
  public static ContentAttribute convertContentAttribute(CourseOutlineObjectBean bean)
  {
    ContentAttribute attribute = null;
    ContentType contentType = convertContentTypeFromSdk(bean.getCourseOutLineType());
    switch (contentType)
    {
      case TEST:
      case ASSIGNMENT:
      case SURVEY:
      case QUIZ:
      case TURNITIN:
      {
        // All coursework kinds share one assessment attribute; only the state and counts differ
        // between them.
        attribute = convertAssessment((CourseWorkBean) bean);
        break;
      }
      case DOCUMENT:
      case KALTURA_MEDIA:
      case FLICKER_MASHUP:
      case SLIDERSHARE_MASHUP:
      case YOUTUBE_MASHUP:
      {
        // Media and mashup items are all converted as documents.
        attribute = convertDocument((DocumentBean) bean);
        break;
      }
      case LINK:
      {
        attribute = convertLink((LinkBean) bean);
        break;
      }
      case FOLDER:
      {
        attribute = convertFolder((FolderBean) bean);
        break;
      }
      case LEARNINGMODULE:
      {
        // Learning modules are converted into folder attributes, the same shape convertFolder
        // produces.
        attribute = convertLearningModule((LearningModuleBean) bean);
        break;
      }

      case DISCUSSION_THREAD:
      {
        attribute = convertDiscussion((DiscussionThreadBean) bean);
        break;
      }
      case DISCUSSION_GROUP:
      case GRADED_DISCUSSION_GROUP:
      {
        // Graded discussion groups go through the plain group converter; the graded flag is then
        // copied from the bean.
        attribute = convertDiscussionGroup((DiscussionGroupBean) bean);
        break;
      }
      case GRADED_DISCUSSION_THREAD:
      {
        attribute = convertGradedDiscussion((GradedDiscussionThreadBean) bean);
        break;
      }
      case JOURNAL:
      {
        // Journals become graded thread attributes here; convertJournal builds the ungraded thread
        // form instead.
        attribute = convertGradedJournal((JournalBean) bean);
        break;
      }
      case COURSE_LINK:
      {
        attribute = convertCourseLinkAttribute((CourseLinkBean) bean);
        break;
      }
      case LTI_CONNECTION:
      {
        attribute = convertLTI((LTIConnectionBean) bean);
        break;
      }
      case SCORM:
      {
        // SCORM items get a ScormAttribute, which carries the assessment fields plus the
        // SCORM-specific settings.
        attribute = convertScorm((ScormBean) bean);
        break;
      }
      default:
        attribute = convertBaseContentAttribute(bean);
        break;
    }
    return attribute;
  }

  /**
   * Resolves the raw int to the SDK enum and then maps it with the enum overload below, where any
   * unmatched enum value becomes UNSUPPORTED.
   */
  public static ContentType convertContentTypeFromSdk(int typeFromSdk)
  {
    final SharedConst.CourseOutlineType sdkType = SharedConst.CourseOutlineType.getTypeFromValue(typeFromSdk);
    return convertContentTypeFromSdk(sdkType);
  }

  public static CourseLinkAttribute convertCourseLinkAttribute(final CourseLinkBean sdkBean)
  {
    final CourseLinkAttribute attribute = new CourseLinkAttribute();
    populateContentAttribute(attribute, sdkBean);
    // The detail state is fixed to UNKNOWN here rather than read from the bean, unlike folders,
    // which always get YES or NO.
    attribute.setNeedLoadDetailState(NeedLoadDetailState.UNKNOWN);
    // The referenced item's type is converted through the int overload, so an unmatched reference
    // type becomes UNSUPPORTED.
    attribute.setReferenceType(convertContentTypeFromSdk(sdkBean.getReferenceType()));
    attribute.setReferenceId(sdkBean.getReferenceOutlineId());
    return attribute;
  }

  public static DiscussionThreadAttribute convertDiscussion(DiscussionThreadBean discussionBean)
  {
    final DiscussionThreadAttribute attribute = new DiscussionThreadAttribute();
    // Use DiscussionID as ID when the bean has no ID.
    final String id = StringUtil.isEmpty(discussionBean.getId())?discussionBean.getDiscussionId():discussionBean.getId();
    // Writing the id back must happen before populateContentAttribute, which reads bean.getId()
    // both for the content id and for the enabled check. A thread with an empty id but a
    // discussion id therefore still gets an id and can be enabled. The change is visible on the
    // caller's bean.
    discussionBean.setId(id);
    populateContentAttribute(attribute, discussionBean);
    // Only the commented state is told apart; every other local state maps to DEFAULT.
    attribute.setDiscussionThreadState(toDiscussionThreadState(discussionBean.getLocalObjectState()));
    final Long createTime = convertLong(discussionBean.getCreatedDate());
    attribute.setCreatedAt(createTime);
    // Commented time is the submit date of the last post in list order; an empty post list gives
    // null and logs an error.
    attribute.setCommentedAt(getLastPostDate(discussionBean.getComments()));
    attribute.setThreadId(discussionBean.getDiscussionId());
    final boolean isGroup = discussionBean.isGroup();
    attribute.setIsGroup(isGroup);
    DiscussionGroupBean discussionGroup = discussionBean.getDiscussionGroup();
    // The group id is set only when a discussion group is attached; otherwise the attribute keeps
    // its initial group id.
    if(discussionGroup != null)
    {
      String groupId = discussionGroup.getDiscussionGroupId();
      attribute.setGroupId(groupId);
    }
    return attribute;
  }

  public static DiscussionGroupAttribute convertDiscussionGroup(final DiscussionGroupBean discussionBean)
  {
    final DiscussionGroupAttribute attribute = new DiscussionGroupAttribute();
    // Use DiscussionGroupID as ID when the bean has no ID.
    final String id = StringUtil.isEmpty(discussionBean.getId())?discussionBean.getDiscussionGroupId():discussionBean.getId();
    // Same write-back as in convertDiscussion: populateContentAttribute sees the group id when the
    // bean had no id of its own.
    discussionBean.setId(id);
    populateContentAttribute(attribute, discussionBean);
    attribute.setContentId(id);
    attribute.setGroupId(discussionBean.getDiscussionGroupId());
    // The graded flag comes from the bean, so graded and ungraded groups share this attribute
    // type.
    attribute.setGraded(discussionBean.isGraded());
    final boolean isGroup = discussionBean.isGroup();
    attribute.setIsGroup(isGroup);
    return attribute;
  }

  /**
   * Convert DocumentBean to DocumentAttribute
   *
   * @param bean DocumentBean
   * @return DocumentAttribute
   */
  public static DocumentAttribute convertDocument(DocumentBean bean)
  {
    final DocumentAttribute attribute = new DocumentAttribute();
    populateContentAttribute(attribute, bean);
    // Only the viewed state is kept; any other local state maps to DEFAULT.
    attribute.setDocumentState(toDocumentState(bean.getLocalObjectState()));

    // A Long.MAX_VALUE date means "never viewed" and becomes null through convertLong; the created
    // date below works the same way.
    final Long lastTime = convertLong(bean.getLastViewDate());
    attribute.setLastViewedAt(lastTime);

    final Long createTime = convertLong(bean.getCreatedDate());
    attribute.setCreatedAt(createTime);

    final String text = bean.getText();
    if (!StringUtil.isEmpty(text))
    {
      final String realText = Html.fromHtml(text).toString();
    }
    final ArrayList<AttachmentBean> attachmentBeanList = bean.getAttachments();
    // Multi-attachment is false only for a document that is neither a page nor an item and has
    // exactly one attachment. Example: one attachment with both flags false gives false; zero or
    // two attachments give true. Because || short-circuits, size() is read only after the
    // non-empty check passes.
    final boolean isMultiAttach = (bean.isBbpage() || !CollectionUtil.isNotEmpty(attachmentBeanList) || attachmentBeanList.size() != 1) || bean.isItem();
    attribute.setMultiAttachment(isMultiAttach);
    final CourseBean course = bean.getCourse();
    // The course name is set only when the course and its name are present; otherwise the
    // attribute keeps its default.
    if (course != null && !StringUtil.isEmpty(course.getName()))
    {
      attribute.setCourseName(course.getName());
    }
    // The document id repeats the bean id as it stands after conversion; documents get no fallback
    // id.
    attribute.setDocumentId(bean.getId());
    attribute.setNeedLoadDetail(bean.isNeedLoadDetail());
    return attribute;
  }

  /**
   * Convert FolderBean to FolderAttribute
   *
   * @param bean FolderBean
   * @return FolderAttribute
   */
  public static FolderAttribute convertFolder(FolderBean bean)
  {
    final FolderAttribute attribute = new FolderAttribute();
    populateContentAttribute(attribute, bean);
    // The boolean detail flag becomes YES or NO; folders never get the UNKNOWN state that course
    // links use.
    attribute.setNeedLoadDetailState(bean.isNeedLoadDetail() ? NeedLoadDetailState.YES : NeedLoadDetailState.NO);
    // The due time is taken from the available end date, because folders have no due date of their
    // own.
    attribute.setDueTime(convertLong(bean.getAvailableEndDate()));
    // Integer.MAX_VALUE as the local item count means "not known" and becomes a null count.
    attribute.setItemCount(convertInt(bean.getLocalItemsCount()));
    return attribute;
  }

  /**
   * Convert GradedDiscussionThreadBean to GradedDiscussionThreadAttribute
   */
  public static GradedDiscussionThreadAttribute convertGradedDiscussion(final GradedDiscussionThreadBean discussionBean)
  {
    final GradedDiscussionThreadAttribute attribute = new GradedDiscussionThreadAttribute();
    // Use DiscussionID as ID when the bean has no ID.
    final String id = StringUtil.isEmpty(discussionBean.getId())?discussionBean.getDiscussionId():discussionBean.getId();
    // Written back before populateContentAttribute so that the content id and the enabled check
    // both see the discussion id when the bean had no id.
    discussionBean.setId(id);
    populateContentAttribute(attribute, discussionBean);
    attribute.setContentId(id);
    attribute.setState(toGradedDiscussionState(discussionBean.getLocalObjectState()));
    // Commented time is the last discussion post's submit date, read the same way as in
    // convertDiscussion.
    final Long commentedTime = getLastPostDate(discussionBean.getComments());
    attribute.setCommentedAt(commentedTime);
    // The group id is copied only when a group is attached.
    if(discussionBean.getDiscussionGroup() != null)
      attribute.setGroupId(discussionBean.getDiscussionGroup().getDiscussionGroupId());
    attribute.setThreadId(discussionBean.getDiscussionId());
    // Grade and submission time are cleared explicitly rather than taken from the bean.
    attribute.setGrade(null);
    attribute.setSubmittedAt(null);
    final boolean isGroup = discussionBean.isGroup();
    attribute.setIsGroup(isGroup);
    return attribute;
  }

  /**
   * Convert JournalBean to GradedDiscussionThreadAttribute
   */
  public static GradedDiscussionThreadAttribute convertGradedJournal(final JournalBean journalBean)
  {
    final GradedDiscussionThreadAttribute attribute = new GradedDiscussionThreadAttribute();
    // Use JournalID as ID when the bean has no ID.
    final String id = StringUtil.isEmpty(journalBean.getId())?journalBean.getJournalId():journalBean.getId();
    // Journal id fallback, written back before populateContentAttribute reads the id.
    journalBean.setId(id);
    populateContentAttribute(attribute, journalBean);
    attribute.setContentId(id);
    attribute.setState(toGradedDiscussionState(journalBean.getLocalObjectState()));
    // Journal comments hang off the grade, so a journal with no grade passes null and gets a null
    // commented time without an error being logged.
    final Long commentedTime = getLastCommentDate(journalBean.getGrade()!=null?journalBean.getGrade().getComments():null);
    attribute.setCommentedAt(commentedTime);
    // The journal id doubles as the thread id, so graded journals and graded threads can be
    // handled alike.
    attribute.setThreadId(journalBean.getJournalId());
    attribute.setGrade(null);
    attribute.setSubmittedAt(null);
    final boolean isGroup = journalBean.isGroup();
    attribute.setIsGroup(isGroup);
    return attribute;
  }

  /**
   * Convert JournalBean to DiscussionThreadAttribute
   */
  public static DiscussionThreadAttribute convertJournal(final JournalBean journalBean)
  {
    final DiscussionThreadAttribute attribute = new DiscussionThreadAttribute();
    // Use JournalID as ID when the bean has no ID.
    final String id = StringUtil.isEmpty(journalBean.getId())?journalBean.getJournalId():journalBean.getId();
    // Same journal id write-back as in convertGradedJournal, done before the common fields are
    // filled.
    journalBean.setId(id);
    populateContentAttribute(attribute, journalBean);
    attribute.setDiscussionThreadState(toDiscussionThreadState(journalBean.getLocalObjectState()));
    final Long createTime = convertLong(journalBean.getCreatedDate());
    attribute.setCreatedAt(createTime);
    // Commented time comes from the grade's comments; no grade gives null.
    attribute.setCommentedAt(getLastCommentDate(journalBean.getGrade()!=null ? journalBean.getGrade().getComments() : null));
    attribute.setThreadId(journalBean.getJournalId());
    final boolean isGroup = journalBean.isGroup();
    attribute.setIsGroup(isGroup);
    return attribute;
  }

  public static LTIConnectionAttribute convertLTI(LTIConnectionBean bean)
  {
    final LTIConnectionAttribute attribute = new LTIConnectionAttribute();
    populateContentAttribute(attribute, bean);
    // The grade category is null when the bean has none, because convertGradeCategory returns null
    // for a null bean.
    attribute.setGradeCategory(convertGradeCategory(bean.getGradeCategory()));
    return attribute;
  }

  /**
   * Convert LearningModuleBean to FolderAttribute
   *
   * @param bean LearningModuleBean
   * @return FolderAttribute
   */
  public static FolderAttribute convertLearningModule(LearningModuleBean bean)
  {
    // Uses the same mapping as convertFolder, so a learning module shows an item count, a detail
    // state and a due time taken from its available end date.
    final FolderAttribute attribute = new FolderAttribute();
    populateContentAttribute(attribute, bean);
    attribute.setNeedLoadDetailState(bean.isNeedLoadDetail() ? NeedLoadDetailState.YES : NeedLoadDetailState.NO);
    attribute.setDueTime(convertLong(bean.getAvailableEndDate()));
    attribute.setItemCount(convertInt(bean.getLocalItemsCount()));
    return attribute;
  }

  /**
   * Convert LinkBean to LinkAttribute
   *
   * @param bean LinkBean
   * @return LinkAttribute
   */
  public static LinkAttribute convertLink(LinkBean bean)
  {
    final LinkAttribute attribute = new LinkAttribute();
    populateContentAttribute(attribute, bean);
    // Only the viewed state is kept; other local states map to DEFAULT.
    attribute.setLinkState(toLinkState(bean.getLocalObjectState()));
    // Long.MAX_VALUE for either date becomes null.
    attribute.setLastViewedAt(convertLong(bean.getLastViewDate()));
    attribute.setCreatedAt(convertLong(bean.getCreatedDate()));
    return attribute;
  }

  /**
   * Convert CourseWorkBean to ScormAttribute
   *
   * @param bean CourseWorkBean
   * @return ScormAttribute
   */
  public static ScormAttribute convertScorm(CourseWorkBean bean)
  {
    final ScormAttribute attribute = new ScormAttribute();
    // Assessment fields, including state, attempts and submit permission, are filled first, and
    // the SCORM fields are layered on top.
    populateAssessmentAttribute(bean, attribute);
    // The gradable flag is set only for a real ScormBean; any other coursework bean leaves it at
    // the attribute's default.
    if (bean instanceof ScormBean)
    {
      ScormBean scormBean = (ScormBean)bean;
      attribute.setIsGradable(scormBean.isGradable());
    }

    // The launch type is copied only when advanced settings exist.
    if(bean.getScormAdvancedSetting() != null)
    {
      attribute.setScoLaunchType(bean.getScormAdvancedSetting().getScoLaunchType());
    }
    return attribute;
  }

  /**
   * Dispatches on the first arrangement's repeat type only, so the list must be non-empty. Its
   * members are expected to share one repeat type, which flattenTimeGroups ensures. An unsupported
   * repeat type logs an error and returns null.
   */
  public static java.util.List<CourseScheduleTimeGroup> toTimeGroupsByRepeat(List< CourseArrangementBean> arrangements)
  {
    final java.util.List<CourseScheduleTimeGroup> result;

    SharedConst.ArrangementRepeatType repeatType = SharedConst.ArrangementRepeatType.getTypeFromValue(arrangements.index(0).getRepeatType());
    switch (repeatType)
    {
      case DAILY:
        result = groupDailyArrangements(arrangements);
        break;
      case WEEKLY:
        result = groupWeeklyArrangements(arrangements);
        break;
      case MONTHLY:
        result = groupMonthlyArrangements(arrangements);
        break;
      default:
        result = null;
        // The log message carries both the enum name and its raw value.
        Logr.error("Unsupported ArrangementRepeatType( " + repeatType.name() + ": " + repeatType.value() + ")");
    }

    return result;
  }

  /**
   * Splits the list into runs of adjacent arrangements with equal start and end times, since fj's
   * List.group only merges neighbouring equal elements, and turns each run into a day group.
   * Example: times 9–10, 9–10, 11–12, 9–10 give three groups holding two, one and one
   * arrangements.
   */
  public static java.util.List<CourseScheduleTimeGroup> groupDailyArrangements(@NonNull List< CourseArrangementBean> arrangements)
  {
    return arrangements.group(Equal.equal(new F< CourseArrangementBean, F<CourseArrangementBean, Boolean>>()
    {
      @Override
      public F<CourseArrangementBean, Boolean> f(final CourseArrangementBean groupFirst)
      {
        return new F<CourseArrangementBean, Boolean>()
        {
          @Override
          public Boolean f(CourseArrangementBean compareItem)
          {
            return (groupFirst.getStartTime() == compareItem.getStartTime() && groupFirst.getEndTime() == compareItem.getEndTime());
          }
        };
      }
    }))
            .filter(new F<List<CourseArrangementBean>, Boolean>()
            {
              @Override
              public Boolean f(List<CourseArrangementBean> sameLocations)
              {
                return sameLocations != null && sameLocations.length() != 0;
              }
            }).map(new F<List<CourseArrangementBean>, CourseScheduleTimeGroup>()
            {
              @Override
              public CourseScheduleTimeGroup f(List<CourseArrangementBean> sameLocations)
              {
                // The interval and the base start date come from the first arrangement of the run;
                // later arrangements only add time slots.
                int interval = sameLocations.index(0).getInterval();
                Long baseTime = sameLocations.index(0).getStartDate();

                CourseScheduleTimeDayGroup dayKind;

                // An interval of 0 uses the default constructor
                if(interval == 0)
                {
                  dayKind = new CourseScheduleTimeDayGroup();
                }
                else
                {
                  // A non-zero interval is paired with the first arrangement's start date as the
                  // base from which repeats count.
                  dayKind = new CourseScheduleTimeDayGroup(interval, baseTime);
                }

                for (CourseArrangementBean arrangement : sameLocations.toJavaList())
                {
                  // Each arrangement adds its own start and end, with Long.MAX_VALUE turned into
                  // null.
                  dayKind.addDate(convertLong(arrangement.getStartTime()), convertLong(arrangement.getEndTime()));
                }
                return dayKind;
              }
            }).toJavaList();
  }


  /**
   * Convert SDK GradeCategoryBean to GradeCategory enum.
   */
  public static GradeCategory convertGradeCategory(GradeCategoryBean bean)
  {
    // A missing bean yields null rather than a default category.
    if (bean == null)
    {
      return null;
    }
    SharedConst.GradeCategoryType type = SharedConst.GradeCategoryType.getTypeFromValue(bean.getType());
    // TEST is the result for any category type without a case below.
    GradeCategory category = GradeCategory.TEST;
    switch (type)
    {
      case GRADE_CATEGORY_ASSIGNMENT:
        category = GradeCategory.ASSIGNMENT;
        break;
      case GRADE_CATEGORY_SURVEY:
        category = GradeCategory.SURVEY;
        break;
      case GRADE_CATEGORY_EXAM:
        category = GradeCategory.EXAM;
        break;
      case GRADE_CATEGORY_HOMEWORK:
        category = GradeCategory.HOMEWORK;
        break;
      case GRADE_CATEGORY_PRESENTATION:
        category = GradeCategory.PRESENTATION;
        break;
      case GRADE_CATEGORY_QUIZ:
        category = GradeCategory.QUIZ;
        break;
      case GRADE_CATEGORY_DISCUSSION:
        category = GradeCategory.DISCUSSION;
        break;
      case GRADE_CATEGORY_CUSTOM_ASSESSMENT:
        category = GradeCategory.CUSTOM_ASSESSMENT;
        break;
      default:
        break;
    }
    return category;
  }

  /**
   * Integer.MAX_VALUE marks an unset value and becomes null; every other int, including negatives
   * and -1, is boxed. Example: 3 gives 3, and Integer.MAX_VALUE gives null.
   */
  public static Integer convertInt(int time)
  {
    Integer result = null;
    if (time != Integer.MAX_VALUE)
    {
      result = new Integer(time);
    }
    return result;
  }

  /**
   * Long.MAX_VALUE marks an unset time and becomes null; every other value, including 0 and
   * negatives, is boxed unchanged.
   */
  public static Long convertLong(long time)
  {
    Long result = null;
    if (time != Long.MAX_VALUE)
    {
      result = new Long(time);
    }
    return result;
  }

  /**
   * Reads a due date only from the bean class that matches the outline type; a mismatch logs an
   * error. Outline types without a due date, and mismatches, keep Long.MAX_VALUE, which
   * convertLong turns into null. Example: a FOLDER bean gives null, and a TestBean with a due date
   * gives that date.
   */
  public static Long getDueDate(CourseOutlineObjectBean bean)
  {
    SharedConst.CourseOutlineType type = SharedConst.CourseOutlineType.getTypeFromValue(bean.getCourseOutLineType());
    long time = Long.MAX_VALUE;
    switch (type)
    {
      case TEST:
        if (bean instanceof TestBean)
        {
          time = ((TestBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case ASSIGNMENT:
        if (bean instanceof AssignmentBean)
        {
          time = ((AssignmentBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case GRADED_DISCUSSION_THREAD:
        if (bean instanceof GradedDiscussionThreadBean)
        {
          time = ((GradedDiscussionThreadBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case GRADED_DISCUSSION_GROUP:
        if (bean instanceof GradedDiscussionGroupBean)
        {
          time = ((GradedDiscussionGroupBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case JOURNAL:
        if (bean instanceof JournalBean)
        {
          time = ((JournalBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case SURVEY:
        if (bean instanceof SurveyBean)
        {
          time = ((SurveyBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case WIKI:
        if (bean instanceof WikiBean)
        {
          time = ((WikiBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case BLOG:
        if (bean instanceof BlogBean)
        {
          time = ((BlogBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case TURNITIN:
        if (bean instanceof TurnitinBean)
        {
          time = ((TurnitinBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case LTI_CONNECTION:
        if (bean instanceof LTIConnectionBean)
        {
          time = ((LTIConnectionBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      case SCORM:
        if (bean instanceof ScormBean)
        {
          time = ((ScormBean) bean).getDueDate();
        }
        else
        {
          Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
        }
        break;
      default:
        break;
    }

    return convertLong(time);
  }

  /**
   * Reverse of convertContentTypeFromSdk, returning the SDK's int value. Any ContentType without a
   * case here, for example QUIZ, yields -1.
   */
  public static int getSDKContentTypeValue(ContentType contentType)
  {
    SharedConst.CourseOutlineType sdkContentType = null;
    switch (contentType)
    {
      case ASSIGNMENT:
      {
        sdkContentType = SharedConst.CourseOutlineType.ASSIGNMENT;
        break;
      }
      case ANNOUNCEMENTS:
      {
        sdkContentType = SharedConst.CourseOutlineType.ANNOUNCEMENTS;
        break;
      }
      case BLOG:
      {
        sdkContentType = SharedConst.CourseOutlineType.BLOG;
        break;
      }
      case BLOGS:
      {
        sdkContentType = SharedConst.CourseOutlineType.BLOGS;
        break;
      }
      case CALCULATED_GRADE:
      {
        sdkContentType = SharedConst.CourseOutlineType.CALCULATED_GRADE;
        break;
      }
      case COLLAB_SESSION:
      {
        sdkContentType = SharedConst.CourseOutlineType.COLLAB_SESSION;
        break;
      }
      case COLLAB_SESSION_ULTRA:
      {
        sdkContentType = SharedConst.CourseOutlineType.COLLAB_SESSION_ULTRA;
        break;
      }
      case CONTENT_ITEM:
      {
        sdkContentType = SharedConst.CourseOutlineType.CONTENT_ITEM;
        break;
      }
      case COURSE_LINK:
      {
        sdkContentType = SharedConst.CourseOutlineType.COURSE_LINK;
        break;
      }
      case DISCUSSION_BOARD:
      {
        // The SDK spells this type DISCUSSIONBOARD, without an underscore.
        sdkContentType = SharedConst.CourseOutlineType.DISCUSSIONBOARD;
        break;
      }
      case DISCUSSION_GROUP:
      {
        sdkContentType = SharedConst.CourseOutlineType.DISCUSSION_GROUP;
        break;
      }
      case DISCUSSION_THREAD:
      {
        sdkContentType = SharedConst.CourseOutlineType.DISCUSSION_THREAD;
        break;
      }
      case DOCUMENT:
      {
        sdkContentType = SharedConst.CourseOutlineType.DOCUMENT;
        break;
      }
      case FOLDER:
      {
        sdkContentType = SharedConst.CourseOutlineType.FOLDER;
        break;
      }
      case GRADED_DISCUSSION_GROUP:
      {
        sdkContentType = SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP;
        break;
      }
      case GROUP:
      {
        sdkContentType = SharedConst.CourseOutlineType.GROUP;
        break;
      }
      case GROUPS:
      {
        sdkContentType = SharedConst.CourseOutlineType.GROUPS;
        break;
      }
      case JOURNAL:
      {
        sdkContentType = SharedConst.CourseOutlineType.JOURNAL;
        break;
      }
      case JOURNALS:
      {
        sdkContentType = SharedConst.CourseOutlineType.JOURNALS;
        break;
      }
      case LEARNINGMODULE:
      {
        sdkContentType = SharedConst.CourseOutlineType.LEARNINGMODULE;
        break;
      }
      case LINK:
      {
        sdkContentType = SharedConst.CourseOutlineType.LINK;
        break;
      }
      case LTI_CONNECTION:
      {
        sdkContentType = SharedConst.CourseOutlineType.LTI_CONNECTION;
        break;
      }

      case MY_GRADES:
      {
        sdkContentType = SharedConst.CourseOutlineType.MYGRADES;
        break;
      }
      case OTHER:
      {
        sdkContentType = SharedConst.CourseOutlineType.OTHER;
        break;
      }
      case SELF_AND_PEER:
      {
        sdkContentType = SharedConst.CourseOutlineType.SELF_AND_PEER;
        break;
      }
      case SURVEY:
      {
        sdkContentType = SharedConst.CourseOutlineType.SURVEY;
        break;
      }
      case SYLLABUS:
      {
        sdkContentType = SharedConst.CourseOutlineType.SYLLABUS;
        break;
      }

      case TEST:
      {
        sdkContentType = SharedConst.CourseOutlineType.TEST;
        break;
      }
      case TEXTBOOK:
      {
        sdkContentType = SharedConst.CourseOutlineType.TEXTBOOK;
        break;
      }
      case TEXTBOOK_MANUAL:
      {
        sdkContentType = SharedConst.CourseOutlineType.TEXTBOOK_MANUAL;
        break;
      }
      case WIKI:
      {
        sdkContentType = SharedConst.CourseOutlineType.WIKI;
        break;
      }
      case WIKIS:
      {
        sdkContentType = SharedConst.CourseOutlineType.WIKIS;
        break;
      }
      case WEB_LINK:
      {
        sdkContentType = SharedConst.CourseOutlineType.WEB_LINK;
        break;
      }
      case TURNITIN:
      {
        sdkContentType = SharedConst.CourseOutlineType.TURNITIN;
        break;
      }
      case FLICKER_MASHUP:
      {
        sdkContentType = SharedConst.CourseOutlineType.FLICKER_MASHUP;
        break;
      }
      case SLIDERSHARE_MASHUP:
      {
        sdkContentType = SharedConst.CourseOutlineType.SLIDERSHARE_MASHUP;
        break;
      }
      case YOUTUBE_MASHUP:
      {
        sdkContentType = SharedConst.CourseOutlineType.YOUTUBE_MASHUP;
        break;
      }
      case KALTURA_MEDIA:
      {
        sdkContentType = SharedConst.CourseOutlineType.KALTURA_MEDIA;
        break;
      }

      default:
        break;
    }
    return sdkContentType == null ? -1 : sdkContentType.value();
  }

  /**
   * Null or empty input gives null, not an empty list. Arrangements that are null or have an empty
   * location are dropped. The rest are grouped by location string, and each group becomes one
   * CourseSchedule. Example: A and C in one room, B in another and D with no location give two
   * schedules, one from A and C and one from B.
   */
  public static java.util.List<CourseSchedule> getScheduleTimesFromArrangments(java.util.List<CourseArrangementBean> arrangementBeans)
  {
    if (CollectionUtil.isEmpty(arrangementBeans))
    {
      return null;
    }
    return List.fromIterator(arrangementBeans.iterator())
            .filter(new F<CourseArrangementBean, Boolean>()
            {
              @Override
              public Boolean f(final CourseArrangementBean arrangementBean)
              {
                return arrangementBean != null && !StringUtil.isEmpty(arrangementBean.getLocation());
              }
            })
            .groupBy(new F<CourseArrangementBean, String>()
            {
              @Override
              public String f(final CourseArrangementBean arrangementBean)
              {
                return arrangementBean.getLocation();
              }
            })
            .values().filter(new F<List<CourseArrangementBean>, Boolean>()
            {
              @Override
              public Boolean f(final List<CourseArrangementBean> arrangementBeen)
              {
                return arrangementBeen != null && arrangementBeen.length() != 0;
              }
            }).map(new F<List<CourseArrangementBean>, CourseSchedule>()
            {
              @Override
              public CourseSchedule f(final List<CourseArrangementBean> arrangementBeen)
              {
                // Every arrangement in the group shares a location, which createScheduleFromGroup
                // relies on when it takes the location from the first one.
                return scheduleFromArrangements(arrangementBeen);
              }
            }).toJavaList();
  }

  /**
   * Get StateType from visible state
   *
   * @param visibleState Visible State
   * @return StateType
   */
  public static StateType getStateType(int visibleState)
  {
    // Any visible state without a case below stays NORMAL.
    StateType stateType = StateType.NORMAL;
    SharedConst.CourseOutlineObjectVisibleState state
            = SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(visibleState);
    switch (state)
    {
      case INVISIBLE_SINCE_TOO_EARLY:
        stateType = StateType.NOT_AVAILABLE_TOO_EARLY;
        break;
      case INVISIBLE_SINCE_TOO_LATE:
        stateType = StateType.NOT_AVAILABLE_TOO_LATE;
        break;
      case HIDDEN:
        stateType = StateType.HIDDEN;
        break;
      default:
        break;
    }
    return stateType;
  }

  /**
   * A null SDK response gives a response whose cache-valid flag is false and whose okToRender is
   * not set here. Otherwise the cache flag is copied from the SDK response, and okToRender is set
   * to true only when rendering need not be deferred.
   */
  public static <T> Response<T> getWrapperResponse(SharedBaseResponse resp, T result, boolean needDeferRenderring)
  {
    if (resp == null)
    {
      return new Response(false, result);
    }
    Response<T> response = new Response(resp.GetIsCacheValid(), result);
    if (!needDeferRenderring)
    {
      response.setOkToRender(true);
    }
    return response;
  }


  /**
   * Deep-copies every rule and each of its criteria into feature-layer objects, keeping list
   * order; a null bean gives null.
   */
  public static LearningModuleAdaptiveRules convertAdaptiveRules(LearningModuleAdaptiveRulesBean adaptiveRulesBean)
  {
    LearningModuleAdaptiveRules adaptiveRules = null;
    if (adaptiveRulesBean != null)
    {
      adaptiveRules = new LearningModuleAdaptiveRules();
      java.util.List<LearningModuleRulesBean> rulesBeans = adaptiveRulesBean.getRules();
      ArrayList<LearningModuleRules> rules = new ArrayList<LearningModuleRules>();
      for (LearningModuleRulesBean rulesBean : rulesBeans)
      {
        LearningModuleRules module = new LearningModuleRules();
        module.setId(rulesBean.getId());
        module.setTitle(rulesBean.getTitle());
        java.util.List<LearningModuleCriteriaBean> criteriaBeans = rulesBean.getCriteria();
        ArrayList<LearningModuleCriteria> criteriaList = new ArrayList<LearningModuleCriteria>();
        for (LearningModuleCriteriaBean bean : criteriaBeans)
        {
          LearningModuleCriteria criteria = new LearningModuleCriteria();
          criteria.setDisplayGrade(bean.getDisplayGrade());
          criteria.setEndDate(bean.getEndDate());
          criteria.setStartDate(bean.getStartDate());
          criteria.setMinScore(bean.getMinScore());
          criteria.setMaxScore(bean.getMaxScore());
          criteria.setGradeColumnId(bean.getGradeColumnId());
          criteria.setGradeColumnName(bean.getGradeColumnName());
          criteria.setId(bean.getId());
          criteria.setType(bean.getType());
          criteriaList.add(criteria);
        }
        module.setCriteria(criteriaList);
        rules.add(module);
      }
      adaptiveRules.setAdaptiveReleaseRules(rules);
    }

    return adaptiveRules;
  }

  /**
   * Groups adjacent arrangements by location, where two null locations count as equal, and builds
   * one month group per run. Arrangements in the same location that are not next to each other end
   * up in separate groups.
   */
  public static java.util.List<CourseScheduleTimeGroup> groupMonthlyArrangements(List< CourseArrangementBean> arrangements)
  {
    return arrangements.group(Equal.equal(new F< CourseArrangementBean, F<CourseArrangementBean, Boolean>>()
    {
      @Override
      public F<CourseArrangementBean, Boolean> f(final CourseArrangementBean groupFirst)
      {
        return new F<CourseArrangementBean, Boolean>()
        {
          @Override
          public Boolean f(CourseArrangementBean compareItem)
          {
            return groupFirst.getLocation() == null ? compareItem.getLocation() == null
                    : groupFirst.getLocation().equals(compareItem.getLocation());
          }
        };
      }
    }))
            .filter(new F<List<CourseArrangementBean>, Boolean>()
            {
              @Override
              public Boolean f(List<CourseArrangementBean> sameLocations)
              {
                return sameLocations != null && sameLocations.length() != 0;
              }
            }).map(new F<List<CourseArrangementBean>, CourseScheduleTimeGroup>()
            {
              @Override
              public CourseScheduleTimeGroup f(List<CourseArrangementBean> sameLocations)
              {
                int interval = sameLocations.index(0).getInterval();
                // The interval and day of month come only from the first arrangement of the run;
                // later arrangements contribute only their start and end times.
                int day = sameLocations.index(0).getDayInMonth();

                CourseScheduleTimeMonthGroup monthKind;
                monthKind = new CourseScheduleTimeMonthGroup(interval, day);

                for (CourseArrangementBean arrangement : sameLocations.toJavaList())
                {
                  monthKind.addDate(convertLong(arrangement.getStartTime()), convertLong(arrangement.getEndTime()));
                }
                return monthKind;
              }
            }).toJavaList();
  }

  /**
   * whether contain warning in outline type and state
   */
  public static boolean isWarningItem(ContentType contentType, int contentState)
  {
    CourseWorkState state = CourseWorkState.getTypeFromValue(contentState);
    // Only coursework and graded discussion types can warn. Coursework warns when it is overdue
    // with late submissions accepted; graded threads and journals warn in the graded-discussion
    // overdue state. Every other content type returns false.
    boolean isWarning = false;
    switch (contentType)
    {
      case TURNITIN:
      case ASSIGNMENT:
      case TEST:
      case SURVEY:
      case QUIZ:
      case SCORM:
      {
        isWarning = state == CourseWorkState.COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED;
        break;
      }
      case GRADED_DISCUSSION_THREAD:
      case JOURNAL:
      {
        isWarning = state == CourseWorkState.GRADE_DISCUSSION_STATE_OVERDUE;
        break;
      }
    }
    return isWarning;
  }

  /**
   * The location is taken from the first arrangement only, so callers pass arrangements of a
   * single location; the time groups are built from all of them.
   */
  public static CourseSchedule createScheduleFromGroup(@NonNull List<CourseArrangementBean> arrangements)
  {
    return CourseSchedule.createCourseSchedule(buildLocation(arrangements.index(0)), flattenTimeGroups(arrangements));
  }

  /**
   * Get DayOfWeek from Day of Week int value
   *
   * @param sdkDayOfWeekValue DayOfWeek SDK value
   * @return DayOfWeek or null if matching failed
   */
  public static CourseScheduleTime.DayOfWeek toCalendarDayOfWeek(int sdkDayOfWeekValue)
  {
    SharedConst.DayOfWeek dayOfWeek = SharedConst.DayOfWeek.getTypeFromValue(sdkDayOfWeekValue);
    CourseScheduleTime.DayOfWeek calendarDayOfWeek;
    switch (dayOfWeek)
    {
      case SUNDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Sunday;
        break;
      case MONDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Monday;
        break;
      case TUESDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Tuesday;
        break;
      case WEDNESDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Wednesday;
        break;
      case THURSDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Thursday;
        break;
      case FRIDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Friday;
        break;
      case SATURDAY:
        calendarDayOfWeek = CourseScheduleTime.DayOfWeek.Saturday;
        break;
      default:
        calendarDayOfWeek = null;
    }

    return calendarDayOfWeek;
  }

  /**
   * Like the monthly grouping, each run of adjacent arrangements with an equal location forms one
   * week group, using the first arrangement's interval. Each arrangement adds one slot per listed
   * weekday, all with its own start and end time; a null or empty weekday array adds nothing.
   * Example: an arrangement listing two weekdays adds two slots.
   */
  public static java.util.List<CourseScheduleTimeGroup> groupWeeklyArrangements(List<CourseArrangementBean> arrangements)
  {
    return arrangements.group(Equal.equal(new F<CourseArrangementBean, F<CourseArrangementBean, Boolean>>()
    {
      @Override
      public F<CourseArrangementBean, Boolean> f(final CourseArrangementBean groupFirst)
      {
        return new F<CourseArrangementBean, Boolean>()
        {
          @Override
          public Boolean f(CourseArrangementBean compareItem)
          {
            return groupFirst.getLocation() == null ? compareItem.getLocation() == null
                    : groupFirst.getLocation().equals(compareItem.getLocation());
          }
        };
      }
    }))
            .filter(new F<List<CourseArrangementBean>, Boolean>()
            {
              @Override
              public Boolean f(List<CourseArrangementBean> sameLocations)
              {
                return sameLocations != null && sameLocations.length() != 0;
              }
            }).map(new F<List<CourseArrangementBean>, CourseScheduleTimeGroup>()
            {
              @Override
              public CourseScheduleTimeGroup f(List<CourseArrangementBean> sameLocations)
              {
                int interval = sameLocations.index(0).getInterval();

                CourseScheduleTimeWeekGroup weekKind = new CourseScheduleTimeWeekGroup(interval);

                for (CourseArrangementBean arrangement : sameLocations.toJavaList())
                {
                  int[] dayOfWeek = arrangement.GetDayOfWeeks();
                  if (dayOfWeek != null && dayOfWeek.length > 0)
                  {
                    for (int day : dayOfWeek)
                    {
                      // A weekday value that toDayOfWeek cannot match reaches addDate as null.
                      weekKind.addDate(toDayOfWeek(day), convertLong(arrangement.getStartTime()), convertLong(arrangement.getEndTime()));
                    }
                  }
                }
                return weekKind;
              }
            }).toJavaList();
  }

  /**
   * Get AssessmentAttribute's state from SDK coursework's local state.
   */
  public static AssessmentAttribute.State convertAssessmentState(int localState)
  {
    final AssessmentAttribute.State defaultState = AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT;
    final CourseWorkState courseWorkState = CourseWorkState.getTypeFromValue(localState);
    // Any coursework state without a case below keeps ASSESSMENT_STATE_DEFAULT.
    AssessmentAttribute.State state = defaultState;
    switch (courseWorkState)
    {
      case COURSEWORK_STATE_DRAFT_SAVED:
      {
        state = AssessmentAttribute.State.ASSESSMENT_STATE_DRAFT_SAVED;
        break;
      }
      case COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED:
      {
        state = AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE;
        break;
      }
      case COURSEWORK_STATE_SUBMITTED:
      {
        state = AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED;
        break;
      }
      // A late submission maps to SUBMITTED_LATE whether or not it has been graded.
      case COURSEWORK_STATE_SUBMITTED_LATE_GRADED:
      case COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING:
      {
        state = AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED_LATE;
        break;
      }
      case COURSEWORK_STATE_MISSED:
      {
        state = AssessmentAttribute.State.ASSESSMENT_STATE_MISSED;
        break;
      }
      default:
        break;
    }
    return state;
  }

  /**
   * Counts real attempts: the current submission number, minus one when the last submission is
   * only a draft, floored at 0. An unset number (Integer.MAX_VALUE) gives 0. Example: 3 with a
   * draft gives 2; 0 with a draft gives -1, which is clamped to 0.
   */
  @VisibleForTesting
  public static Integer getAttemptNumber(CourseWorkBean bean)
  {
    final Integer currentNumber = convertInt(bean.getCurrentSubmissionNumber());
    if (currentNumber == null)
    {
      return 0;
    }
    int attemptNumber = currentNumber;
    if (bean.isLastSubmitDraft())
    {
      attemptNumber--;
    }
    return attemptNumber > 0 ? attemptNumber : 0;
  }

  /**
   * Get last post date from a list of discussion posts.
   *
   * @return null when the lastPostDate is invalid.
   */
  public static Long getLastPostDate(final java.util.List<DiscussionPostBean> posts)
  {
    // Starting at -1 sends an empty list into the invalid branch below.
    long lastPostDate = -1;
    // The date is taken from the last post in list order, not the latest date: submit dates 100
    // then 50 give 50.
    int end = posts.size() - 1;
    if (end > -1)
    {
      lastPostDate = posts.get(end).getSubmitDate();
    }
    Long result = null;
    // A date of 0 counts as valid, while negative dates and Long.MAX_VALUE log an error and give
    // null.
    if (lastPostDate > -1 && lastPostDate != Long.MAX_VALUE)
    {
      result = convertLong(lastPostDate);
    }
    else
    {
      Logr.error("Invalid commented date!");
    }
    return result;
  }

  /**
   * Returns the enabled flag for an outline item. Calculated grades are always enabled; every
   * other type needs a non-empty id, view URL or target web URL, depending on its case below.
   */
  public static boolean isContentEnabled(ContentType contentType, CourseOutlineObjectBean bean)
  {
    if (contentType == ContentType.CALCULATED_GRADE)
    {
      return true;
    }
    boolean isEnabled = true;

    switch (contentType)
    {
      case LINK:
      {
        // The cast assumes a LINK item is always a LinkBean; the check itself needs only the id.
        final LinkBean linkBean = (LinkBean) bean;
        isEnabled = !StringUtil.isEmpty(linkBean.getId());
        break;
      }

      case DOCUMENT:
      case KALTURA_MEDIA:
      case FLICKER_MASHUP:
      case SLIDERSHARE_MASHUP:
      case YOUTUBE_MASHUP:
      {
        // The id decides by default, but a DocumentBean whose details are loaded and that has at
        // least one attachment is judged by the first attachment's URL instead. Example: an id
        // that is set with an empty attachment URL gives false.
        isEnabled = !StringUtil.isEmpty(bean.getId());
        if (bean instanceof DocumentBean)
        {
          final DocumentBean documentBean = (DocumentBean) bean;
          if (!documentBean.isNeedLoadDetail())
          {
            final ArrayList<AttachmentBean> attachments = documentBean.getAttachments();
            if (CollectionUtil.isNotEmpty(attachments))
            {
              isEnabled = !StringUtil.isEmpty(attachments.get(0).getDocUrl());
            }
          }
        }
        break;
      }

      case SURVEY:
      case OTHER:
      case SELF_AND_PEER:
      {
        // These types are judged only by their view URL; the id is ignored.
        isEnabled = !StringUtil.isEmpty(bean.getViewUrl());
        break;
      }
      case LTI_CONNECTION:
      {
        final LTIConnectionBean ltiConnectionBean = (LTIConnectionBean) bean;
        final boolean needLoadDetail = ltiConnectionBean.isNeedLoadDetail();
        // An LTI item with no target URL stays enabled while its details are still unloaded.
        isEnabled = !StringUtil.isEmpty(CourseOutlineObjectWebURLUtil.targetWebURL(bean)) || needLoadDetail;
        break;
      }
      case TEST:
      case ASSIGNMENT:
      case TURNITIN:
      case SCORM:
      case LEARNINGMODULE:
      case FOLDER:
      case JOURNAL:
      {
        // Coursework, folder-like and journal items need only a non-empty id.
        isEnabled = !StringUtil.isEmpty(bean.getId());
        break;
      }
      case DISCUSSION_GROUP:
      case GRADED_DISCUSSION_THREAD:
      case GRADED_DISCUSSION_GROUP:
      {
        isEnabled = !StringUtil.isEmpty(bean.getId());
        break;
      }
      case DISCUSSION_THREAD:
      {
        // Threads need both the content id and the discussion id.
        isEnabled = !StringUtil.isEmpty(bean.getId()) &&
                    !StringUtil.isEmpty(((DiscussionThreadBean) bean).getDiscussionId());
        break;
      }
      case COURSE_LINK:
      {
        final CourseLinkBean linkBean = (CourseLinkBean) bean;
        final int referenceType = linkBean.getReferenceType();
        final String referenceOutlineId = linkBean.getReferenceOutlineId();
        // The reference type is resolved with ContentType.fromValue; a null result falls back to
        // checking the link's target web URL.
        final ContentType referenceContentType = ContentType.fromValue(referenceType);
        if (referenceContentType == null)
        {
          isEnabled = !StringUtil.isEmpty(CourseOutlineObjectWebURLUtil.targetWebURL(bean));
        }
        else
        {
          // Enablement of a course link depends on the type it references
          switch (referenceContentType)
          {
            case TURNITIN:
            case ASSIGNMENT:
            case TEST:
            case LTI_CONNECTION:
            case WEB_LINK:
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:
            case LINK:
            case LEARNINGMODULE:
            case FOLDER:
            case DISCUSSION_THREAD:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
            case GRADED_DISCUSSION_THREAD:
            case JOURNAL:
            {
              // A reference to one of these types is enabled only when the referenced outline id
              // is present.
              isEnabled = !StringUtil.isEmpty(referenceOutlineId);
              break;
            }
            case DISCUSSION_BOARD:
            {
              // References to a discussion board are always enabled.
              isEnabled = true;
              break;
            }
            default:
            {
              // Any other referenced type is judged by the link's target web URL.
              isEnabled = !StringUtil.isEmpty(CourseOutlineObjectWebURLUtil.targetWebURL(bean));
              break;
            }
          }
        }
        break;
      }
      default:
      {
        // Types without a case are enabled when either a view URL or an id is present.
        isEnabled = !StringUtil.isEmpty(bean.getViewUrl()) || !StringUtil.isEmpty(bean.getId());
        break;
      }
    }
    return isEnabled;
  }

  /**
   * Fills the content fields first and then the assessment fields, with the role always set to
   * Student. It returns the attribute it was given, so subclasses such as ScormAttribute can reuse
   * it.
   */
  public static AssessmentAttribute populateAssessmentAttribute(CourseWorkBean bean, AssessmentAttribute attribute)
  {
    populateContentAttribute(attribute, bean);
    attribute.setRole(UserProfile.Role.Student);
    attribute.setCategory(convertGradeCategory(bean.getGradeCategory()));
    attribute.setState(convertAssessmentState(bean.getLocalObjectState()));
    attribute.setAttemptNumber(getAttemptNumber(bean));
    // Permission to submit and the remaining attempts both derive from the maximum and current
    // submission counts; see isSubmitAllowed and getLeftAttemptCount.
    attribute.setAllowSubmit(isSubmitAllowed(bean));
    attribute.setLeftAttemptCount(getLeftAttemptCount(bean));
    // A last submit date of Long.MAX_VALUE becomes null.
    attribute.setLastSubmittedTime(convertLong(bean.getLastSubmitDate()));
    return attribute;
  }

  /**
   * Partitions the arrangements by repeat type, converts each partition with toScheduleTimeGroups
   * and joins the results into one list. A partition whose conversion gives no groups adds
   * nothing. Example: two weekly arrangements and one daily one give their week groups and the day
   * group together.
   */
  public static java.util.List<CourseScheduleTimeGroup> flattenTimeGroups(@NonNull List<CourseArrangementBean> arrangements)
  {
    final java.util.List<CourseScheduleTimeGroup> resultGroups = new ArrayList<CourseScheduleTimeGroup>();
    java.util.List<java.util.List<CourseScheduleTimeGroup>> timeGroups = arrangements.groupBy(new F<CourseArrangementBean, SharedConst.ArrangementRepeatType>()
    {
      @Override
      public SharedConst.ArrangementRepeatType f(final CourseArrangementBean bean)
      {
        // Partitioning by repeat type is what lets toTimeGroupsByRepeat read the type from the
        // first element alone.
        return SharedConst.ArrangementRepeatType.getTypeFromValue(bean.getRepeatType());
      }
    })
            .values()
            .filter(new F<List<CourseArrangementBean>, Boolean>()
            {
              @Override
              public Boolean f(final List<CourseArrangementBean> courseArrangementBeen)
              {
                return courseArrangementBeen != null && courseArrangementBeen.length() != 0;
              }
            })
            .map(new F<List<CourseArrangementBean>, java.util.List<CourseScheduleTimeGroup>>()
            {

              @Override
              public java.util.List<CourseScheduleTimeGroup> f(List<CourseArrangementBean> arrangementBeanList)
              {
                return toScheduleTimeGroups(arrangementBeanList);
              }
            })
            .toJavaList();
    if (CollectionUtil.isNotEmpty(timeGroups))
    {
      for (java.util.List<CourseScheduleTimeGroup> groups : timeGroups)
      {
        if (CollectionUtil.isNotEmpty(groups))
        {
          resultGroups.addAll(groups);
        }
      }
    }
    return resultGroups;
  }

  @NonNull
  public static Location buildLocation(@NonNull CourseArrangementBean bean)
  {
    ArrayList<String> locations = new ArrayList<String>();
    // The arrangement's single location string is wrapped in a one-element list, because Location
    // takes a list.
    locations.add(bean.getLocation());

    return new Location(locations);
  }

  public static DiscussionThreadAttribute.DiscussionThreadState toDiscussionThreadState(int localObjectState)
  {
    // Only the commented state is told apart; all other states give DEFAULT.
    final CourseWorkState courseWorkState = CourseWorkState.getTypeFromValue(localObjectState);
    switch (courseWorkState)
    {
      case DISCUSSION_STATE_COMMENTED:
        return DiscussionThreadAttribute.DiscussionThreadState.COMMENTED;
      default:
        return DiscussionThreadAttribute.DiscussionThreadState.DEFAULT;
    }
  }

  public static DocumentAttribute.DocumentState toDocumentState(int localObjectState)
  {
    // Only the viewed state is told apart; all other states give DEFAULT.
    final CourseWorkState courseWorkState = CourseWorkState.getTypeFromValue(localObjectState);
    switch (courseWorkState)
    {
      case DOCUMENT_STATE_VIEWED:
        return DocumentAttribute.DocumentState.VIEWED;
      default:
        return DocumentAttribute.DocumentState.DEFAULT;
    }
  }

  public static GradedDiscussionThreadAttribute.GradedDiscussionThreadState toGradedDiscussionState(int localObjectState)
  {
    final CourseWorkState courseWorkState = CourseWorkState.getTypeFromValue(localObjectState);
    // A state that resolves to null maps to DEFAULT before the switch, because a switch on a null
    // enum throws NullPointerException.
    if (courseWorkState == null)
    {
      return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
    }
    switch (courseWorkState)
    {
      case GRADE_DISCUSSION_STATE_WILLBEAVAILABLE:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.WILLBEAVAILABLE;
      case GRADE_DISCUSSION_STATE_MISSED:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.MISSED;
      case GRADE_DISCUSSION_STATE_OVERDUE:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.OVERDUE;
      case GRADE_DISCUSSION_STATE_NOTAVAILABLE:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.NOTAVAILABLE;
      case GRADE_DISCUSSION_STATE_COMMENT_LATE:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_LATE;
      case GRADE_DISCUSSION_STATE_COMMENT_ADDED:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_ADDED;
      case GRADE_DISCUSSION_STATE_SCORE:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.SCORE;
      case GRADE_DISCUSSION_STATE_SCORELATE:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.SCORE_LATE;

      default:
        return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
    }
  }

  public static Long getLastCommentDate(final java.util.List<CommentBean> posts)
  {
    // Journals without a grade pass null here, which returns null without logging.
    if (posts == null)
    {
      return null;
    }
    long lastPostDate = -1;
    int end = posts.size() - 1;
    if (end > -1)
    {
      // As in getLastPostDate, the last comment in list order is used, not the latest date.
      lastPostDate = posts.get(end).getSubmitDate();
    }
    Long result = null;
    if (lastPostDate > -1 && lastPostDate != Long.MAX_VALUE)
    {
      result = convertLong(lastPostDate);
    }
    else
    {
      Logr.error("Invalid commented date!");
    }
    return result;
  }

  @VisibleForTesting
  public static Integer getLeftAttemptCount(CourseWorkBean bean)
  {
    final Integer maxNumberOfSubmission = convertInt(bean.getMaxNumberOfSubmission());
    if (maxNumberOfSubmission == null || maxNumberOfSubmission == -1)
    {
      return null;
    }
    final Integer currentNumber = convertInt(bean.getCurrentSubmissionNumber());
    int attemptNumber = 0;
    if(currentNumber != null)
    {
      attemptNumber = currentNumber - (bean.isLastSubmitDraft() ? 1 : 0);
    }
    return bean.getMaxNumberOfSubmission() - attemptNumber;
  }

  public static LinkAttribute.LinkState toLinkState(int localObjectState)
  {
    final CourseWorkState courseWorkState = CourseWorkState.getTypeFromValue(localObjectState);
    // Only the viewed state is told apart; any other state gives DEFAULT.
    switch (courseWorkState)
    {
      case LINK_STATE_VIEWED:
        return LinkAttribute.LinkState.VIEWED;
      default:
        return LinkAttribute.LinkState.DEFAULT;
    }
  }

  /**
   * Submission needs a positive remaining count and either a due time still ahead or late
   * submissions allowed. A null remaining count disallows submission unless the maximum is -1,
   * meaning unlimited attempts.
   */
  @VisibleForTesting
  public static boolean isSubmitAllowed(CourseWorkBean bean)
  {
    // Example: a maximum of -1 gives a null count, so the first part is true and the due check
    // decides. A maximum of Integer.MAX_VALUE also gives a null count but is not -1, so submission
    // is refused. The due date is compared as a raw long, so a Long.MAX_VALUE due date is always
    // ahead of the current time.
    final Integer leftAttemptCount = getLeftAttemptCount(bean);
    return (leftAttemptCount != null ? leftAttemptCount > 0 : bean.getMaxNumberOfSubmission() == -1) &&
            (System.currentTimeMillis() < bean.getDueDate() || bean.isAllowLateSubmissions());
  }

  /**
   * Fills the fields shared by every attribute type. The content type is derived once and feeds
   * the type, warning and enabled fields. The id is read from the bean as it stands, so converters
   * that substitute a fallback id must write it to the bean before calling this.
   */
  public static void populateContentAttribute(final ContentAttribute attribute, final CourseOutlineObjectBean bean)
  {
    final ContentType contentType = convertContentTypeFromSdk(bean.getCourseOutLineType());
    attribute.setContentId(bean.getId());
    attribute.setTitle(bean.getTitle());
    attribute.setStateType(getStateType(bean.getVisibleState()));
    attribute.setContentType(contentType);
    // The view URL comes from CourseOutlineObjectWebURLUtil, the same source isContentEnabled
    // checks for LTI items and course links.
    attribute.setViewURL(CourseOutlineObjectWebURLUtil.targetWebURL(bean));
    attribute.setWarning(isWarningItem(contentType, bean.getLocalObjectState()));
    attribute.setAvailableStartDate(convertLong(bean.getAvailableStartDate()));
    attribute.setAvailableEndDate(convertLong(bean.getAvailableEndDate()));
    // Due dates exist only for the outline types getDueDate lists; every other type gets null.
    attribute.setDueDate(getDueDate(bean));
    attribute.setEnable(isContentEnabled(contentType, bean));
  }

  public static ContentType convertContentTypeFromSdk(SharedConst.CourseOutlineType sdkType)
  {
    // Any SDK type without a case below maps to UNSUPPORTED, which convertContentAttribute then
    // treats with the base attribute.
    ContentType type = ContentType.UNSUPPORTED;
    switch (sdkType)
    {
      case SELF_AND_PEER:
        type = ContentType.SELF_AND_PEER;
        break;
      case DOCUMENT:
        type = ContentType.DOCUMENT;
        break;
      case LINK:
        type = ContentType.LINK;
        break;
      case LEARNINGMODULE:
        type = ContentType.LEARNINGMODULE;
        break;
      case FOLDER:
        type = ContentType.FOLDER;
        break;
      case TEST:
        type = ContentType.TEST;
        break;
      case ASSIGNMENT:
        type = ContentType.ASSIGNMENT;
        break;
      case MYGRADES:
        type = ContentType.MY_GRADES;
        break;
      case DISCUSSION_THREAD:
        type = ContentType.DISCUSSION_THREAD;
        break;
      case DISCUSSION_GROUP:
        type = ContentType.DISCUSSION_GROUP;
        break;
      case GROUP:
        type = ContentType.GROUP;
        break;
      case GROUPS:
        type = ContentType.GROUPS;
        break;
      case COURSE_LINK:
        type = ContentType.COURSE_LINK;
        break;
      case SURVEY:
        type = ContentType.SURVEY;
        break;
      case OTHER:
        type = ContentType.OTHER;
        break;
      case BLOG:
        type = ContentType.BLOG;
        break;
      case WIKI:
        type = ContentType.WIKI;
        break;
      case DISCUSSIONBOARD:
        type = ContentType.DISCUSSION_BOARD;
        break;
      case CALCULATED_GRADE:
        type = ContentType.CALCULATED_GRADE;
        break;
      case COLLAB_SESSION:
        type = ContentType.COLLAB_SESSION;
        break;
      case COLLAB_SESSION_ULTRA:
        type = ContentType.COLLAB_SESSION_ULTRA;
        break;
      case TEXTBOOK:
        type = ContentType.TEXTBOOK;
        break;
      case TEXTBOOK_MANUAL:
        type = ContentType.TEXTBOOK_MANUAL;
        break;
      case SYLLABUS:
        type = ContentType.SYLLABUS;
        break;
      case ANNOUNCEMENTS:
        type = ContentType.ANNOUNCEMENTS;
        break;
      case CONTENT_ITEM:
        type = ContentType.CONTENT_ITEM;
        break;
      case WEB_LINK:
        type = ContentType.WEB_LINK;
        break;
      case WIKIS:
        type = ContentType.WIKIS;
        break;
      case BLOGS:
        type = ContentType.BLOGS;
        break;
      case JOURNALS:
        type = ContentType.JOURNALS;
        break;
      case GRADED_DISCUSSION_THREAD:
        type = ContentType.GRADED_DISCUSSION_THREAD;
        break;
      case GRADED_DISCUSSION_GROUP:
        type = ContentType.GRADED_DISCUSSION_GROUP;
        break;
      case JOURNAL:
        type = ContentType.JOURNAL;
        break;
      case LTI_CONNECTION:
        type = ContentType.LTI_CONNECTION;
        break;
      case SCORM:
        type = ContentType.SCORM;
        break;
      case TURNITIN:
        type = ContentType.TURNITIN;
        break;
      case YOUTUBE_MASHUP:
        type = ContentType.YOUTUBE_MASHUP;
        break;
      case SLIDERSHARE_MASHUP:
        type = ContentType.SLIDERSHARE_MASHUP;
        break;
      case FLICKER_MASHUP:
        type = ContentType.FLICKER_MASHUP;
        break;
      case KALTURA_MEDIA:
        type = ContentType.KALTURA_MEDIA;
        break;
      default:
        break;
    }
    return type;
  }

}
