/*
 * Rebuilds many app data types from an Android Parcel, and the type number fixed at construction
 * chooses the branch. Android calls createFromParcel to turn parceled data back into an object and
 * calls newArray to allocate a typed array for a batch of them. Most branches pass the parcel to
 * the class's own Parcel constructor; a few read fields inline, and the default branch builds a
 * ProfileModel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.versionedparcelable.ParcelImpl;

import com.melnofen.android.assessmentoverview.base.InitParameter;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bbstudent.coursebase.data.InstructorImpl;
import com.melnofen.android.coursecontent.data.MenuStatus;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.Location;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Never changes after construction, so one instance always takes the same branch in each
     * method.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The parcel's read position must be at the start of this object's data, because each
        // branch reads from there onward.
        switch (this.type) {
            case 0:
                // The class's Parcel constructor builds the object from the parcel.
                return new GradePostingResult(parcel);
            case 1:
                return new GradeRule(parcel);
            case 2:
                // Reads the constant's ordinal as an int and indexes values(); for example, 0
                // gives the first constant, and a number outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                return GradeStatus.values()[parcel.readInt()];
            case 3:
                return new GradeSummary(parcel);
            case 4:
                return new GradedDiscussionThreadAttribute(parcel);
            case 5:
                return new GradingCriteria(parcel);
            case 6:
                return new GradingCriteriaItem(parcel);
            case 7:
                return new GradingCriteriaLevel(parcel);
            case 8:
                return new IconGraphicalData(parcel);
            case 9:
                return new InitParameter(parcel);
            case 10:
                return new InstitutionalPolicy(parcel);
            case 11:
                return new Instructor(parcel);
            case 12:
                // Builds an empty instance and returns whatever its clone method produces from the
                // parcel; the fully qualified name selects a different class from the imported
                // Instructor of case 11.
                return new com.melnofen.android.courseoverview.library.data.Instructor().clone(parcel);
            case 13:
                return new InstructorImpl(parcel);
            case 14:
                // The fully qualified name separates this class from the imported InstructorImpl
                // of case 13.
                return new com.melnofen.android.bbstudent.course.announcements.data.InstructorImpl(parcel);
            case 15:
                return new JournalParticipantsDataModel(parcel);
            case 16:
                return new LTIConnectionAttribute(parcel);
            case 17:
                return new LinkAttribute(parcel);
            case 18:
                return new Location(parcel);
            case 19:
                // Reads three strings inline, in the order user id, user name, password; the
                // parcel's writer must use the same order, or the values land in the wrong fields.
                ManageAccountUser manageAccountUser = new ManageAccountUser(0);
                manageAccountUser.userId = parcel.readString();
                manageAccountUser.userName = parcel.readString();
                manageAccountUser.password = parcel.readString();
                return manageAccountUser;
            case 20:
                return new MenuStatus(parcel);
            case 21:
                return new MessagesModel(parcel);
            case 22:
                return new NeedAttention(parcel);
            case 23:
                // As in case 12, the clone method of an empty instance builds the result.
                return new NextDue().clone(parcel);
            case 24:
                return new OfflineContentSelectItem(parcel);
            // (Case 25, AndroidX's versioned parcel, reached only AndroidX's internals, and no project
            // code created it: it was taken out.)
            case 26:
                // Expected layout: a count, then an int array of keys, then a boolean array of
                // values, each array of that count.
                int booleanArraySize = parcel.readInt();
                // The variable's type is the plain SparseBooleanArray, but it holds the parcelable
                // subclass, and the subclass is what gets returned.
                SparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(booleanArraySize);
                int[] booleanKeys = new int[booleanArraySize];
                boolean[] booleanValues = new boolean[booleanArraySize];
                // Parcel.readIntArray and readBooleanArray fill the given array and throw if the
                // parceled length differs, so the count must match both arrays.
                parcel.readIntArray(booleanKeys);
                parcel.readBooleanArray(booleanValues);
                // Pairs keys with values by position; for example, count 2 with keys 3, 7 and
                // values true, false stores 3 to true and 7 to false. A count of 0 skips the loop
                // and returns an empty array.
                for (int i = 0; i < booleanArraySize; i++) {
                    parcelableSparseBooleanArray.put(booleanKeys[i], booleanValues[i]);
                }
                return parcelableSparseBooleanArray;
            case 27:
                // Same layout as case 26, but with int values; for example, keys 4, 9 with values
                // 10, 20 store 4 to 10 and 9 to 20.
                int intArraySize = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(intArraySize);
                int[] intKeys = new int[intArraySize];
                int[] intValues = new int[intArraySize];
                parcel.readIntArray(intKeys);
                parcel.readIntArray(intValues);
                for (int i = 0; i < intArraySize; i++) {
                    parcelableSparseIntArray.put(intKeys[i], intValues[i]);
                }
                return parcelableSparseIntArray;
            case 28:
                return new ParticipantModel(parcel);
            default:
                // Every type number not matched above builds a ProfileModel.
                return new ProfileModel(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new GradePostingResult[i];
            case 1:
                return new GradeRule[i];
            case 2:
                return new GradeStatus[i];
            case 3:
                return new GradeSummary[i];
            case 4:
                return new GradedDiscussionThreadAttribute[i];
            case 5:
                return new GradingCriteria[i];
            case 6:
                return new GradingCriteriaItem[i];
            case 7:
                return new GradingCriteriaLevel[i];
            case 8:
                return new IconGraphicalData[i];
            case 9:
                return new InitParameter[i];
            case 10:
                return new InstitutionalPolicy[i];
            case 11:
                return new Instructor[i];
            case 12:
                return new com.melnofen.android.courseoverview.library.data.Instructor[i];
            case 13:
                return new InstructorImpl[i];
            case 14:
                return new com.melnofen.android.bbstudent.course.announcements.data.InstructorImpl[i];
            case 15:
                return new JournalParticipantsDataModel[i];
            case 16:
                return new LTIConnectionAttribute[i];
            case 17:
                return new LinkAttribute[i];
            case 18:
                return new Location[i];
            case 19:
                return new ManageAccountUser[i];
            case 20:
                return new MenuStatus[i];
            case 21:
                return new MessagesModel[i];
            case 22:
                return new NeedAttention[i];
            case 23:
                return new NextDue[i];
            case 24:
                return new OfflineContentSelectItem[i];
            case 25:
                return new ParcelImpl[i];
            case 26:
                return new ParcelableSparseBooleanArray[i];
            case 27:
                return new ParcelableSparseIntArray[i];
            case 28:
                return new ParticipantModel[i];
            default:
                return new ProfileModel[i];
        }
    }
}
