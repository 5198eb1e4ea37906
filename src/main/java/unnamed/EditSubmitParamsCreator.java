/*
 * Reads parcelable model objects back from a Parcel and creates typed arrays for them, with one
 * class for each case number stored in type. createFromParcel and newArray map each number to the
 * same class, so the arrays fit the objects read. Only the listed numbers are handled. Any other
 * number throws when reading but gets a plain Object array from newArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.appkit.navigation.pojo.FragmentComponentSetting;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItem;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupGradeDetail;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupListItem;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionPost;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadConfig;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.courseoverview.library.data.FeatureList;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;

/**
 * Merged class chosen by a case number: the Parcelable.Creator of one parcelable class, which it
 * reads back through that class's Parcel constructor (GradeInfo: its clone(Parcel)).
 */
public final class EditSubmitParamsCreator implements Parcelable.Creator {
    /**
     * Selects the class for both methods. It is final, so one instance always works with the same
     * class.
     */
    public final int type;

    public EditSubmitParamsCreator(int type) {
        this.type = type;
    }

    /**
     * Each case hands the whole Parcel to that class's own reading code. The creator reads nothing
     * itself, so the read order is set entirely by the class.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        switch (type) {
            case 0:
                return new DiscussionBaseListItem(in);
            case 1:
                // Two classes share the name DiscussionGradeComment, so both are written with
                // their full package names to tell them apart.
                return new com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionGradeComment(in);
            case 2:
                return new com.melnofen.android.coursediscussiongroup.model.DiscussionGradeComment(in);
            case 4:
                return new DiscussionGroupAttribute(in);
            case 5:
                return new DiscussionGroupGradeDetail(in);
            case 7:
                return new DiscussionGroupListItem(in);
            case 8:
                return new DiscussionPost(in);
            case 10:
                return new DiscussionThreadAttribute(in);
            case 11:
                return new DiscussionThreadConfig(in);
            case 12:
                return new DiscussionThreadGradeDetail(in);
            case 14:
                return new DiscussionThreadListItem(in);
            case 15:
                return new DocumentAttribute(in);
            case 21:
                return new FeatureList(in);
            case 22:
                return new FolderAttribute(in);
            case 23:
                return new FragmentComponentSetting(in);
            case 27:
                // GradeInfo is read by calling clone(Parcel) on a new empty instance instead of
                // through a constructor. The result is whatever clone returns.
                return new GradeInfo().clone(in);
            case 28:
                // Two GradeModel classes from different packages are likewise written with their
                // full names.
                return new com.melnofen.android.coursediscussiongroup.model.GradeModel(in);
            case 29:
                return new com.melnofen.android.bbgrades.student.data.GradeModel(in);
            default:
                // An unknown number throws instead of returning null, so a wrong number shows up
                // at the first read.
                throw new IllegalStateException("No parcelable class for case " + type);
        }
    }

    /**
     * The size comes from the caller. The new array holds only nulls, to be filled with objects
     * from createFromParcel.
     */
    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new DiscussionBaseListItem[size];
            case 1:
                return new com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionGradeComment[size];
            case 2:
                return new com.melnofen.android.coursediscussiongroup.model.DiscussionGradeComment[size];
            case 4:
                return new DiscussionGroupAttribute[size];
            case 5:
                return new DiscussionGroupGradeDetail[size];
            case 7:
                return new DiscussionGroupListItem[size];
            case 8:
                return new DiscussionPost[size];
            case 10:
                return new DiscussionThreadAttribute[size];
            case 11:
                return new DiscussionThreadConfig[size];
            case 12:
                return new DiscussionThreadGradeDetail[size];
            case 14:
                return new DiscussionThreadListItem[size];
            case 15:
                return new DocumentAttribute[size];
            case 21:
                return new FeatureList[size];
            case 22:
                return new FolderAttribute[size];
            case 23:
                return new FragmentComponentSetting[size];
            case 27:
                return new GradeInfo[size];
            case 28:
                return new com.melnofen.android.coursediscussiongroup.model.GradeModel[size];
            case 29:
                return new com.melnofen.android.bbgrades.student.data.GradeModel[size];
            default:
                // Unlike createFromParcel, an unknown number does not throw here. It returns an
                // Object array of the requested size.
                return new Object[size];
        }
    }
}
