/*
 * Renders one course outline entry as a row with an icon, a title, an optional description, an
 * optional grade pill and an optional arrow. It also reports whether the entry is available and
 * enabled. A caller builds the view with a layout resource and then calls setData for each bean it
 * shows. setData resets the row with initView, picks a bind method from the bean's outline type,
 * may grey the row out, and finally sets the title's padding and centring through
 * updateTitleAndDescriptionLayout. Bind methods that show a description append to one shared
 * StringBuilder, which setData empties first, and then render it as HTML.
 */
package com.melnofen.android.bblearncourses.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.CourseUtil;
import com.melnofen.android.bbstudentshared.util.BbDocumentIconUtil;
import com.melnofen.android.bbstudentshared.util.BbGradePillUtil;
import com.melnofen.android.bbstudentshared.util.DocumentType;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum.CourseOutlineType;
import com.melnofen.mobile.models.student.Constants.CourseWorkState;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.outline.bean.AssignmentBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.CourseLinkBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;
import com.melnofen.mobile.models.student.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.LinkBean;
import com.melnofen.mobile.models.student.outline.bean.SurveyBean;
import com.melnofen.mobile.models.student.outline.bean.TestBean;

import java.util.ArrayList;

public class CourseOutlineItemView extends FrameLayout {
  /**
   * Sentinel for a missing date. Where a date getter returns this value, the phrase that would
   * show it (posted, due, viewed, submitted, commented, available from) is left out of the
   * description.
   */
  protected static long LONG_MAX = Long.MAX_VALUE;
  protected View mBottomBorder;
  protected ImageView mItemArrow;
  protected ImageView mItemIcon;
  protected BbGradePillView mItemGrade;
  protected TextView mItemDescription;
  protected TextView mItemTitle;
  /**
   * Description buffer reused across setData calls. setData clears it before dispatch, and the
   * bind methods append resource strings to it. Each describing bind method ends by passing the
   * buffer through Html.fromHtml into mItemDescription, so the appended strings may carry HTML
   * markup.
   */
  private StringBuilder mDescriptionBuilder;
  private CourseOutlineObjectBean outlineObject;

  /* Availability and enabled state of a bound outline item. */
  public class CourseOutlineObjectStatus {
    final CourseOutlineItemView outlineView;
    /**
     * Whether the item can currently be used. Only setAssessment (exempt coursework) and
     * bindGradedDiscussionThread (not-yet or no-longer available threads) set it false.
     */
    boolean available;
    /**
     * Whether the row accepts interaction. It is cleared for mock and unrecognised types, for
     * links without a URL, and by the final check in setData.
     */
    boolean enabled;

    /**
     * Starts with both flags true. Bind methods that have no state of their own return this form,
     * so only setData's final check can turn such a status off.
     */
    CourseOutlineObjectStatus(CourseOutlineItemView courseOutlineItemView) {
      this.outlineView = courseOutlineItemView;
      this.available = true;
      this.enabled = true;
    }

    /**
     * Used where a binder decides a flag itself. bindLink passes enabled as "the link has a URL",
     * and bindGradedDiscussionThread passes the availability it computed from the thread's state.
     */
    CourseOutlineObjectStatus(CourseOutlineItemView courseOutlineItemView, boolean available, boolean enabled) {
      this.outlineView = courseOutlineItemView;
      this.available = available;
      this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return this.enabled;
    }

    public void setAvailable(boolean available) {
      this.available = available;
    }

    public boolean isAvailable() {
      return this.available;
    }
  }

  /**
   * Inflates the given layout and caches its child views by id. Because no parent is passed to
   * inflate, the layout_* attributes of the layout's root element are not applied; addView then
   * attaches it with default layout params. The layout must supply the icon, title, description,
   * arrow and grade views, because the bind code uses them directly. Only the bottom border is
   * tolerated as absent, since showBottomBorder is its only user and checks for null.
   */
  public CourseOutlineItemView(Context context, int layoutResId) {
    super(context);
    View inflate = LayoutInflater.from(context).inflate(layoutResId, null);
    this.mItemIcon = (ImageView) inflate.findViewById(R.id.outline_item_icon);
    this.mItemTitle = (TextView) inflate.findViewById(R.id.outline_item_title);
    this.mItemDescription = (TextView) inflate.findViewById(R.id.outline_item_description);
    this.mItemArrow = (ImageView) inflate.findViewById(R.id.outline_item_arrow);
    this.mItemGrade = (BbGradePillView) inflate.findViewById(R.id.outline_item_w_grade);
    this.mBottomBorder = inflate.findViewById(R.id.outline_object_border_bottom);
    // One buffer per view, emptied with setLength(0) on each setData call rather than replaced.
    this.mDescriptionBuilder = new StringBuilder();
    addView(inflate);
  }

  /**
   * Same as the two-argument form with enabled true. The row is then greyed out only when its type
   * is not natively supported and the bean has no view URL.
   */
  public CourseOutlineObjectStatus setData(CourseOutlineObjectBean courseOutlineObjectBean) {
    return setData(courseOutlineObjectBean, true);
  }

