/*
 * One Parcelable.Creator serves many model classes, and the integer given at construction chooses
 * which one. createFromParcel and newArray switch on the same codes, so each code yields objects
 * and arrays of the same class. Codes 0 to 28 each name a class, and every other code falls to
 * ContentItem. Most cases call the model's Parcel constructor, but codes 11 and 22 use clone on a
 * fresh instance, and code 12 reads Attachment fields inline.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.AttachmentAttribute;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.android.courseoverview.library.data.AssignmentEvent;
import com.melnofen.android.courseoverview.library.data.CollabInfo;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CalculatedGradeAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.BaseSubmitParams;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceSpan;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ActionInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.CompositeGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;

public final class ParcelableModelCreator implements Parcelable.Creator {
    // Selects which model type this creator builds
    public final int type;

    /**
     * The code is fixed for the creator's lifetime; for example, new ParcelableModelCreator(12)
     * reads an Attachment and makes Attachment arrays.
     */
    public ParcelableModelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch must read values in exactly the order the matching class wrote them. A
        // creator with the wrong code reads another class's layout from the parcel.
        switch (this.type) {
            case 0:
                return new ActionInfoData(parcel);
            case 1:
                return new AddReplySubmitParams(parcel);
            case 2:
                return new AdditionalInfoData(parcel);
            case 3:
                return new Announcement(parcel);
            case 4:
                return new AssessmentAttribute(parcel);
            case 5:
                return new AssessmentGrade(parcel);
            case 6:
                return new AssessmentGrading(parcel);
            case 7:
                return new AssessmentGradingAssignmentSection(parcel);
            case 8:
                return new AssessmentGradingStickyData(parcel);
            case 9:
                return new AssessmentOverview(parcel);
            case 10:
                return new AssignedGroupsModel(parcel);
            case 11:
                // AssignmentEvent is filled through clone(parcel) on a new instance rather than
                // through a Parcel constructor.
                return new AssignmentEvent().clone(parcel);
            case 12:
                // The Attachment is built with the int constructor and then filled field by field.
                // The order is extension, title, modified date as a long, document URL, filename
                // and file id, then one byte for item. The writer must emit the same sequence.
                Attachment attachment = new Attachment(0);
                attachment.fileExtension = parcel.readString();
                attachment.title = parcel.readString();
                attachment.modifiedDate = parcel.readLong();
                attachment.docUrl = parcel.readString();
                attachment.filename = parcel.readString();
                attachment.fileId = parcel.readString();
                // Any non-zero byte becomes true, and only zero becomes false.
                attachment.item = parcel.readByte() != 0;
                return attachment;
            case 13:
                return new AttachmentAttribute(parcel);
            case 14:
                return new Avatar(parcel);
            case 15:
                return new AvatarGraphicalData(parcel);
            case 16:
                return new BaseSubmitParams(parcel);
            case 17:
                // Generic models here and in codes 26 and the default are created with the
                // diamond, so their type argument is not fixed by this creator.
                return new BbKitListItemData<>(parcel);
            case 18:
                return new BbKitTypefaceSpan(parcel);
            case 19:
                return new CalculatedGradeAttribute(parcel);
            case 20:
                return new CalendarItemsModel(parcel);
            case 21:
                return new CalendarsModel(parcel);
            case 22:
                // CollabInfo, like code 11, is filled through clone(parcel) on a new instance.
                return new CollabInfo().clone(parcel);
            case 23:
                return new CompositeGraphicalData(parcel);
            case 24:
                return new Content(parcel);
            case 25:
                return new ContentAttribute(parcel);
            case 26:
                return new ContentDetail<>(parcel);
            case 27:
                return new ContentInfoData(parcel);
            case 28:
                return new ContentInfoWithHighlightPart(parcel);
            // Any code not listed, including negative ones, builds a ContentItem, so no code is
            // rejected here.
            default:
                return new ContentItem<>(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must stay in step with createFromParcel, so that the arrays the framework asks for hold
        // the same class that the reads produce.
        switch (this.type) {
            case 0:
                return new ActionInfoData[i];
            case 1:
                return new AddReplySubmitParams[i];
            case 2:
                return new AdditionalInfoData[i];
            case 3:
                return new Announcement[i];
            case 4:
                return new AssessmentAttribute[i];
            case 5:
                return new AssessmentGrade[i];
            case 6:
                return new AssessmentGrading[i];
            case 7:
                return new AssessmentGradingAssignmentSection[i];
            case 8:
                return new AssessmentGradingStickyData[i];
            case 9:
                return new AssessmentOverview[i];
            case 10:
                return new AssignedGroupsModel[i];
            case 11:
                return new AssignmentEvent[i];
            case 12:
                // Code 12 builds its object field by field, but its array is a plain Attachment
                // array like the others.
                return new Attachment[i];
            case 13:
                return new AttachmentAttribute[i];
            case 14:
                return new Avatar[i];
            case 15:
                return new AvatarGraphicalData[i];
            case 16:
                return new BaseSubmitParams[i];
            case 17:
                // Arrays of generic classes are created with raw element types, because Java does
                // not allow creating arrays of a parameterized type.
                return new BbKitListItemData[i];
            case 18:
                return new BbKitTypefaceSpan[i];
            case 19:
                return new CalculatedGradeAttribute[i];
            case 20:
                return new CalendarItemsModel[i];
            case 21:
                return new CalendarsModel[i];
            case 22:
                return new CollabInfo[i];
            case 23:
                return new CompositeGraphicalData[i];
            case 24:
                return new Content[i];
            case 25:
                return new ContentAttribute[i];
            case 26:
                return new ContentDetail[i];
            case 27:
                return new ContentInfoData[i];
            case 28:
                return new ContentInfoWithHighlightPart[i];
            default:
                // Mirrors the default in createFromParcel so unlisted codes stay consistent.
                return new ContentItem[i];
        }
    }
}
