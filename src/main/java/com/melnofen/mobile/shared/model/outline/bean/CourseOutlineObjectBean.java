/*
 * Mirrors a native CourseOutlineObject as a plain Java bean and converts it back. The copy
 * constructor reads each native getter into a matching field, and wraps a nested native object
 * (course, conditional availability, content settings config and values, progress tracker
 * permissions) in its own bean only when one is present. newInstance picks a subtype bean from the
 * runtime class of a native object, and newNativeInstance goes the other way by bean class, ending
 * in toNativeObject. toNativeObject builds a fresh native object and fills it through
 * convertToNativeObject, which always writes primitives but writes most references only when they
 * are non-null.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.config.bean.ContentSettingsConfigBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.Announcements;
import com.melnofen.mobile.shared.model.outline.Assignment;
import com.melnofen.mobile.shared.model.outline.Blog;
import com.melnofen.mobile.shared.model.outline.CourseLink;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.DiscussionBoard;
import com.melnofen.mobile.shared.model.outline.Document;
import com.melnofen.mobile.shared.model.outline.Flicker;
import com.melnofen.mobile.shared.model.outline.Folder;
import com.melnofen.mobile.shared.model.outline.GradableCourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.Journal;
import com.melnofen.mobile.shared.model.outline.KalturaMedia;
import com.melnofen.mobile.shared.model.outline.LTIConnection;
import com.melnofen.mobile.shared.model.outline.LearningModule;
import com.melnofen.mobile.shared.model.outline.Link;
import com.melnofen.mobile.shared.model.outline.MyGrades;
import com.melnofen.mobile.shared.model.outline.NonCalculatedItem;
import com.melnofen.mobile.shared.model.outline.Other;
import com.melnofen.mobile.shared.model.outline.Scorm;
import com.melnofen.mobile.shared.model.outline.SelfAndPeer;
import com.melnofen.mobile.shared.model.outline.SlideShareMashup;
import com.melnofen.mobile.shared.model.outline.Survey;
import com.melnofen.mobile.shared.model.outline.Syllabus;
import com.melnofen.mobile.shared.model.outline.Test;
import com.melnofen.mobile.shared.model.outline.Textbook;
import com.melnofen.mobile.shared.model.outline.TextbookManual;
import com.melnofen.mobile.shared.model.outline.Turnitin;
import com.melnofen.mobile.shared.model.outline.Wiki;
import com.melnofen.mobile.shared.model.outline.YoutubeMashup;
import com.melnofen.mobile.shared.model.progressTracker.bean.ProgressTrackerPermissionsBean;

/* 
 *  Bean for CourseOutlineObject which copies the values of the native CourseOutlineObject into
   the instance variables (Non-Native) and back.
 */
public class CourseOutlineObjectBean {

	//Variables from CourseOutlineObject class
	private String id;

	/**
	 * Copied from GetTitle; when it is null, convertToNativeObject leaves the target's title as it
	 * was.
	 */
	private String title;

	/**
	 * Kept as the raw long from GetCreatedDate; neither direction converts a time unit or zone.
	 */
	private long createdDate;

	/**
	 * Raw int copied both ways unchanged; newInstance picks the bean class with instanceof tests,
	 * not from this value.
	 */
	private int courseOutLineType;

	private String viewUrl;

	/**
	 * Exposed as isAvailable() and setIsAvailable, without the get prefix most other boolean
	 * accessors here use.
	 */
	private boolean isAvailable;

	/**
	 * The start and end dates are copied as independent longs; nothing here checks that the start
	 * comes before the end.
	 */
	private long availableStartDate;

	private long availableEndDate;

	/**
	 * Copied verbatim as an int in both directions, like state below; this class gives neither
	 * value any meaning.
	 */
	private int visibleState;

	private int state;

	/**
	 * Stays null when the source has no course or its course reports isNull; convertToNativeObject
	 * then skips SetCourse.
	 */
	private CourseBean course;

	private String columnId;

	/**
	 * Plain int copied both ways; the bean never changes it on its own.
	 */
	private int localObjectState;

	private String rwdUrl;

	private int totalItemsCount;

	private String description;

	private boolean isDescriptionExpanded;

	/**
	 * Null unless the native settings object was present and not isNull, so callers must check
	 * before reading it.
	 */
	private ConditionalAvailabilitySettingsBean conditionalAvailabilitySettings;

	/**
	 * Boolean flag copied both ways; its setter is spelled
	 * setoutlineTypesWithConditionalAvailability.
	 */
	private boolean outlineTypesWithConditionalAvailability;

	private String text;

	private boolean bbpage;

	/**
	 * Written back even when null, while most other String fields are skipped when null.
	 */
	private String settingsWebUrl;

	private boolean isSettingsSupportedForContent;

	private int courseContentDeleteCriteria;

	/**
	 * This and the next two beans follow the same rule as course: null when the native part was
	 * absent or isNull.
	 */
	private ContentSettingsConfigBean contentSettingsConfig;

	private ContentSettingsValuesBean contentSettingsValues;

	private ProgressTrackerPermissionsBean progressTrackerPermissions;

	private boolean isGroup;

	private boolean isNew;

