/*
 * Turns a course content item into the list-row data that the content list draws, and provides
 * helpers that filter or flag items for offline use. convertListItemData builds the title, a
 * type-specific subtitle, an availability, proctoring or description row, the enable and
 * interactive flags, and an icon. It asks isWarningItem whether warning text and warning icon
 * state apply. It also writes back to the item it converts: the download status is reset to NONE
 * for folders, learning modules and any item shown online, and an online, disabled warning item
 * has its attribute state set to NORMAL. filterItemByDownloaded returns a new list, while
 * filterItemByExtensions changes the enable flags of the items it is given.
 */
package com.melnofen.android.coursecontent.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.DownloadStatusGraphicData;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.DiscussionThreadAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.DocumentAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.FolderAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.GradeDiscussionThreadAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.LinkAttributeUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContentItemUIUtil {

    /**
     * Builds the row in a fixed order: title and spoken label, subtitle by type, download
     * subtitle, warning suffix, extra info, enable flags, then the icon. The item must be
     * non-null. When no offline status applies, isWarningItem reads the attribute, so an attribute
     * is expected to be present. Callers should expect the item itself to be modified by the
     * resets further down.
     */
    public static BbKitListItemData<IconGraphicalData, GradePillGraphicalData> convertListItemData(Context context, @NonNull ContentItem contentItem, boolean shouldDisplayDescription,
                                       boolean isInstructor, boolean offlineMode) {

        Resources resources = context.getResources();

        BbKitListItemData<IconGraphicalData, GradePillGraphicalData> bbKitListItemData = new BbKitListItemData<>();

        ContentInfoData primaryInfo = new ContentInfoData();
        String contentTitle = contentItem.getContentAttribute() == null ? "" : contentItem.getContentAttribute().getTitle();
        primaryInfo.setDisplayString(contentTitle);
        // A missing attribute gives an empty title, and the spoken label then uses the
        // unknown-title string instead. The label always starts with the icon's content
        // description and ": ". The icon lookup receives isInstructor, so the same item can be
        // announced differently for each role.
        primaryInfo.setAxString(new StringBuilder(resources.getString(BbKitIconUtil.contentIconWithType(contentItem.getType(), contentItem.getContentAttribute(), isInstructor).getContentDescriptionId()) + ": ").append(StringUtil.isEmpty(contentTitle) ? resources.getString(R.string.bbcourse_content_ax_title_unknown) : contentTitle).toString());
        bbKitListItemData.setPrimaryInfo(primaryInfo);

        ContentInfoData secondaryInfo = new ContentInfoData();
        ContentType contentType = contentItem.getType();
        // Each case fills the subtitle only when the attribute has the matching subclass. A
        // mismatched or missing attribute leaves the subtitle empty, and the secondary info is
        // then dropped below.
        if (contentType != null) {
            switch (contentType) {
                case ASSIGNMENT:
                case TEST:
                case TURNITIN:
                case SURVEY:
                    if (contentItem.getContentAttribute() instanceof AssessmentAttribute) {
                        AssessmentAttribute attribute = (AssessmentAttribute) contentItem.getContentAttribute();
                        secondaryInfo.setDisplayString(AssessmentAttributeUtil.getAssessmentAttributeSubtitle(attribute, resources));
                    }
                    break;
                case DISCUSSION_THREAD:
                    if (contentItem.getContentAttribute() instanceof DiscussionThreadAttribute) {
                        DiscussionThreadAttribute attribute = (DiscussionThreadAttribute) contentItem.getContentAttribute();
                        secondaryInfo.setDisplayString(DiscussionThreadAttributeUtil.getDiscussionThreadSubTitle(attribute, resources));
                    }
                    break;
                case GRADED_DISCUSSION_THREAD:
                case JOURNAL:
                    if (contentItem.getContentAttribute() instanceof GradedDiscussionThreadAttribute) {
                        GradedDiscussionThreadAttribute attribute = (GradedDiscussionThreadAttribute) contentItem.getContentAttribute();
                        secondaryInfo.setDisplayString(GradeDiscussionThreadAttributeUtil.getGradeDiscussionThreadSubTitle(attribute, resources));
                    }
                    break;
                case DISCUSSION_BOARD:
                case DISCUSSION_GROUP:
                case GRADED_DISCUSSION_GROUP:
                    // Discussion boards and groups get no subtitle and are interactive only when
                    // an attribute exists and is enabled.
                    bbKitListItemData.setInteractive(contentItem.getContentAttribute() != null && contentItem.getContentAttribute().isEnable());
                    break;
                case LINK:
                    if (contentItem.getContentAttribute() instanceof LinkAttribute) {
                        LinkAttribute attribute = (LinkAttribute) contentItem.getContentAttribute();
                        secondaryInfo.setDisplayString(LinkAttributeUtil.getDisplaySubText(attribute, resources));
                    }
                    break;
                case FOLDER:
                case LEARNINGMODULE:
                    if (contentItem.getContentAttribute() instanceof FolderAttribute) {
                        secondaryInfo.setDisplayString(FolderAttributeUtil.getDisplaySubText((FolderAttribute) contentItem.getContentAttribute(), resources));
                        bbKitListItemData.setInteractive(true); //folders are interactive when enabled
                    }
                    // The status is cleared on the item itself, before the download subtitle is
                    // chosen, so folders and learning modules never show a download state.
                    contentItem.setDownloadStatus(DownloadStatus.NONE);
                    break;
                case COURSE_LINK:
                    if (contentItem.getContentAttribute() instanceof CourseLinkAttribute) {
                        // The referenced type is used from here on, also for the icon and enable state below
                        contentType = ((CourseLinkAttribute) contentItem.getContentAttribute()).getReferenceType();
                        // Enabled references to folders, discussion groups or boards become
                        // interactive; every other referenced type stays non-interactive, even
                        // when enabled.
                        if (contentType == ContentType.FOLDER || contentType == ContentType.DISCUSSION_GROUP || contentType == ContentType.GRADED_DISCUSSION_GROUP || contentType == ContentType.DISCUSSION_BOARD) { //for course links, interaction depends on what kind of attribute it is to
                            bbKitListItemData.setInteractive(contentItem.getContentAttribute().isEnable());
                        } else {
                            bbKitListItemData.setInteractive(false);
                        }
                    }
                    break;
                case DOCUMENT:
                case KALTURA_MEDIA:
                case YOUTUBE_MASHUP:
                case SLIDERSHARE_MASHUP:
                case FLICKER_MASHUP:
                    if (contentItem.getContentAttribute() instanceof DocumentAttribute) {
                        secondaryInfo.setDisplayString(DocumentAttributeUtil.getDisplaySubText((DocumentAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case SCORM:
                    if (contentItem.getContentAttribute() instanceof ScormAttribute) {
                        ScormAttribute attribute = (ScormAttribute) contentItem.getContentAttribute();
                        // A SCORM item gets the assessment-style subtitle only when it is
                        // gradable; otherwise it has no subtitle.
                        if (attribute.isGradable()) {
                            secondaryInfo.setDisplayString(AssessmentAttributeUtil.getAssessmentAttributeSubtitle(attribute, resources));
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A null type is only logged. The item still gets its title, flags and icon, just no
            // type-specific subtitle.
            Logr.error("ContentItemUIUtil", "content type is null !!!");
        }

        // A missing attribute counts as NORMAL. The hidden flag is fixed here, before any later
        // state reset, and it is the value the icon receives.
        StateType stateType = contentItem.getContentAttribute() == null ? StateType.NORMAL : contentItem.getContentAttribute().getStateType();
        boolean hiddenContentItem = (stateType == StateType.HIDDEN || stateType == StateType.NOT_AVAILABLE_TOO_LATE || stateType == StateType.NOT_AVAILABLE_TOO_EARLY
                                    || stateType == StateType.CONDITIONAL_AVAILABILITY_HIDDEN);
        // Uses the item's download status as it is now, before it is cleared for online display
        // below.
        boolean warningItem = ContentItemUIUtil.isWarningItem(contentItem.getContentAttribute(), offlineMode, contentItem.getDownloadStatus());

        String downloadSubtitle = "";
        // Computed in every mode but shown only when offlineMode is true. A null status counts as
        // NONE. Negative timestamps are clamped to 0, the epoch date, before being formatted as a
        // short date into the string resource.
        DownloadStatus downloadStatus = contentItem.getDownloadStatus() == null ? DownloadStatus.NONE : contentItem.getDownloadStatus();

        switch (downloadStatus) {
            case NONE:
                downloadSubtitle = "";
                break;
            case PENDING_DOWNLOAD:
                downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_download_pending);
                break;
            case DOWNLOADING:
                downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_downloading);
                break;
            case ERROR:
                downloadSubtitle = context.getString(R.string.bbcourse_content_items_not_download_retry_button);
                break;
            case DOWNLOAD_FINISHED:
                long downloadedTimestamp = contentItem.getDownloadedTimestamp() < 0L ? 0L : contentItem.getDownloadedTimestamp();
                downloadSubtitle = String.format(context.getString(R.string.bbcourse_content_offline_subtitle_downloaded),
                        DateFormatUtil.shortDateStringFromDate(new Date(downloadedTimestamp)));
                break;
            case UPDATE_ERROR:
                downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_update_error);
                break;
            case PENDING_UPDATE:
                long downloadedTs = contentItem.getDownloadedTimestamp() < 0L ? 0L : contentItem.getDownloadedTimestamp();
                downloadSubtitle = String.format(context.getString(R.string.bbcourse_content_offline_subtitle_update_pending),
                        DateFormatUtil.shortDateStringFromDate(new Date(downloadedTs)));
                break;
            case UPDATE_AVAILABLE:
                long updatedTimestamp = contentItem.getUpdatedTimestamp() < 0L ? 0L : contentItem.getUpdatedTimestamp();
                downloadSubtitle = String.format(context.getString(R.string.bbcourse_content_offline_subtitle_update_available),
                        DateFormatUtil.shortDateStringFromDate(new Date(updatedTimestamp)));
                break;
            case UPDATING:
                downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_updating);
                break;
        }

        // Offline, a non-empty download subtitle replaces any type subtitle as the display text.
        // The switch below rebuilds the same message with the long date format, for the spoken
        // text only. An empty download subtitle (status NONE) keeps the type subtitle.
        if (offlineMode) {
            if (!StringUtil.isEmpty(downloadSubtitle)) {
                secondaryInfo.setDisplayString(downloadSubtitle);
                downloadStatus = contentItem.getDownloadStatus() == null ? DownloadStatus.NONE : contentItem.getDownloadStatus();
                downloadSubtitle = "";
                switch (downloadStatus) {
                    case NONE:
                        downloadSubtitle = "";
                        break;
                    case PENDING_DOWNLOAD:
                        downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_download_pending);
                        break;
                    case DOWNLOADING:
                        downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_downloading);
                        break;
                    case ERROR:
                        downloadSubtitle = context.getString(R.string.bbcourse_content_items_not_download_retry_button);
                        break;
                    case DOWNLOAD_FINISHED:
                        long downloadedTimestamp = contentItem.getDownloadedTimestamp() < 0L ? 0L : contentItem.getDownloadedTimestamp();
                        downloadSubtitle = String.format(context.getString(R.string.bbcourse_content_offline_subtitle_downloaded),
                                DateFormatUtil.longDateStringFromDate(new Date(downloadedTimestamp)));
                        break;
                    case UPDATE_ERROR:
                        downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_update_error);
                        break;
                    case PENDING_UPDATE:
                        long downloadedTs = contentItem.getDownloadedTimestamp() < 0L ? 0L : contentItem.getDownloadedTimestamp();
                        downloadSubtitle = String.format(context.getString(R.string.bbcourse_content_offline_subtitle_update_pending),
                                DateFormatUtil.longDateStringFromDate(new Date(downloadedTs)));
                        break;
                    case UPDATING:
                        downloadSubtitle = context.getString(R.string.bbcourse_content_offline_subtitle_updating);
                        break;
                }
                secondaryInfo.setAxString(downloadSubtitle);
            }
        } else {
            // Online, the item's download status is cleared, so the graphic set at the end carries
            // NONE.
            contentItem.setDownloadStatus(DownloadStatus.NONE);
        }

        String warningSuffix = "";
        if (warningItem) {
            warningSuffix = resources.getString(R.string.bbcourse_content_ax_warning);
        }

        // Without a subtitle, the warning text is appended directly to the title's spoken label
        // and the secondary info is dropped. With a subtitle, its spoken text becomes the warning
        // text, then ": ", then the subtitle with each " - " turned into " , ". For example, "Due
        // today - 10 points" is read as "Due today , 10 points".
        if (StringUtil.isEmpty(secondaryInfo.getDisplayString())) {
            primaryInfo.setAxString(primaryInfo.getAxString() + warningSuffix);
            secondaryInfo = null;
        } else {
            secondaryInfo.setAxString(new StringBuilder(StringUtil.isEmpty(warningSuffix) ? "" : warningSuffix + ": ").append(secondaryInfo.getDisplayString().
                    replaceAll(" - ", " , ")).toString());
        }

        // Availability text and icon depend on the attribute, the role and the warning flag; a
        // null wrap means no availability row.
        AdditionalInfoUtil.AdditionalInfoWrap additionalInfoWrap = AdditionalInfoUtil.getAvailabilityInfo(contentItem.getContentAttribute(), resources, isInstructor, warningItem);
        if (additionalInfoWrap != null) {
            String availabilityStr = additionalInfoWrap.getAvailabilityStr();
            int graphicalIconResId = additionalInfoWrap.getGraphicalIconResId();

            AdditionalInfoData additionalInfoData = new AdditionalInfoData();
            additionalInfoData.setGraphicalIconResId(graphicalIconResId);
            additionalInfoData.setAxString(availabilityStr);
            additionalInfoData.setDisplayString(availabilityStr);

            bbKitListItemData.setAdditionalContentInfo(additionalInfoData);
        }

        // Uses the same setter as the availability block and runs after it; the description block
        // below also runs after this one.
        if (contentItem.isProctoringServiceEnabled()) {
            String proctoredStr = context.getString(R.string.bbcourse_content_proctored_label);
            int graphicalIconResId = R.drawable.course_content_proctoring_assessment;

            AdditionalInfoData additionalInfoData = new AdditionalInfoData();
            additionalInfoData.setGraphicalIconResId(graphicalIconResId);
            additionalInfoData.setAxString(proctoredStr);
            additionalInfoData.setDisplayString(proctoredStr);

            bbKitListItemData.setAdditionalContentInfo(additionalInfoData);
        }

        // A null or empty description is skipped unless journal is enabled.
        if (contentItem.isJournalEnabled() || (contentItem.getDescription() != null && !"".equals(contentItem.getDescription()))) {
            // With journal enabled, the description is passed on even when it is null or empty.
            // The row gets icon id -1 rather than a drawable resource.
            String descStr = contentItem.getDescription();
            int graphicalIconResId = -1;

            AdditionalInfoData additionalInfoData = new AdditionalInfoData();
            additionalInfoData.setGraphicalIconResId(graphicalIconResId);
            additionalInfoData.setAxString(descStr);
            additionalInfoData.setDisplayString(descStr);

            bbKitListItemData.setAdditionalContentInfo(additionalInfoData);
        }

        // Enable starts from the attribute's own flag, which is false when there is no attribute.
        // For non-instructor roles with conditional availability settings, the row is also
        // disabled unless the visibility value equals VISIBLE.
        boolean rawSetEnabled = contentItem.getContentAttribute() != null && contentItem.getContentAttribute().isEnable();

        if (contentItem.getConditionalAvailabilitySettings() != null && !CommonUtil.isInstructorRole(contentItem.getRoleMembershipType())) {
            boolean visibility = contentItem.getConditionalAvailabilitySettings().getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue();
            bbKitListItemData.setEnable(rawSetEnabled && visibility);
        } else {
            bbKitListItemData.setEnable(rawSetEnabled);
        }

        bbKitListItemData.setPrimaryInfo(primaryInfo);
        // When descriptions are off, the secondary info is never set, and every type except folder
        // and document is disabled and made non-interactive. contentType here is the value after
        // any course link swap, so a link to a folder counts as a folder.
        if (shouldDisplayDescription) {
            bbKitListItemData.setSecondaryInfo(secondaryInfo);
        } else if (contentType != ContentType.FOLDER && contentType != ContentType.DOCUMENT) {
            bbKitListItemData.setEnable(false);
            bbKitListItemData.setInteractive(false);
        }

        DownloadStatusGraphicData downloadStatusGraphicData = new DownloadStatusGraphicData();
        downloadStatusGraphicData.setSizeType(IconGraphicalData.SizeType.LARGE);

        // Online, a warning item that ended up disabled has its own attribute state set to NORMAL.
        // This change stays on the item. hiddenContentItem was taken earlier, so it is not
        // affected.
        if (!offlineMode && warningItem && !bbKitListItemData.isEnable()) {
            contentItem.getContentAttribute().setStateType(StateType.NORMAL);
        }
        Drawable drawable = null;
        ContentAttribute contentAttribute = contentItem.getContentAttribute();
        // Without an attribute, no parcel is obtained and the drawable stays null.
        Parcel parcel = contentAttribute == null ? null : Parcel.obtain();
        if (parcel != null) {
            // Work on a parcel copy so the icon state does not change the item's own attribute
            contentAttribute.writeToParcel(parcel, 0);
            // Writing leaves the parcel position at the end of the data, so reading must restart
            // at 0.
            parcel.setDataPosition(0);
            ContentAttribute copiedAttribute;
            // The first matching instanceof picks the CREATOR that rebuilds the copy, so the order
            // of these tests matters. Any other attribute type is rebuilt as a plain
            // ContentAttribute.
            if (contentAttribute instanceof DocumentAttribute) {
                copiedAttribute = DocumentAttribute.CREATOR.createFromParcel(parcel);
            } else if (contentAttribute instanceof CourseLinkAttribute) {
                copiedAttribute = CourseLinkAttribute.CREATOR.createFromParcel(parcel);
            } else if (contentAttribute instanceof ScormAttribute) {
                copiedAttribute = ScormAttribute.CREATOR.createFromParcel(parcel);
            } else if (contentAttribute instanceof AssessmentAttribute) {
                copiedAttribute = AssessmentAttribute.CREATOR.createFromParcel(parcel);
            } else if (contentAttribute instanceof LTIConnectionAttribute) {
                copiedAttribute = LTIConnectionAttribute.CREATOR.createFromParcel(parcel);
            } else {
                copiedAttribute = ContentAttribute.CREATOR.createFromParcel(parcel);
            }
            // A warning item's copy keeps the original state, which may already be NORMAL from the
            // reset above. A non-warning item whose copy itself warns gets NORMAL instead. For
            // example, offline with status DOWNLOAD_FINISHED the item is not a warning item, yet
            // if its attribute has isWarning true, the icon receives NORMAL.
            copiedAttribute.setStateType(warningItem ? contentAttribute.getStateType() : isWarningItem(copiedAttribute, false, DownloadStatus.NONE) ? StateType.NORMAL : contentAttribute.getStateType());
            drawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(context, contentType, copiedAttribute, hiddenContentItem);
            // Recycled after the copy is read and the drawable is built, once for each obtained
            // parcel.
            parcel.recycle();
        }
        downloadStatusGraphicData.setDrawable(drawable);
        // Uses the item's status after the resets above, so online rows, folders and learning
        // modules pass NONE.
        downloadStatusGraphicData.setDownloadStatus(contentItem.getDownloadStatus());
        bbKitListItemData.setPrimaryGraphicalData(downloadStatusGraphicData);
        bbKitListItemData.setAxClickAction(resources.getString(R.string.bbcourse_content_ax_tap_action_hint_learn_more));
        return bbKitListItemData;
    }

    /**
     * Offline with a status other than NONE, only ERROR and UPDATE_ERROR count as warnings and the
     * attribute is ignored; a null status also takes this branch and yields false. Otherwise the
     * attribute's own warning flag decides, and the attribute must be non-null. For example,
     * offline plus DOWNLOADING yields false even for a warning attribute.
     */
    public static boolean isWarningItem(ContentAttribute attribute, boolean isOffline, DownloadStatus status) {
        boolean warningItem = false;
        if (isOffline && status != DownloadStatus.NONE) {
            warningItem = (status == DownloadStatus.ERROR || status == DownloadStatus.UPDATE_ERROR);
        } else {
            warningItem = attribute.isWarning();
        }
        return warningItem;
    }

    /**
     * Returns a new list that keeps items pending download, downloading or downloaded.
     * Multi-attachment items and every other status are left out. Empty input gives an empty list,
     * and each item needs a non-null attribute.
     */
    public static List<ContentItem> filterItemByDownloaded(List<ContentItem> contentItemList) {
        List<ContentItem> filteredItems = new ArrayList<>();
        if(!CollectionUtil.isEmpty(contentItemList)){
            for (ContentItem contentItem : contentItemList) {
                if(contentItem.getContentAttribute().isMultiAttachment())
                    continue;
                DownloadStatus downloadStatus = contentItem.getDownloadStatus();
                if (downloadStatus ==  DownloadStatus.PENDING_DOWNLOAD ||
                        downloadStatus ==  DownloadStatus.DOWNLOADING ||
                        downloadStatus ==  DownloadStatus.DOWNLOAD_FINISHED ) {
                    filteredItems.add(contentItem);
                }
            }
        }
        return filteredItems;
    }

    /**
     * Changes the given items in place and can only keep or remove enablement, never enable an
     * item that was disabled. An empty extension list leaves every item unchanged. Items without
     * an attribute, or already disabled, are skipped. Folders are left as they are, and every
     * other non-document type is disabled.
     */
    public static void filterItemByExtensions(List<ContentItem> contentItemList, List<String> validExtensions) {
        if (CollectionUtil.isEmpty(validExtensions))
            return;
        for (ContentItem contentItem : contentItemList) {
            ContentType contentType = contentItem.getType();
            if (contentItem.getContentAttribute() == null || !contentItem.getContentAttribute().isEnable())
                continue;
            if (contentType == ContentType.DOCUMENT) {
                ContentAttribute contentAttribute = contentItem.getContentAttribute();
                if (contentAttribute instanceof DocumentAttribute) {
                    DocumentAttribute attribute = (DocumentAttribute) contentAttribute;
                    boolean enable = false;
                    if (!StringUtil.isEmpty(attribute.getMimeType())) {
                        // The lower-cased MIME type must appear verbatim in the list, so list
                        // entries must be lower-case. For example, "Application/PDF" matches only
                        // an entry "application/pdf". A blank MIME type disables the document,
                        // while a document whose attribute is not a DocumentAttribute keeps its
                        // flag.
                        enable = validExtensions.contains(attribute.getMimeType().toLowerCase());
                    }
                    attribute.setEnable(enable);
                }
            } else if (contentType == ContentType.FOLDER) {
                //pass

            } else {
                contentItem.getContentAttribute().setEnable(false);
            }
        }
    }

    /**
     * Only a launch type equal to FRAMESET, ignoring case, counts as supported; a null launch type
     * is unsupported.
     */
    public static boolean isUnsupportedSco(ScormAttribute attribute) {
        if (attribute.getScoLaunchType() == null) {
            return true;
        } else {
            return !attribute.getScoLaunchType().equalsIgnoreCase("FRAMESET");
        }
    }
}