  /**
   * Binds a bean and returns its status. The order matters: the buffer must be emptied and
   * initView run before dispatch, because the binders only change what differs from the reset look
   * and append to the buffer. Without both steps, a reused row would keep the previous item's
   * description text, alpha, colours, pill or arrow.
   */
  public CourseOutlineObjectStatus setData(CourseOutlineObjectBean courseOutlineObjectBean, boolean enabled) {
    this.outlineObject = courseOutlineObjectBean;
    this.mItemTitle.setText(courseOutlineObjectBean.getTitle());
    this.mDescriptionBuilder.setLength(0);
    initView();
    // This default status survives only in the DEVICE_MOCK and unrecognised-type branches. Every
    // other case replaces it with the status its bind method returns.
    CourseOutlineObjectStatus courseOutlineObjectStatus = new CourseOutlineObjectStatus(this);
    // Converts the bean's raw outline type value into the enum that drives both the dispatch below
    // and the native-support check after it.
    CourseOutlineType typeFromValue = CourseOutlineType.getTypeFromValue(courseOutlineObjectBean.getCourseOutLineType());
    switch (typeFromValue) {
      // Mock rows hide the icon with INVISIBLE, so it keeps its space, and show no pill or arrow.
      // They are never enabled.
      case DEVICE_MOCK:
        this.mItemIcon.setVisibility(View.INVISIBLE);
        this.mItemGrade.setVisibility(View.GONE);
        this.mItemArrow.setVisibility(View.GONE);
        courseOutlineObjectStatus.setEnabled(false);
        break;
      case DOCUMENT:
        courseOutlineObjectStatus = bindDocument(courseOutlineObjectBean);
        break;
      case FOLDER:
        courseOutlineObjectStatus = bindFolder(courseOutlineObjectBean);
        break;
      case COURSE_LINK:
        courseOutlineObjectStatus = bindCourseLink(courseOutlineObjectBean);
        break;
      // Tests, assignments and surveys share setAssessment. That method switches on the bean's
      // coursework state, not on which of the three types it is, except when it picks colours at
      // the end.
      case TEST:
      case ASSIGNMENT:
      case SURVEY:
        courseOutlineObjectStatus = setAssessment(courseOutlineObjectBean);
        break;
      case LINK:
        courseOutlineObjectStatus = bindLink(courseOutlineObjectBean);
        break;
      case DISCUSSION_THREAD:
        courseOutlineObjectStatus = bindDiscussionThread(courseOutlineObjectBean);
        break;
      case DISCUSSION_GROUP:
        courseOutlineObjectStatus = bindDiscussionGroup(courseOutlineObjectBean);
        break;
      case GRADED_DISCUSSION_GROUP:
        courseOutlineObjectStatus = bindGradedDiscussionGroup(courseOutlineObjectBean);
        break;
      case GRADED_DISCUSSION_THREAD:
        courseOutlineObjectStatus = bindGradedDiscussionThread(courseOutlineObjectBean);
        break;
      case JOURNAL:
        courseOutlineObjectStatus = bindJournal(courseOutlineObjectBean);
        break;
      case BLOG:
        courseOutlineObjectStatus = bindBlog(courseOutlineObjectBean);
        break;
      case WIKI:
        courseOutlineObjectStatus = bindWiki(courseOutlineObjectBean);
        break;
      // These types differ only in the icon that bindByType picks from the type passed in. None of
      // them shows a description, pill or arrow.
      case COLLAB_SESSION:
      case TEXTBOOK:
      case TEXTBOOK_MANUAL:
      case SYLLABUS:
      case CONTENT_ITEM:
      case WEB_LINK:
      case LTI_CONNECTION:
        courseOutlineObjectStatus = bindByType(courseOutlineObjectBean, typeFromValue);
        break;
      case SELF_AND_PEER:
        courseOutlineObjectStatus = bindSelfAndPeer(courseOutlineObjectBean);
        break;
      // The plural container types, OTHER and UNSUPPORTED all get the generic unsupported icon,
      // because bindUnsupported passes a null type to bindByType.
      case WIKIS:
      case BLOGS:
      case JOURNALS:
      case OTHER:
      case UNSUPPORTED:
        courseOutlineObjectStatus = bindUnsupported(courseOutlineObjectBean);
        break;
      // Reached for any type value not listed above. The row shows the blank-document icon and is
      // disabled, and the mismatch is logged.
      default:
        this.mItemIcon.setImageResource(R.drawable.shared_course_object_document_blank_selector);
        this.mItemGrade.setVisibility(View.GONE);
        this.mItemArrow.setVisibility(View.GONE);
        courseOutlineObjectStatus.setEnabled(false);
        Logr.error("Unsupported course outline object type!");
        break;
    }
    // Runs after every binder and can only turn enabled off, never on. The row is disabled when
    // the caller passed false, or when CourseUtil says the type is not natively supported and the
    // bean's view URL is empty. For example, a link that bindLink marked enabled because it has a
    // URL still ends disabled here if its type is not native and its view URL is empty.
    if (!enabled || !(CourseUtil.isContentSupportedNatively(typeFromValue) || !TextUtils.isEmpty(courseOutlineObjectBean.getViewUrl()))) {
      disableItem();
      courseOutlineObjectStatus.setEnabled(false);
    }
    // Must run last, because it reads the final description text and the pill and arrow visibility
    // that the binder left.
    updateTitleAndDescriptionLayout();
    return courseOutlineObjectStatus;
  }

  /**
   * Checks the three grade-carrying bean kinds in this order and shows the first non-null grade it
   * finds. A bean of none of these kinds, or one whose grade is null, gets the pill hidden.
   */
  private void setGrade(CourseOutlineObjectBean courseOutlineObjectBean) {
    if ((courseOutlineObjectBean instanceof GradableCourseOutlineObjectBean) && ((GradableCourseOutlineObjectBean) courseOutlineObjectBean).getGrade() != null) {
      updateGradePill(((GradableCourseOutlineObjectBean) courseOutlineObjectBean).getGrade());
    } else if ((courseOutlineObjectBean instanceof GradedDiscussionThreadBean) && ((GradedDiscussionThreadBean) courseOutlineObjectBean).getGrade() != null) {
      updateGradePill(((GradedDiscussionThreadBean) courseOutlineObjectBean).getGrade());
    } else if ((courseOutlineObjectBean instanceof GradedDiscussionGroupBean) && ((GradedDiscussionGroupBean) courseOutlineObjectBean).getGrade() != null) {
      updateGradePill(((GradedDiscussionGroupBean) courseOutlineObjectBean).getGrade());
    } else {
      this.mItemGrade.setVisibility(View.GONE);
    }
  }