	/**
	 * Plain int count with no range check, so any value, negative included, passes through both
	 * ways.
	 */
	private int totalUnreadPosts;

	private boolean canCreateThread;

	private boolean isAllowedEntries;

	private boolean isAllowedComments;

	private boolean hasEntries;

	/**
	 * Handle and vendor are written back only when non-null, while proctoringServiceEnabled is
	 * always written.
	 */
	private String proctoringServiceHandle;

	private String proctoringServiceVendor;

	private boolean proctoringServiceEnabled;

	private boolean contentExpandedStatus;

	private boolean gradeExpandedStatus;

	private boolean feedbackExpandedSatus;

	private boolean isDraftSupported;

	private boolean launchInNewWindow;

	private boolean isDueDateEnforced;

	private boolean isProhibitNewAttempts;

	/**
	 * Copied as raw longs; this class derives nothing from them, so remainingTime is not
	 * recomputed from currentTimeWithTimeZone or dueDate.
	 */
	private long currentTimeWithTimeZone;

	private long remainingTime;

	/**
	 * Int copied verbatim; no mapping of its values happens in this class.
	 */
	private int assesmentDueType;

	private boolean isPostedGrade;

	private long dueDate;

	/**
	 * Like dueDate, a raw long with no ordering check against other dates.
	 */
	private long lastSubmitDate;

	// Creates Default CourseOutlineObjectBean
	public CourseOutlineObjectBean() {
		// Leaves every field at its Java default: null references, zero numbers and false flags.
		super();
	}

	// Creates CourseOutlineObjectBean object and initializes it with the data
	// from the CourseOutlineObject instance object

	public CourseOutlineObjectBean(CourseOutlineObject courseOutlineObject) {
		// Also the base for subtype beans that newInstance builds, which pass their own native
		// object here through their constructors.
		super();
		// A null or isNull source leaves all fields at their defaults, the same state the no-arg
		// constructor gives; newInstance returns such a bean for that input.
		if (courseOutlineObject != null && !courseOutlineObject.isNull()) {
			this.id = courseOutlineObject.GetId();
			this.title = courseOutlineObject.GetTitle();
			this.createdDate = courseOutlineObject.GetCreatedDate();
			this.courseOutLineType = courseOutlineObject
					.GetCourseOutLineType();
			this.viewUrl = courseOutlineObject.GetViewUrl();
			this.isAvailable = courseOutlineObject.GetIsAvailable();
			this.availableStartDate = courseOutlineObject
					.GetAvailableStartDate();
			this.availableEndDate = courseOutlineObject.GetAvailableEndDate();
			this.visibleState = courseOutlineObject.GetVisibleState();
			this.state = courseOutlineObject.GetState();

			// GetCourse is called twice, once for each part of the test and again for the copy;
			// the nested bean is built only when a real course is there.
			if (courseOutlineObject.GetCourse() != null
					&& !courseOutlineObject.GetCourse().isNull()) {
				// The bean wraps the course through CourseBean's own constructor, so what it keeps
				// is decided there.
				this.course = new CourseBean(courseOutlineObject.GetCourse());
			}
			this.columnId = courseOutlineObject.GetColumnId();
			this.localObjectState = courseOutlineObject.GetLocalObjectState();
			this.rwdUrl = courseOutlineObject.GetRwdUrl();
			this.totalItemsCount = courseOutlineObject.GetTotalItemsCount();
			this.description = courseOutlineObject.GetDescription();
			this.isDescriptionExpanded = courseOutlineObject
					.GetIsDescriptionExpanded();

			// Same presence test as for course: a null or isNull settings object leaves the field
			// null rather than holding an empty bean.
			if (courseOutlineObject.GetConditionalAvailabilitySettings() != null
					&& !courseOutlineObject
							.GetConditionalAvailabilitySettings().isNull()) {
				this.conditionalAvailabilitySettings = new ConditionalAvailabilitySettingsBean(
						courseOutlineObject.GetConditionalAvailabilitySettings());
			}
			this.outlineTypesWithConditionalAvailability = courseOutlineObject
					.GetOutlineTypesWithConditionalAvailability();
			this.text = courseOutlineObject.GetText();
			this.bbpage = courseOutlineObject.GetBbpage();
			this.settingsWebUrl = courseOutlineObject.GetSettingsWebUrl();
			this.isSettingsSupportedForContent = courseOutlineObject
					.GetIsSettingsSupportedForContent();
			this.courseContentDeleteCriteria = courseOutlineObject
					.GetCourseContentDeleteCriteria();

			// Config and values are tested separately, so either one can be present without the
			// other.
			if (courseOutlineObject.GetContentSettingsConfig() != null
					&& !courseOutlineObject.GetContentSettingsConfig()
							.isNull()) {
				this.contentSettingsConfig = new ContentSettingsConfigBean(
						courseOutlineObject.GetContentSettingsConfig());
			}

			if (courseOutlineObject.GetContentSettingsValues() != null
					&& !courseOutlineObject.GetContentSettingsValues().isNull()) {
				this.contentSettingsValues = new ContentSettingsValuesBean(
						courseOutlineObject.GetContentSettingsValues());
			}

			// Permissions follow the same null-or-isNull rule; after this block all nested
			// references are either a wrapped bean or null.
			if (courseOutlineObject.GetProgressTrackerPermissions() != null
					&& !courseOutlineObject.GetProgressTrackerPermissions()
							.isNull()) {
				this.progressTrackerPermissions = new ProgressTrackerPermissionsBean(
						courseOutlineObject.GetProgressTrackerPermissions());
			}

			// From here on every value is a primitive or String read straight through, with no
			// presence test.
			this.isGroup = courseOutlineObject.GetIsGroup();
			this.isNew = courseOutlineObject.GetIsNew();
			this.totalUnreadPosts = courseOutlineObject.GetTotalUnreadPosts();
			this.canCreateThread = courseOutlineObject.GetCanCreateThread();
			this.isAllowedEntries = courseOutlineObject.GetIsAllowedEntries();
			this.isAllowedComments = courseOutlineObject.GetIsAllowedComments();
			this.hasEntries = courseOutlineObject.GetHasEntries();
			this.proctoringServiceHandle = courseOutlineObject
					.GetProctoringServiceHandle();
			this.proctoringServiceVendor = courseOutlineObject
					.GetProctoringServiceVendor();
			this.proctoringServiceEnabled = courseOutlineObject
					.GetProctoringServiceEnabled();
			this.contentExpandedStatus = courseOutlineObject
					.GetContentExpandedStatus();
			this.gradeExpandedStatus = courseOutlineObject
					.GetGradeExpandedStatus();
			this.feedbackExpandedSatus = courseOutlineObject
					.GetFeedbackExpandedSatus();
			this.isDraftSupported = courseOutlineObject.GetIsDraftSupported();
			this.launchInNewWindow = courseOutlineObject.GetLaunchInNewWindow();
			this.isDueDateEnforced = courseOutlineObject.GetIsDueDateEnforced();
			this.isProhibitNewAttempts = courseOutlineObject
					.GetIsProhibitNewAttempts();
			this.currentTimeWithTimeZone = courseOutlineObject
					.GetCurrentTimeWithTimeZone();
			this.remainingTime = courseOutlineObject.GetRemainingTime();
			this.assesmentDueType = courseOutlineObject.GetAssesmentDueType();
			this.isPostedGrade = courseOutlineObject.GetIsPostedGrade();
			this.dueDate = courseOutlineObject.GetDueDate();
			// The last date copied; the constructor keeps no reference to the native object after
			// it returns.
			this.lastSubmitDate = courseOutlineObject.GetLastSubmitDate();

		}

	}