  /**
   * Restores the neutral look before each bind: full opacity on the row, icon, arrow, title and
   * description; icon and both texts visible; pill and arrow hidden; and the selector text colour
   * on both texts. Without this reset, the halved alpha from disableItem, the grey colours of an
   * unavailable item or a hidden description would carry over to the next bean shown in this view.
   */
  protected void initView() {
    setAlpha(1.0f);
    this.mItemIcon.setAlpha(1.0f);
    this.mItemIcon.setVisibility(View.VISIBLE);
    this.mItemGrade.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.GONE);
    this.mItemArrow.setAlpha(1.0f);
    this.mItemDescription.setVisibility(View.VISIBLE);
    this.mItemDescription.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
    this.mItemDescription.setAlpha(1.0f);
    this.mItemTitle.setVisibility(View.VISIBLE);
    this.mItemTitle.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
    this.mItemTitle.setAlpha(1.0f);
  }

  /**
   * Halves the opacity of the icon, both texts and the arrow, leaves the grade pill at full
   * opacity, and stops the row from taking clicks.
   */
  protected void disableItem() {
    this.mItemTitle.setAlpha(0.5f);
    this.mItemIcon.setAlpha(0.5f);
    this.mItemDescription.setAlpha(0.5f);
    this.mItemArrow.setAlpha(0.5f);
    setClickable(false);
  }

  /**
   * Sets the title's padding and vertical placement from what the row ended up showing. With a
   * description, the title gets top and bottom padding and loses vertical centring, so title and
   * description stack. Without a description, the title has no vertical padding and is centred.
   * Right padding is added only when neither the pill nor the arrow is visible, so the title keeps
   * a margin from the row's edge when nothing sits to its right.
   */
  protected void updateTitleAndDescriptionLayout() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mItemTitle.getLayoutParams();
    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mItemDescription.getLayoutParams();
    if (!TextUtils.isEmpty(this.mItemDescription.getText())) {
      if (this.mItemGrade.getVisibility() == View.VISIBLE || this.mItemArrow.getVisibility() == View.VISIBLE) {
        this.mItemTitle.setPadding(0, (int) getResources().getDimension(R.dimen.course_outline_item_title_paddingTop), 0, (int) getResources().getDimension(R.dimen.course_outline_item_title_paddingBottom));
      } else {
        this.mItemTitle.setPadding(0, (int) getResources().getDimension(R.dimen.course_outline_item_title_paddingTop), (int) getResources().getDimension(R.dimen.course_outline_item_paddingRight), (int) getResources().getDimension(R.dimen.course_outline_item_title_paddingBottom));
      }
      // Rule 15 is RelativeLayout.CENTER_VERTICAL, and passing 0 as the anchor clears it.
      layoutParams.addRule(15, 0);
    } else {
      if (this.mItemGrade.getVisibility() == View.VISIBLE || this.mItemArrow.getVisibility() == View.VISIBLE) {
        this.mItemTitle.setPadding(0, 0, 0, 0);
      } else {
        this.mItemTitle.setPadding(0, 0, (int) getResources().getDimension(R.dimen.course_outline_item_paddingRight), 0);
      }
      // The single-argument addRule turns CENTER_VERTICAL on, so a title standing alone sits in
      // the middle of the row.
      layoutParams.addRule(15);
    }
    // Setting the params back is what makes the rule and padding change take effect. The
    // description's params are set back unchanged.
    this.mItemTitle.setLayoutParams(layoutParams);
    this.mItemDescription.setLayoutParams(layoutParams2);
  }

  /**
   * Fills the due-date template with two parts for the same epoch-millisecond value: the fuzzy
   * date from DateFuzzyUtil and the clock time from DateUtil. Callers pass the result into a
   * second template such as the due, posted or submitted phrase.
   */
  protected String getDateTimeString(long time) {
    return String.format(getResources().getString(R.string.fuzzydate_due_date_at_time), DateFuzzyUtil.formatDueDate(time, getContext()), DateUtil.getTime(time, getContext()));
  }

  /**
   * Gives the date part only, with no time. It is used for the viewed and commented phrases in
   * bindDocument, bindLink and bindDiscussionThread.
   */
  private String getDueDateString(long time) {
    return DateFuzzyUtil.formatDueDate(time, getContext());
  }

  /**
   * For a CourseLinkBean, the row mirrors the type the link points to. A referenced folder or
   * discussion group gets the folder arrow and the folder icon. Anything else gets the referenced
   * type's icon and no description. A bean of any other class keeps the reset look. The returned
   * status is available and enabled, and setData may still disable it.
   */
  private CourseOutlineObjectStatus bindCourseLink(CourseOutlineObjectBean courseOutlineObjectBean) {
    if (courseOutlineObjectBean instanceof CourseLinkBean) {
      CourseOutlineType typeFromValue = CourseOutlineType.getTypeFromValue(((CourseLinkBean) courseOutlineObjectBean).getReferenceType());
      if (typeFromValue == CourseOutlineType.FOLDER || typeFromValue == CourseOutlineType.DISCUSSION_GROUP) {
        showFolderArrow(false);
      } else {
        this.mItemArrow.setVisibility(View.GONE);
        this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(typeFromValue, false, null));
        this.mItemDescription.setText((CharSequence) null);
        this.mItemDescription.setVisibility(View.GONE);
      }
    }
    return new CourseOutlineObjectStatus(this);
  }

  private CourseOutlineObjectStatus bindDocument(CourseOutlineObjectBean courseOutlineObjectBean) {
    // Documents never show a pill or arrow; the icon and description below are all they vary.
    this.mItemGrade.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.GONE);
    if (courseOutlineObjectBean instanceof DocumentBean) {
      DocumentBean documentBean = (DocumentBean) courseOutlineObjectBean;
      String text = documentBean.getText();
      // Html.fromHtml strips the markup, so text made only of tags counts as empty in the check
      // below.
      String plainText = StringUtil.isNotEmpty(text) ? Html.fromHtml(text).toString() : "";
      ArrayList<AttachmentBean> attachments = documentBean.getAttachments();
      // An icon for the single file is used only when the text is empty and there is exactly one
      // attachment. For example, text "<p></p>" strips to "", and with one attachment that
      // attachment's extension picks the icon. Visible text, no attachments or several attachments
      // all give the multiple-document icon.
      if (StringUtil.isEmpty(plainText) && CollectionUtil.isNotEmpty(attachments) && attachments.size() == 1) {
        BbDocumentIconUtil.setDocumentIcon(this.mItemIcon, DocumentType.getFromExtension(attachments.get(0).getDocumentType()));
      } else {
        this.mItemIcon.setImageResource(R.drawable.shared_course_object_document_multiple_selector);
      }
      // NEW gives the "new" phrase plus, when the created date is known, the connector and the
      // posted date with time. DEFAULT gives only the posted phrase. VIEWED gives the last-view
      // date without a time. Any other state is logged and adds nothing. With a missing date, NEW
      // shows just "new" and the other two states stay blank.
      switch (CourseWorkState.getTypeFromValue(courseOutlineObjectBean.getLocalObjectState())) {
        case DOCUMENT_STATE_NEW:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_new)));
          if (documentBean.getCreatedDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_posted), getDateTimeString(documentBean.getCreatedDate())));
          }
          break;
        case DOCUMENT_STATE_DEFAULT:
          if (documentBean.getCreatedDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_posted), getDateTimeString(documentBean.getCreatedDate())));
            break;
          }
          break;
        case DOCUMENT_STATE_VIEWED:
          if (documentBean.getLastViewDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_viewed), getDueDateString(documentBean.getLastViewDate())));
            break;
          }
          break;
        default:
          Logr.error("Wrong document object state!");
          break;
      }
    }
    // Runs even for a bean that is not a DocumentBean; the buffer is then empty and the
    // description is cleared.
    this.mItemDescription.setText(Html.fromHtml(this.mDescriptionBuilder.toString()));
    CourseOutlineObjectStatus courseOutlineObjectStatus = new CourseOutlineObjectStatus(this);
    // Documents are always reported available and enabled here. Only setData's final check can
    // disable them.
    courseOutlineObjectStatus.setAvailable(true);
    return courseOutlineObjectStatus;
  }

  /**
   * Shows the grade in a medium pill, or hides the pill when the grade is null. The outer check
   * skips everything when the layout has no pill view.
   */
  protected void updateGradePill(GradeBean gradeBean) {
    if (this.mItemGrade != null) {
      if (gradeBean == null) {
        this.mItemGrade.setVisibility(View.GONE);
        return;
      }
      this.mItemGrade.setGradePillSize(BbGradePillView.GradePillSize.MEDIUM);
      this.mItemGrade.setGradePillData(BbGradePillUtil.getGradePillData(gradeBean));
      this.mItemGrade.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Two-argument form with the NA style for how the pill shows an empty grade.
   */
  protected void updateGradePillNA(GradeBean gradeBean) {
    updateGradePill(gradeBean, BbGradePillView.BbGradeErrorDisplayStyle.ERROR_EMPTY_NA);
  }

  /**
   * Two-argument form with the pending style. setAssessment uses it for the submitted and
   * late-pending states.
   */
  protected void updateGradePillPending(GradeBean gradeBean) {
    updateGradePill(gradeBean, BbGradePillView.BbGradeErrorDisplayStyle.ERROR_EMPTY_PENDING);
  }

  /**
   * Unlike the one-argument form, this has no early return for a null grade. The error style is
   * set first, then the pill is filled from whatever BbGradePillUtil derives and made visible.
   */
  protected void updateGradePill(GradeBean gradeBean, BbGradePillView.BbGradeErrorDisplayStyle bbGradeErrorDisplayStyle) {
    this.mItemGrade.setGradeErrorDisplayType(bbGradeErrorDisplayStyle);
    if (this.mItemGrade != null) {
      this.mItemGrade.setGradePillSize(BbGradePillView.GradePillSize.MEDIUM);
      this.mItemGrade.setGradePillData(BbGradePillUtil.getGradePillData(gradeBean));
      this.mItemGrade.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds an assessment row. The pill, arrow and description are reset, a description is built
   * from the coursework state, and then the icon and colours are chosen. available turns false
   * only in the EXEMPT state, and overdue turns true only in the OVERDUE_LATE_SUBMISSIONS_ACCEPTED
   * state, so at most one of them holds. Only availability goes into the status; enabled stays
   * true.
   */
  protected CourseOutlineObjectStatus setAssessment(CourseOutlineObjectBean courseOutlineObjectBean) {
    boolean available = true;
    boolean overdue = false;
    this.mItemGrade.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.GONE);
    this.mItemDescription.setVisibility(View.VISIBLE);
    CourseOutlineObjectStatus courseOutlineObjectStatus = new CourseOutlineObjectStatus(this);
    if (courseOutlineObjectBean instanceof CourseWorkBean) {
      CourseWorkBean courseWorkBean = (CourseWorkBean) courseOutlineObjectBean;
      switch (CourseWorkState.getTypeFromValue(courseOutlineObjectBean.getLocalObjectState())) {
        // Shows the due date with time when it is known. Otherwise it shows the attempts line; for
        // example, a maximum of 3 with current submission 1 gives the plural phrase for 2. An
        // empty attempts line adds nothing.
        case COURSEWORK_STATE_DEFAULT:
          if (courseWorkBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(courseWorkBean.getDueDate())));
            break;
          } else {
            String buildAttemptsString = buildAttemptsString(courseWorkBean);
            if (TextUtils.isEmpty(buildAttemptsString)) {
              break;
            } else {
              this.mDescriptionBuilder.append(buildAttemptsString);
              break;
            }
          }
        // Shows the draft-saved phrase, followed by the connector and due date only when a due
        // date exists.
        case COURSEWORK_STATE_DRAFT_SAVED:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_draft_saved)));
          if (courseWorkBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(courseWorkBean.getDueDate())));
            break;
          } else {
            break;
          }
        // Shows the "new" phrase with the due date appended the same way as for a saved draft.
        case COURSEWORK_STATE_NEW:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_new)));
          if (courseWorkBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(courseWorkBean.getDueDate())));
            break;
          } else {
            break;
          }
        // Shows the attempts line when it is non-empty. The pill uses the pending style, which is
        // made visible even when the grade is null.
        case COURSEWORK_STATE_SUBMITTED:
          String buildAttemptsString2 = buildAttemptsString(courseWorkBean);
          if (!TextUtils.isEmpty(buildAttemptsString2)) {
            this.mDescriptionBuilder.append(buildAttemptsString2);
          }
          updateGradePillPending(courseWorkBean.getGrade());
          break;
        // Shows the missed phrase plus "was due" with the date, when known. The one-argument pill
        // form hides the pill if there is no grade.
        case COURSEWORK_STATE_MISSED:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_missed)));
          if (courseWorkBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_was_due), getDateTimeString(courseWorkBean.getDueDate())));
          }
          updateGradePill(courseWorkBean.getGrade());
          break;
        // Shows the grade pill and then the attempts line. An empty string from
        // buildAttemptsString appends nothing, so no emptiness check is needed here.
        case COURSEWORK_STATE_GRADED:
          updateGradePill(courseWorkBean.getGrade());
          this.mDescriptionBuilder.append(buildAttemptsString(courseWorkBean));
          break;
        // Shows the late phrase and, when an attempts line exists, the connector and that line.
        // The grade uses the null-hiding pill form.
        case COURSEWORK_STATE_SUBMITTED_LATE_GRADED:
          updateGradePill(courseWorkBean.getGrade());
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_late)));
          String buildAttemptsString3 = buildAttemptsString(courseWorkBean);
          if (!TextUtils.isEmpty(buildAttemptsString3)) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(buildAttemptsString3);
            break;
          }
          break;
        // Same text as the late-graded state, but the pill uses the pending style.
        case COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_late)));
          String buildAttemptsString4 = buildAttemptsString(courseWorkBean);
          if (!TextUtils.isEmpty(buildAttemptsString4)) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(buildAttemptsString4);
          }
          updateGradePillPending(courseWorkBean.getGrade());
          break;
        // EXEMPT is always reported unavailable, whatever the dates say. The checks run in order:
        // an unknown start gives "not available"; a past end gives "not available"; a future start
        // gives "will be available" with the start date and time; a time inside the window adds
        // nothing. For example, a start of yesterday and an end of tomorrow gives an empty
        // description. A sentinel end date never counts as past, because no time exceeds
        // Long.MAX_VALUE.
        case COURSEWORK_STATE_EXEMPT:
          if (courseWorkBean.getAvailableStartDate() == LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_not_available)));
          } else if (System.currentTimeMillis() > courseWorkBean.getAvailableEndDate()) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_not_available)));
          } else if (System.currentTimeMillis() < courseWorkBean.getAvailableStartDate()) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_will_available), getDateTimeString(courseWorkBean.getAvailableStartDate())));
          }
          available = false;
          break;
        // Shows the overdue phrase plus the due date when known, and sets the overdue flag that
        // switches to the warning icon and the warning description colour below.
        case COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_overdue)));
          if (courseWorkBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(courseWorkBean.getDueDate())));
          }
          overdue = true;
          break;
        // An unrecognised state hides the pill through the null-grade path and is logged; the
        // description stays empty.
        default:
          updateGradePill(null);
          Logr.error("Wrong object state!");
          break;
      }
    }
    // Set even for a bean that is not a CourseWorkBean; the empty buffer then clears the
    // description.
    this.mItemDescription.setText(Html.fromHtml(this.mDescriptionBuilder.toString()));
    CourseOutlineType typeFromValue = CourseOutlineType.getTypeFromValue(courseOutlineObjectBean.getCourseOutLineType());
    // When overdue is true, BbDocumentIconUtil returns the warning variant of the type's icon.
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(typeFromValue, overdue, null));
    // Only these three bean classes get state colours. Overdue keeps the normal title colour and
    // makes the description the warning colour. Unavailable swaps in the type's fixed icon at half
    // opacity and turns both texts grey. Any other CourseWorkBean keeps the reset colours.
    if (courseOutlineObjectBean instanceof TestBean) {
      if (overdue) {
        this.mItemTitle.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
        this.mItemDescription.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor_warning));
      } else if (!available) {
        this.mItemIcon.setImageResource(R.drawable.shared_course_object_test);
        this.mItemIcon.setAlpha(0.5f);
        this.mItemTitle.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
        this.mItemDescription.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
      }
    } else if (courseOutlineObjectBean instanceof AssignmentBean) {
      if (overdue) {
        this.mItemTitle.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
        this.mItemDescription.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor_warning));
      } else if (!available) {
        this.mItemIcon.setImageResource(R.drawable.shared_course_object_assignment);
        this.mItemIcon.setAlpha(0.5f);
        this.mItemTitle.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
        this.mItemDescription.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
      }
    } else if (courseOutlineObjectBean instanceof SurveyBean) {
      if (overdue) {
        this.mItemTitle.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
        this.mItemDescription.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor_warning));
      } else if (!available) {
        this.mItemIcon.setImageResource(R.drawable.shared_course_object_survey);
        this.mItemIcon.setAlpha(0.5f);
        this.mItemTitle.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
        this.mItemDescription.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
      }
    }
    courseOutlineObjectStatus.setAvailable(available);
    return courseOutlineObjectStatus;
  }

  /**
   * Returns the submitted phrase with the last submit date and time, or "" when it does not apply.
   * The count starts as the current submission number minus 1, or minus 2 when a draft date exists
   * and the number is above 1. The phrase is added only when that count is zero or more and the
   * last submit date is known. For example, current 3 with a draft date gives 1, so the phrase
   * appears; current 0 gives -1, so the result is "".
   */
  protected String buildSubmittedString(CourseWorkBean courseWorkBean) {
    StringBuilder sb = new StringBuilder();
    int currentSubmissionNumber = (courseWorkBean.getDraftSavedDate() == LONG_MAX || courseWorkBean.getCurrentSubmissionNumber() <= 1) ? courseWorkBean.getCurrentSubmissionNumber() - 1 : courseWorkBean.getCurrentSubmissionNumber() - 2;
    if (currentSubmissionNumber == 0 || currentSubmissionNumber > 0) {
      long lastSubmitDate = courseWorkBean.getLastSubmitDate();
      if (lastSubmitDate != LONG_MAX) {
        sb.append(String.format(getResources().getString(R.string.course_outline_item_description_submitted), getDateTimeString(lastSubmitDate)));
      }
    }
    return sb.toString();
  }

  /**
   * Returns the attempts-left phrase. A maximum of -1 means unlimited and gives its own phrase.
   * Otherwise remaining is the maximum minus the current submission number, plus one when the last
   * submission is a draft. For example, maximum 3, current 2 and a draft last gives 2, and the
   * quantity string picks the matching plural form. When remaining is zero or less, it falls back
   * to buildSubmittedString, so the result may be "".
   */
  protected String buildAttemptsString(CourseWorkBean courseWorkBean) {
    String buildSubmittedString;
    int maxNumberOfSubmission = courseWorkBean.getMaxNumberOfSubmission();
    if (maxNumberOfSubmission == -1) {
      buildSubmittedString = getResources().getString(R.string.course_grade_item_description_unlimited_attempts_left);
    } else {
      int currentSubmissionNumber = maxNumberOfSubmission - courseWorkBean.getCurrentSubmissionNumber();
      if (courseWorkBean.isLastSubmitDraft()) {
        currentSubmissionNumber++;
      }
      buildSubmittedString = currentSubmissionNumber > 0 ? getResources().getQuantityString(R.plurals.course_grade_item_description_attempts_left, currentSubmissionNumber, Integer.valueOf(currentSubmissionNumber)) : buildSubmittedString(courseWorkBean);
    }
    return buildSubmittedString;
  }

  /**
   * Link rows never show a pill or arrow and always use the link icon; the description follows the
   * same three states as documents. enabled is whether the link URL is non-empty, and a bean that
   * is not a LinkBean counts as having a URL. setData can still disable the row afterwards.
   */
  private CourseOutlineObjectStatus bindLink(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemGrade.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.GONE);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.LINK, false, null));
    boolean hasUrl = true;
    if (courseOutlineObjectBean instanceof LinkBean) {
      LinkBean linkBean = (LinkBean) courseOutlineObjectBean;
      hasUrl = !TextUtils.isEmpty(linkBean.getUrl());
      switch (CourseWorkState.getTypeFromValue(courseOutlineObjectBean.getLocalObjectState())) {
        // NEW gives "new" plus the connector and the posted date when the created date is known.
        // DEFAULT gives just the posted date. VIEWED gives the last-view date without a time. Any
        // other state is logged and adds nothing.
        case LINK_STATE_NEW:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_new)));
          if (linkBean.getCreatedDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_posted), getDateTimeString(linkBean.getCreatedDate())));
            break;
          }
          break;
        case LINK_STATE_DEFAULT:
          if (linkBean.getCreatedDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_posted), getDateTimeString(linkBean.getCreatedDate())));
            break;
          }
          break;
        case LINK_STATE_VIEWED:
          if (linkBean.getLastViewDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_viewed), getDueDateString(linkBean.getLastViewDate())));
            break;
          }
          break;
        default:
          Logr.error("Wrong link object state!");
          break;
      }
    }
    this.mItemDescription.setText(Html.fromHtml(this.mDescriptionBuilder.toString()));
    return new CourseOutlineObjectStatus(this, true, hasUrl);
  }

  /**
   * Sets up a row that opens into child items: the right arrow, the folder icon (the overdue flag
   * picks its warning variant) and no description. Both callers pass false.
   */
  private void showFolderArrow(boolean overdue) {
    this.mItemArrow.setVisibility(View.VISIBLE);
    this.mItemArrow.setImageResource(R.drawable.course_outline_object_folder_right_arrow_selector);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.FOLDER, overdue, null));
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
  }

  /**
   * Folder rows show the icon, title and arrow only, and are reported available and enabled.
   */
  private CourseOutlineObjectStatus bindFolder(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemGrade.setVisibility(View.GONE);
    showFolderArrow(false);
    CourseOutlineObjectStatus courseOutlineObjectStatus = new CourseOutlineObjectStatus(this);
    courseOutlineObjectStatus.setAvailable(true);
    return courseOutlineObjectStatus;
  }

  /**
   * Laid out like a folder row but with the graded discussion group icon. It also shows the grade
   * pill when the bean is a GradedDiscussionGroupBean; a null grade hides the pill through
   * updateGradePill.
   */
  private CourseOutlineObjectStatus bindGradedDiscussionGroup(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.VISIBLE);
    this.mItemArrow.setImageResource(R.drawable.course_outline_object_folder_right_arrow_selector);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.GRADED_DISCUSSION_GROUP, false, null));
    if (courseOutlineObjectBean instanceof GradedDiscussionGroupBean) {
      updateGradePill(((GradedDiscussionGroupBean) courseOutlineObjectBean).getGrade());
    }
    return new CourseOutlineObjectStatus(this);
  }

  /**
   * Same as the graded group row without the pill, which stays hidden from initView.
   */
  private CourseOutlineObjectStatus bindDiscussionGroup(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.VISIBLE);
    this.mItemArrow.setImageResource(R.drawable.course_outline_object_folder_right_arrow_selector);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.DISCUSSION_GROUP, false, null));
    return new CourseOutlineObjectStatus(this);
  }

  /**
   * Blog, self-and-peer, journal and wiki rows each show only their type's icon and the title. The
   * arrow and pill stay hidden from initView.
   */
  private CourseOutlineObjectStatus bindBlog(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.BLOG, false, null));
    return new CourseOutlineObjectStatus(this);
  }

  private CourseOutlineObjectStatus bindSelfAndPeer(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.SELF_AND_PEER, false, null));
    return new CourseOutlineObjectStatus(this);
  }

  private CourseOutlineObjectStatus bindJournal(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.JOURNAL, false, null));
    return new CourseOutlineObjectStatus(this);
  }

  private CourseOutlineObjectStatus bindWiki(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.WIKI, false, null));
    return new CourseOutlineObjectStatus(this);
  }

  /**
   * A null type gets the unsupported icon, and bindUnsupported relies on this. The description is
   * cleared and hidden, and arrow and pill stay as initView left them.
   */
  private CourseOutlineObjectStatus bindByType(CourseOutlineObjectBean courseOutlineObjectBean, CourseOutlineType courseOutlineType) {
    this.mItemDescription.setText((CharSequence) null);
    this.mItemDescription.setVisibility(View.GONE);
    if (courseOutlineType == null) {
      this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.UNSUPPORTED, false, null));
    } else {
      this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(courseOutlineType, false, null));
    }
    return new CourseOutlineObjectStatus(this);
  }

  private CourseOutlineObjectStatus bindUnsupported(CourseOutlineObjectBean courseOutlineObjectBean) {
    return bindByType(courseOutlineObjectBean, null);
  }

  /**
   * Plain discussion thread rows have no pill or arrow. NEW and DEFAULT describe the created date
   * as documents do. COMMENTED uses the submit date of the last comment, as a date without a time.
   */
  private CourseOutlineObjectStatus bindDiscussionThread(CourseOutlineObjectBean courseOutlineObjectBean) {
    this.mItemGrade.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.GONE);
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.DISCUSSION_THREAD, false, null));
    if (courseOutlineObjectBean instanceof DiscussionThreadBean) {
      DiscussionThreadBean discussionThreadBean = (DiscussionThreadBean) courseOutlineObjectBean;
      // Set to -1 so an empty comment list fails the validity check below.
      long submitDate = -1;
      switch (CourseWorkState.getTypeFromValue(courseOutlineObjectBean.getLocalObjectState())) {
        case DISCUSSION_STATE_NEW:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_new)));
          if (discussionThreadBean.getCreatedDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_posted), getDateTimeString(discussionThreadBean.getCreatedDate())));
            break;
          }
          break;
        case DISCUSSION_STATE_DEFAULT:
          if (discussionThreadBean.getCreatedDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_posted), getDateTimeString(discussionThreadBean.getCreatedDate())));
            break;
          }
          break;
        case DISCUSSION_STATE_COMMENTED:
          ArrayList<DiscussionPostBean> comments = discussionThreadBean.getComments();
          // size is the last index and is -1 for an empty list. In that case submitDate stays -1,
          // and an error is logged instead of adding a phrase.
          int size = comments.size() - 1;
          if (size > -1) {
            submitDate = comments.get(size).getSubmitDate();
          }
          if (submitDate > -1 && submitDate != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_commented), getDueDateString(submitDate)));
            break;
          } else {
            Logr.error("Invalid commented date!");
            break;
          }
        default:
          Logr.error("Wrong discussion object state!");
          break;
      }
    }
    this.mItemDescription.setText(Html.fromHtml(this.mDescriptionBuilder.toString()));
    return new CourseOutlineObjectStatus(this);
  }

  /**
   * Builds a graded discussion thread row from its state. Some states fill the pill and some set
   * the overdue or unavailable flags, which then pick the icon variant and text colours. The
   * returned status carries the computed availability and is always enabled.
   */
  private CourseOutlineObjectStatus bindGradedDiscussionThread(CourseOutlineObjectBean courseOutlineObjectBean) {
    long lastCommentDate;
    this.mItemGrade.setVisibility(View.GONE);
    this.mItemArrow.setVisibility(View.GONE);
    boolean overdue = false;
    boolean available = true;
    if (courseOutlineObjectBean instanceof GradedDiscussionThreadBean) {
      GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) courseOutlineObjectBean;
      switch (CourseWorkState.getTypeFromValue(courseOutlineObjectBean.getLocalObjectState())) {
        // Shows only the due date with time, or nothing when no due date is set.
        case GRADE_DISCUSSION_STATE_DEFAULT:
          if (gradedDiscussionThreadBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(gradedDiscussionThreadBean.getDueDate())));
            break;
          }
          break;
        // Takes the last comment's submit date as for plain threads, but shows it with a time. An
        // empty list or a sentinel date logs an error and adds nothing.
        case GRADE_DISCUSSION_STATE_COMMENT_ADDED:
          ArrayList<DiscussionPostBean> comments = gradedDiscussionThreadBean.getComments();
          int size = comments.size() - 1;
          if (size > -1) {
            lastCommentDate = comments.get(size).getSubmitDate();
          } else {
            lastCommentDate = -1;
          }
          if (lastCommentDate > -1 && lastCommentDate != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_comment_added), getDateTimeString(lastCommentDate)));
            break;
          } else {
            Logr.error("Invalid commented date!");
            break;
          }
        // The scored state shows only the grade pill, hidden if the grade is null, with no
        // description.
        case GRADE_DISCUSSION_STATE_SCORE:
          updateGradePill(gradedDiscussionThreadBean.getGrade());
          break;
        // Shows the missed phrase and the "was due" date, then builds the pill text directly
        // rather than through BbGradePillUtil. The text is zero out of the total, with the total
        // truncated to int; for example, a total of 25.7 fills the template with 0 and 25. The
        // pill background is then painted red, and the cast requires that background to be a
        // GradientDrawable.
        case GRADE_DISCUSSION_STATE_MISSED:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_missed)));
          if (gradedDiscussionThreadBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_was_due), getDateTimeString(gradedDiscussionThreadBean.getDueDate())));
          }
          int totalGrade = (int) gradedDiscussionThreadBean.getGrade().getTotalGrade();
          this.mItemGrade.setText(Html.fromHtml(String.format(getResources().getString(R.string.course_outline_grade_number_grade), Integer.valueOf((int) 0.0d), Integer.valueOf(totalGrade))));
          ((GradientDrawable) this.mItemGrade.getBackground()).setColor(getResources().getColor(R.color.grades_red));
          this.mItemGrade.setVisibility(View.VISIBLE);
          break;
        // Shows the not-available phrase and marks the thread unavailable.
        case GRADE_DISCUSSION_STATE_NOTAVAILABLE:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_not_available)));
          available = false;
          break;
        case GRADE_DISCUSSION_STATE_NEW:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_new)));
          if (gradedDiscussionThreadBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(gradedDiscussionThreadBean.getDueDate())));
            break;
          }
          break;
        // Shows the overdue phrase and the due date when known, and sets the flag that picks the
        // warning icon and warning description colour.
        case GRADE_DISCUSSION_STATE_OVERDUE:
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_overdue)));
          if (gradedDiscussionThreadBean.getDueDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_connector)));
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.due_date_due), getDateTimeString(gradedDiscussionThreadBean.getDueDate())));
          }
          overdue = true;
          break;
        // Adds the comment-added phrase when the last comment date is usable, then appends the
        // late phrase directly after it, with no connector. With no usable date, only the late
        // phrase remains and an error is logged.
        case GRADE_DISCUSSION_STATE_COMMENT_LATE:
          ArrayList<DiscussionPostBean> comments2 = gradedDiscussionThreadBean.getComments();
          int size2 = comments2.size() - 1;
          long submitDate = size2 > -1 ? comments2.get(size2).getSubmitDate() : -1L;
          if (submitDate > -1 && submitDate != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_comment_added), getDateTimeString(submitDate)));
          } else {
            Logr.error("Invalid commented date!");
          }
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_late)));
          break;
        // Shows the grade pill plus the late phrase.
        case GRADE_DISCUSSION_STATE_SCORELATE:
          updateGradePill(gradedDiscussionThreadBean.getGrade());
          this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_late)));
          break;
        // The start date is shown only when it is both known and in the future. The thread counts
        // as unavailable either way.
        case GRADE_DISCUSSION_STATE_WILLBEAVAILABLE:
          if (gradedDiscussionThreadBean.getAvailableStartDate() > System.currentTimeMillis() && gradedDiscussionThreadBean.getAvailableStartDate() != LONG_MAX) {
            this.mDescriptionBuilder.append(String.format(getResources().getString(R.string.course_outline_item_description_will_available), getDateTimeString(gradedDiscussionThreadBean.getAvailableStartDate())));
          }
          available = false;
          break;
        default:
          Logr.error("Wrong graded discussion object state!");
          break;
      }
    }
    // Uses the warning icon variant when overdue. Unlike setAssessment, an unavailable thread
    // keeps its normal icon at full opacity and only its texts turn grey.
    this.mItemDescription.setText(Html.fromHtml(this.mDescriptionBuilder.toString()));
    this.mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(CourseOutlineType.GRADED_DISCUSSION_THREAD, overdue, null));
    if (overdue) {
      this.mItemTitle.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
      this.mItemDescription.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor_warning));
    } else if (!available) {
      this.mItemTitle.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
      this.mItemDescription.setTextColor(getResources().getColor(R.color.dark_grey_not_available));
    }
    return new CourseOutlineObjectStatus(this, available, true);
  }

  /**
   * Limits how wide the grade pill may grow; does nothing when the layout has no pill.
   */
  public void setGradePillMaxWidth(int maxWidth) {
    if (this.mItemGrade != null) {
      this.mItemGrade.setMaxWidth(maxWidth);
    }
  }

  /**
   * Hides the border with INVISIBLE rather than GONE, so the border keeps its space and the row
   * height does not change when it is toggled. Does nothing when the layout has no border view.
   */
  public void showBottomBorder(boolean show) {
    if (this.mBottomBorder != null) {
      this.mBottomBorder.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