	/*
	 * Factory Method static method which creates a CourseOutlineObjectBean
	 * instance by identifying the actual subtype of CourseOutlineObject from
	 * the corresponding native CourseOutlineObject instance object
	 */

	public static CourseOutlineObjectBean newInstance(
			CourseOutlineObject courseOutlineObject) {
		// the new instance
		final CourseOutlineObjectBean courseOutlineObjectBeanInstance = new CourseOutlineObjectBean(
				courseOutlineObject);

		// The base bean built above is returned only for null or isNull input; otherwise it is
		// discarded and a subtype bean is returned. The first instanceof that matches wins, so
		// moving a branch can change which bean a class that passes several tests gets, and
		// anything that matches none becomes an UnSupportedBean.
		if (courseOutlineObject != null && !courseOutlineObject.isNull()) {
			// if the course outline object instance is of type document or
			// subtypes of document
			if (courseOutlineObject instanceof Document) {
				// Tested first, so any native class that is a Document takes this branch before
				// every later test.
				return new DocumentBean(((Document) courseOutlineObject));
			} else if (courseOutlineObject instanceof Test) {
				return new TestBean(((Test) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Turnitin) {
				return new TurnitinBean(((Turnitin) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Scorm) {
				return new ScormBean(((Scorm) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Flicker) {
				// Flicker is cast to Document and wrapped as a plain DocumentBean, so the result
				// goes back through the DocumentBean branch of newNativeInstance.
				return new DocumentBean(((Document) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof SlideShareMashup) {
				// Same handling as Flicker: the returned bean is a DocumentBean, not a dedicated
				// mashup bean.
				return new DocumentBean(((Document) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof YoutubeMashup) {
				return new DocumentBean(((Document) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof KalturaMedia) {
				// KalturaMedia also yields a DocumentBean through a cast to Document.
				return new DocumentBean(((Document) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Link) {
				// Link is tested only after Document and the media types, so it reaches here only
				// if none of those matched.
				return new LinkBean(((Link) courseOutlineObject));

			}

			else if (courseOutlineObject instanceof Folder) {
				return new FolderBean(((Folder) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof LearningModule) {
				return new LearningModuleBean(
						((LearningModule) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Assignment) {
				return new AssignmentBean((Assignment) courseOutlineObject);
			}

			else if (courseOutlineObject instanceof GradedDiscussionThread) {
				// GradedDiscussionThread is tested before DiscussionThread, so a class matching
				// both becomes the graded bean.
				return new GradedDiscussionThreadBean(
						(GradedDiscussionThread) courseOutlineObject);
			}

			else if (courseOutlineObject instanceof DiscussionThread) {
				return new DiscussionThreadBean(
						((DiscussionThread) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Survey) {
				return new SurveyBean(((Survey) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof GradedDiscussionGroup) {
				// The graded group likewise comes before the plain DiscussionGroup test.
				return new GradedDiscussionGroupBean(
						(GradedDiscussionGroup) courseOutlineObject);
			}

			else if (courseOutlineObject instanceof DiscussionGroup) {
				return new DiscussionGroupBean(((DiscussionGroup) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Other) {
				return new OtherBean(((Other) courseOutlineObject));
			}

			else if (courseOutlineObject instanceof Wiki) {
				return new WikiBean(((Wiki) courseOutlineObject));
			} 
			else if (courseOutlineObject instanceof Journal) {
				return new JournalBean(((Journal) courseOutlineObject));
			} 
			else if (courseOutlineObject instanceof Blog) {
				return new BlogBean(((Blog) courseOutlineObject));
			} else if (courseOutlineObject instanceof SelfAndPeer) {
				return new SelfAndPeerBean(
						((SelfAndPeer) courseOutlineObject));
			} else if (courseOutlineObject instanceof CourseLink) {
				return new CourseLinkBean(((CourseLink) courseOutlineObject));
			} else if (courseOutlineObject instanceof Textbook) {
				return new TextbookBean(((Textbook) courseOutlineObject));
			} else if (courseOutlineObject instanceof TextbookManual) {
				return new TextbookManualBean(((TextbookManual) courseOutlineObject));
			} else if (courseOutlineObject instanceof Syllabus) {
				return new SyllabusBean(((Syllabus) courseOutlineObject));    
			
			} else if (courseOutlineObject instanceof LTIConnection) {
				return new LTIConnectionBean(
						((LTIConnection) courseOutlineObject));
			} else if (courseOutlineObject instanceof GradableCourseOutlineObject) {
				// Tested after all the specific kinds above, so only a gradable object that
				// matched none of them gets this general bean.
				return new GradableCourseOutlineObjectBean(
						((GradableCourseOutlineObject) courseOutlineObject));

			} else if (courseOutlineObject instanceof DiscussionBoard) {
				return new DiscussionBoardBean(
						((DiscussionBoard) courseOutlineObject));
			} else if (courseOutlineObject instanceof Announcements) {
				return new AnnouncementsBean(
						((Announcements) courseOutlineObject));
			} else if (courseOutlineObject instanceof MyGrades) {
				return new MyGradesBean(((MyGrades) courseOutlineObject));
			} else if (courseOutlineObject instanceof NonCalculatedItem) {
				// After this test, any remaining non-null object, whether a plain
				// CourseOutlineObject or another subtype, is wrapped as an UnSupportedBean.
				return new NonCalculatedItemBean(
						((NonCalculatedItem) courseOutlineObject));
			} else {
				// if course outline object instance is either an object of
				// course outline object or some subtype of course outline object
				return new UnSupportedBean(courseOutlineObject);
			}

		}

		// Never null: a null or isNull source yields a bean with default fields.
		return courseOutlineObjectBeanInstance;
	}

	/**
	 * New native instance.
	 *
	 * @param courseOutlineObjectBean
	 *            the course outline object bean
	 * @return the course outline object
	 */
	public static CourseOutlineObject newNativeInstance(
			CourseOutlineObjectBean courseOutlineObjectBean) {

		// the new Native Instance
		final CourseOutlineObject courseOutlineObject = new CourseOutlineObject();

		// The bean must be non-null: null fails every instanceof and reaches the final else, where
		// the toNativeObject call throws a NullPointerException. The first matching bean class
		// wins, as in newInstance.
		if (courseOutlineObjectBean instanceof DocumentBean) {
			// Each branch returns whatever the matching bean's toNativeObject builds.
			return ((DocumentBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof TestBean) {
			return ((TestBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof TurnitinBean) {
			return ((TurnitinBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof ScormBean) {
			return ((ScormBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof FlickerBean) {
			// Reached only for beans of these classes built elsewhere, since newInstance turns the
			// media types into DocumentBean instances.
			return ((FlickerBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof SlideShareMashupBean) {
			return ((SlideShareMashupBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof YoutubeMashupBean) {
			return ((YoutubeMashupBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof KalturaMediaBean) {
			return ((KalturaMediaBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof LinkBean) {
			return ((LinkBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof FolderBean) {
			return ((FolderBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof LearningModuleBean) {
			return ((LearningModuleBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof AssignmentBean) {
			return ((AssignmentBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof DiscussionThreadBean) {
			// DiscussionThreadBean is tested before GradedDiscussionThreadBean here, the reverse
			// of the order newInstance uses for the native classes.
			return ((DiscussionThreadBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof GradedDiscussionThreadBean) {
			return ((GradedDiscussionThreadBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof SurveyBean) {
			return ((SurveyBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof DiscussionGroupBean) {
			return ((DiscussionGroupBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof GradedDiscussionGroupBean) {
			return ((GradedDiscussionGroupBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof OtherBean) {
			return ((OtherBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof WikiBean) {
			return ((WikiBean) courseOutlineObjectBean).toNativeObject();
		} 
		else if (courseOutlineObjectBean instanceof JournalBean) {
			return ((JournalBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof BlogBean) {
			return ((BlogBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof SelfAndPeerBean) {
			return ((SelfAndPeerBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof CourseLinkBean) {
			return ((CourseLinkBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof TextbookBean) {
			return ((TextbookBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof TextbookManualBean) {
			return ((TextbookManualBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof SyllabusBean) {
			return ((SyllabusBean) courseOutlineObjectBean).toNativeObject();
		}else if (courseOutlineObjectBean instanceof UnSupportedBean) {
			// UnSupportedBean, which newInstance returns for unmatched native types, is converted
			// back through its own toNativeObject.
			return ((UnSupportedBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof LTIConnectionBean) {
			return ((LTIConnectionBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof GradableCourseOutlineObjectBean) {
			// Tested before DiscussionBoardBean and the later kinds, so a bean matching both takes
			// this branch.
			return ((GradableCourseOutlineObjectBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof DiscussionBoardBean) {
			return ((DiscussionBoardBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof AnnouncementsBean) {
			return ((AnnouncementsBean) courseOutlineObjectBean)
					.toNativeObject();
		} else if (courseOutlineObjectBean instanceof MyGradesBean) {
			return ((MyGradesBean) courseOutlineObjectBean).toNativeObject();
		} else if (courseOutlineObjectBean instanceof NonCalculatedItemBean) {
			return ((NonCalculatedItemBean) courseOutlineObjectBean)
					.toNativeObject();
		} else {
			// A bean matching none of the classes above, including a plain
			// CourseOutlineObjectBean, is converted by toNativeObject; Java dispatch runs an
			// override if the bean's class has one.
			return courseOutlineObjectBean.toNativeObject();
		}

	}

	/**
	 * Convert to native object.
	 *
	 * @param courseOutlineObject
	 *            the course outline object
	 */
	public void convertToNativeObject(CourseOutlineObject courseOutlineObject) {
		// The target must be non-null. Reference fields are written only when non-null, so a
		// prefilled target keeps its own value wherever this bean holds null, while primitives
		// always overwrite.
		if (this.getId() != null) {
			courseOutlineObject.SetId(this.getId());
		}

		if (this.getTitle() != null) {
			courseOutlineObject.SetTitle(this.getTitle());
		}

		// Written unconditionally, so a default bean writes 0 here and 0 or false to every other
		// primitive setter.
		courseOutlineObject.SetCreatedDate(this.getCreatedDate());
		courseOutlineObject.SetCourseOutLineType(this.getCourseOutLineType());

		if (this.getViewUrl() != null) {
			courseOutlineObject.SetViewUrl(this.getViewUrl());
		}

		// Reads the flag through isAvailable(), the accessor without a get prefix.
		courseOutlineObject.SetIsAvailable(this.isAvailable());
		courseOutlineObject.SetAvailableStartDate(this.getAvailableStartDate());
		courseOutlineObject.SetAvailableEndDate(this.getAvailableEndDate());
		courseOutlineObject.SetVisibleState(this.getVisibleState());
		courseOutlineObject.SetState(this.getState());

		// The nested bean is turned into a fresh native course with its own toNativeObject;
		// nothing is written when the bean holds no course.
		if (this.getCourse() != null) {
			courseOutlineObject.SetCourse(this.getCourse().toNativeObject());
		}

		if (this.getColumnId() != null) {
			courseOutlineObject.SetColumnId(this.getColumnId());
		}

		courseOutlineObject.SetLocalObjectState(this.getLocalObjectState());

		if (this.getRwdUrl() != null) {
			courseOutlineObject.SetRwdUrl(this.getRwdUrl());
		}

		courseOutlineObject.SetTotalItemsCount(this.getTotalItemsCount());

		if (this.getDescription() != null) {
			courseOutlineObject.SetDescription(this.getDescription());
		}

		courseOutlineObject.SetIsDescriptionExpanded(this
				.getIsDescriptionExpanded());

		// Same pattern as course: only a present settings bean is converted and set.
		if (this.getConditionalAvailabilitySettings() != null) {
			courseOutlineObject
					.SetConditionalAvailabilitySettings(this
							.getConditionalAvailabilitySettings()
							.toNativeObject());
		}

		courseOutlineObject
				.SetOutlineTypesWithConditionalAvailability(this
						.getOutlineTypesWithConditionalAvailability());

		if (this.getText() != null) {
			courseOutlineObject.SetText(this.getText());
		}

		courseOutlineObject.SetBbpage(this.getBbpage());
		// Unlike the String fields around it, this setter is called even when the value is null.
		courseOutlineObject.SetSettingsWebUrl(this.getSettingsWebUrl());
		courseOutlineObject
				.SetIsSettingsSupportedForContent(this
						.getIsSettingsSupportedForContent());
		courseOutlineObject.SetCourseContentDeleteCriteria(this
				.getCourseContentDeleteCriteria());

		// Config, values and permissions are each converted independently, so one missing bean
		// does not stop the others.
		if (this.getContentSettingsConfig() != null) {
			courseOutlineObject
					.SetContentSettingsConfig(this.getContentSettingsConfig()
							.toNativeObject());
		}

		if (this.getContentSettingsValues() != null) {
			courseOutlineObject
					.SetContentSettingsValues(this.getContentSettingsValues()
							.toNativeObject());
		}

		if (this.getProgressTrackerPermissions() != null) {
			courseOutlineObject
					.SetProgressTrackerPermissions(this
							.getProgressTrackerPermissions().toNativeObject());
		}

		// isGroup() is the other boolean read without a get prefix.
		courseOutlineObject.SetIsGroup(this.isGroup());
		courseOutlineObject.SetIsNew(this.getIsNew());
		courseOutlineObject.SetTotalUnreadPosts(this.getTotalUnreadPosts());
		courseOutlineObject.SetCanCreateThread(this.getCanCreateThread());

		// Handle and vendor are guarded by null checks; the enabled flag below is always written.
		if (this.getProctoringServiceHandle() != null) {
			courseOutlineObject.SetProctoringServiceHandle(this
					.getProctoringServiceHandle());
		}

		if (this.getProctoringServiceVendor() != null) {
			courseOutlineObject.SetProctoringServiceVendor(this
					.getProctoringServiceVendor());
		}

		courseOutlineObject.SetProctoringServiceEnabled(this
				.getProctoringServiceEnabled());
		// Entry and comment flags are written even when false, so a bean can clear flags set on a
		// prefilled target.
		courseOutlineObject.SetIsAllowedEntries(this.getIsAllowedEntries());
		courseOutlineObject.SetIsAllowedComments(this.getIsAllowedComments());

		courseOutlineObject.SetHasEntries(this.getHasEntries());
		courseOutlineObject
				.SetContentExpandedStatus(this.getContentExpandedStatus());
		courseOutlineObject.SetGradeExpandedStatus(this
				.getGradeExpandedStatus());
		courseOutlineObject.SetFeedbackExpandedSatus(this
				.getFeedbackExpandedSatus());
		courseOutlineObject.SetIsDraftSupported(this.getIsDraftSupported());
		courseOutlineObject.SetLaunchInNewWindow(this.getLaunchInNewWindow());
		courseOutlineObject.SetIsDueDateEnforced(this.getIsDueDateEnforced());
		courseOutlineObject.SetIsProhibitNewAttempts(this
				.getIsProhibitNewAttempts());
		courseOutlineObject.SetCurrentTimeWithTimeZone(this
				.getCurrentTimeWithTimeZone());
		courseOutlineObject.SetRemainingTime(this.getRemainingTime());
		courseOutlineObject.SetAssesmentDueType(this.getAssesmentDueType());
		courseOutlineObject.SetIsPostedGrade(this.getIsPostedGrade());
		courseOutlineObject.SetDueDate(this.getDueDate());
		// The last write; the method returns nothing and changes only the passed object.
		courseOutlineObject.SetLastSubmitDate(this.getLastSubmitDate());

	}

	/**
	 * To native object.
	 *
	 * @return the course outline object
	 */
	public CourseOutlineObject toNativeObject() {
		// Always builds a base CourseOutlineObject, whatever this bean's runtime class, unless a
		// subclass overrides this method.
		final CourseOutlineObject courseOutlineObject = new CourseOutlineObject();
		// Filling through convertToNativeObject keeps one copy path that both this method and any
		// caller with its own target can use.
		this.convertToNativeObject(courseOutlineObject);
		return courseOutlineObject;

	}

	// Getters/Setters

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		// Returns the field directly; null when the source had no id or the bean was built empty.
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the new id
	 */
	public void setId(final String id) {
		// A null id makes convertToNativeObject leave the target's id untouched.
		this.id = id;
	}

	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the title.
	 *
	 * @param title
	 *            the new title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Gets the created date.
	 *
	 * @return the created date
	 */
	public long getCreatedDate() {
		// Same raw long that the constructor read from GetCreatedDate.
		return createdDate;
	}

	/**
	 * Sets the created date.
	 *
	 * @param createdDate
	 *            the new created date
	 */
	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * Gets the course out line type.
	 *
	 * @return the course out line type
	 */
	public int getCourseOutLineType() {
		return courseOutLineType;
	}

	/**
	 * Sets the course out line type.
	 *
	 * @param courseOutLineType
	 *            the new course out line type
	 */
	public void setCourseOutLineType(int courseOutLineType) {
		this.courseOutLineType = courseOutLineType;
	}

	/**
	 * Gets the view url.
	 *
	 * @return the view url
	 */
	public String getViewUrl() {
		return viewUrl;
	}

	/**
	 * Sets the view url.
	 *
	 * @param viewUrl
	 *            the new view url
	 */

	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}

	/**
	 * Checks if is available.
	 *
	 * @return true, if is available
	 */
	public boolean isAvailable() {
		// The setter for this flag is setIsAvailable, so callers must use that exact name.
		return isAvailable;
	}

	/**
	 * Sets the checks if is available.
	 *
	 * @param isAvailable
	 *            the new checks if is available
	 */

	public void setIsAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	/**
	 * Gets the available start date.
	 *
	 * @return the available start date
	 */
	public long getAvailableStartDate() {
		return availableStartDate;
	}

	/**
	 * Sets the available start date.
	 *
	 * @param availableStartDate
	 *            the new available start date
	 */
	public void setAvailableStartDate(long availableStartDate) {
		this.availableStartDate = availableStartDate;
	}

	/**
	 * Gets the available end date.
	 *
	 * @return the available end date
	 */
	public long getAvailableEndDate() {
		// Returned as stored; no comparison with availableStartDate happens here.
		return availableEndDate;
	}

	/**
	 * Sets the available end date.
	 *
	 * @param availableEndDate
	 *            the new available end date
	 */
	public void setAvailableEndDate(long availableEndDate) {
		this.availableEndDate = availableEndDate;
	}

	/**
	 * Gets the visible state.
	 *
	 * @return the visible state
	 */
	public int getVisibleState() {
		return visibleState;
	}

	/**
	 * Sets the visible state.
	 *
	 * @param visibleState
	 *            the new visible state
	 */
	public void setVisibleState(int visibleState) {
		this.visibleState = visibleState;
	}

	/**
	 * Gets the state.
	 *
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	/**
	 * Sets the state.
	 *
	 * @param state
	 *            the new state
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Gets the course.
	 *
	 * @return the course
	 */
	public CourseBean getCourse() {
		// Returns the held CourseBean reference itself, so changes made through it show in later
		// conversions of this bean.
		return course;
	}

	/**
	 * Sets the course.
	 *
	 * @param course
	 *            the new course
	 */

	public void setCourse(CourseBean course) {
		// Stores the reference as given; a null makes convertToNativeObject skip SetCourse.
		this.course = course;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public int getLocalObjectState() {
		return localObjectState;
	}

	public void setLocalObjectState(int localObjectState) {
		this.localObjectState = localObjectState;
	}

	public String getRwdUrl() {
		return rwdUrl;
	}

	public void setRwdUrl(String rwdUrl) {
		this.rwdUrl = rwdUrl;
	}

	public int getTotalItemsCount() {
		return totalItemsCount;
	}

	public void setTotalItemsCount(int totalItemsCount) {
		this.totalItemsCount = totalItemsCount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getIsDescriptionExpanded() {
		return this.isDescriptionExpanded;
	}

	public void setIsDescriptionExpanded(boolean isDescriptionExpanded) {
		this.isDescriptionExpanded = isDescriptionExpanded;
	}

	/**
	 * Null when the native settings were absent or isNull; callers must check before use.
	 */
	public ConditionalAvailabilitySettingsBean getConditionalAvailabilitySettings() {
		return conditionalAvailabilitySettings;
	}

	public void setConditionalAvailabilitySettings(
			ConditionalAvailabilitySettingsBean conditionalAvailabilitySettings) {
		this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
	}

	public boolean getOutlineTypesWithConditionalAvailability() {
		return outlineTypesWithConditionalAvailability;
	}

	/**
	 * The only setter here spelled with a lowercase letter after set; callers must use this exact
	 * spelling.
	 */
	public void setoutlineTypesWithConditionalAvailability(
			boolean outlineTypesWithConditionalAvailability) {
		this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean getBbpage() {
		return bbpage;
	}

	public void setBbpage(boolean bbpage) {
		this.bbpage = bbpage;
	}

	public String getSettingsWebUrl() {
		return settingsWebUrl;
	}

	public void setSettingsWebUrl(String settingsWebUrl) {
		this.settingsWebUrl = settingsWebUrl;
	}

	public boolean getIsSettingsSupportedForContent() {
		return isSettingsSupportedForContent;
	}

	public void setIsSettingsSupportedForContent(
			boolean isSettingsSupportedForContent) {
		this.isSettingsSupportedForContent = isSettingsSupportedForContent;
	}

	public int getCourseContentDeleteCriteria() {
		return courseContentDeleteCriteria;
	}

	public void setCourseContentDeleteCriteria(int courseContentDeleteCriteria) {
		this.courseContentDeleteCriteria = courseContentDeleteCriteria;
	}

	/**
	 * Returns the held bean reference; null means convertToNativeObject skips the native config.
	 */
	public ContentSettingsConfigBean getContentSettingsConfig() {
		return contentSettingsConfig;
	}

	public void setContentSettingsConfig(
			ContentSettingsConfigBean contentSettingsConfig) {
		this.contentSettingsConfig = contentSettingsConfig;
	}

	public ContentSettingsValuesBean getContentSettingsValues() {
		return contentSettingsValues;
	}

	/**
	 * Setting null here keeps convertToNativeObject from touching the target's content settings
	 * values.
	 */
	public void setContentSettingsValues(
			ContentSettingsValuesBean contentSettingsValues) {
		this.contentSettingsValues = contentSettingsValues;
	}

	public ProgressTrackerPermissionsBean getProgressTrackerPermissions() {
		return progressTrackerPermissions;
	}

	public void setProgressTrackerPermissions(
			ProgressTrackerPermissionsBean progressTrackerPermissions) {
		// Stores the reference as given, with no copy made.
		this.progressTrackerPermissions = progressTrackerPermissions;
	}

	/**
	 * Paired with setIsGroup; convertToNativeObject reads it through this accessor.
	 */
	public boolean isGroup() {
		return isGroup;
	}

	public void setIsGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public boolean getIsNew() {
		return isNew;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public int getTotalUnreadPosts() {
		return totalUnreadPosts;
	}

	/**
	 * Accepts any int; nothing here enforces a minimum of zero.
	 */
	public void setTotalUnreadPosts(int totalUnreadPosts) {
		this.totalUnreadPosts = totalUnreadPosts;
	}

	public boolean getCanCreateThread() {
		return canCreateThread;
	}

	public void setCanCreateThread(boolean canCreateThread) {
		this.canCreateThread = canCreateThread;
	}

	public boolean getIsAllowedEntries() {
		return isAllowedEntries;
	}

	public void setIsAllowedEntries(boolean isAllowedEntries) {
		this.isAllowedEntries = isAllowedEntries;
	}

	public boolean getIsAllowedComments() {
		return isAllowedComments;
	}

	public void setIsAllowedComments(boolean isAllowedComments) {
		this.isAllowedComments = isAllowedComments;
	}

	public boolean getHasEntries() {
		return hasEntries;
	}

	public void setHasEntries(boolean hasEntries) {
		this.hasEntries = hasEntries;
	}

	public String getProctoringServiceHandle() {
		return proctoringServiceHandle;
	}

	public void setProctoringServiceHandle(String proctoringServiceHandle) {
		this.proctoringServiceHandle = proctoringServiceHandle;
	}

	public String getProctoringServiceVendor() {
		return proctoringServiceVendor;
	}

	public void setProctoringServiceVendor(String proctoringServiceVendor) {
		this.proctoringServiceVendor = proctoringServiceVendor;
	}

	/**
	 * Always written back, even when false, unlike the handle and vendor Strings.
	 */
	public boolean getProctoringServiceEnabled() {
		return proctoringServiceEnabled;
	}

	public void setProctoringServiceEnabled(boolean proctoringServiceEnabled) {
		this.proctoringServiceEnabled = proctoringServiceEnabled;
	}

	public boolean getContentExpandedStatus() {
		return contentExpandedStatus;
	}

	public void setContentExpandedStatus(boolean contentExpandedStatus) {
		this.contentExpandedStatus = contentExpandedStatus;
	}

	public boolean getGradeExpandedStatus() {
		return gradeExpandedStatus;
	}

	public void setGradeExpandedStatus(boolean gradeExpandedStatus) {
		this.gradeExpandedStatus = gradeExpandedStatus;
	}

	/**
	 * Read by convertToNativeObject and passed to SetFeedbackExpandedSatus.
	 */
	public boolean getFeedbackExpandedSatus() {
		return feedbackExpandedSatus;
	}

	public void setFeedbackExpandedSatus(boolean feedbackExpandedSatus) {
		this.feedbackExpandedSatus = feedbackExpandedSatus;
	}

	public boolean getIsDraftSupported() {
		return isDraftSupported;
	}

	public void setIsDraftSupported(boolean isDraftSupported) {
		this.isDraftSupported = isDraftSupported;
	}

	public boolean getLaunchInNewWindow() {
		return launchInNewWindow;
	}

	public void setLaunchInNewWindow(boolean launchInNewWindow) {
		this.launchInNewWindow = launchInNewWindow;
	}

	public boolean getIsDueDateEnforced() {
		return isDueDateEnforced;
	}

	public void setIsDueDateEnforced(boolean isDueDateEnforced) {
		this.isDueDateEnforced = isDueDateEnforced;
	}

	public boolean getIsProhibitNewAttempts() {
		return isProhibitNewAttempts;
	}

	public void setIsProhibitNewAttempts(boolean isProhibitNewAttempts) {
		this.isProhibitNewAttempts = isProhibitNewAttempts;
	}

	public long getCurrentTimeWithTimeZone() {
		return currentTimeWithTimeZone;
	}

	public void setCurrentTimeWithTimeZone(long currentTimeWithTimeZone) {
		this.currentTimeWithTimeZone = currentTimeWithTimeZone;
	}

	/**
	 * Returned as stored; this bean never recomputes it from other dates.
	 */
	public long getRemainingTime() {
		return remainingTime;
	}

	public void setRemainingTime(long remainingTime) {
		this.remainingTime = remainingTime;
	}

	public int getAssesmentDueType() {
		return assesmentDueType;
	}

	/**
	 * Any int is accepted and written back unchanged.
	 */
	public void setAssesmentDueType(int assesmentDueType) {
		this.assesmentDueType = assesmentDueType;
	}

	public boolean getIsPostedGrade() {
		return isPostedGrade;
	}

	public void setIsPostedGrade(boolean isPostedGrade) {
		this.isPostedGrade = isPostedGrade;
	}

	public long getDueDate() {
		return dueDate;
	}

	/**
	 * Stored as given; no check against lastSubmitDate or the availability dates.
	 */
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	public long getLastSubmitDate() {
		return lastSubmitDate;
	}

	/**
	 * Last field copied by both the constructor and convertToNativeObject.
	 */
	public void setLastSubmitDate(long lastSubmitDate) {
		this.lastSubmitDate = lastSubmitDate;
	}

}
