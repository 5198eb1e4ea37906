/*
 * Rebuilds objects from a Parcel for the kind fixed at construction. Most kinds hand the Parcel to
 * a constructor of the target class, which does its own reading. Kind 4 fills a SavedInstitution
 * field by field here, kinds 23 and the default read a single strong binder, and kind 24 reads one
 * int and converts it with ErrorCode.toErrorCode. newArray mirrors the same switch, so an array
 * made for a kind can hold what createFromParcel returns for it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;
import com.melnofen.android.bblogin.data.pojo.SavedInstitution;
import com.melnofen.android.bbstudent.coursebase.data.TermImpl;
import com.melnofen.android.contactadvisor.model.SchoolContactInfos;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;

/**
 * One Parcelable.Creator for many types, chosen by kind. createFromParcel and newArray must map
 * each kind to the same class: 0 through 24 explicitly, and every other value to BinderWrapper.
 * Reads must follow the writing side's field order exactly, since a parcel carries no field names.
 * (Kinds 2, 3, 11 and 22 reached only Material's, the support library's and Play services'
 * internals, and no project code created them: they were taken out.)
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Set once, so every call on an instance produces the same target class.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new PushNotificationSettings(parcel);
            case 1:
                return new PushNotificationSettingsItem(parcel);
            case 4:
                // Five strings are read, then four flag bytes. Any shift against the writer's
                // order would read a string slot as a flag or the reverse.
                SavedInstitution savedInstitution = new SavedInstitution();
                savedInstitution.id = parcel.readString();
                savedInstitution.name = parcel.readString();
                savedInstitution.loginUrl = parcel.readString();
                savedInstitution.userNamePlaceholder = parcel.readString();
                savedInstitution.peopleSoftInstitutionId = parcel.readString();
                // Flags travel as bytes and any nonzero byte reads as true. A writer storing 1 or
                // 0 round-trips, and a stray value such as 2 also yields true.
                savedInstitution.forceWebLogin = parcel.readByte() != 0;
                savedInstitution.pollingLogin = parcel.readByte() != 0;
                savedInstitution.mobileSupported = parcel.readByte() != 0;
                savedInstitution.needCheckUserLicense = parcel.readByte() != 0;
                return savedInstitution;
            case 5:
                return new SchoolContactInfos(parcel);
            case 6:
                return new ScormAttribute(parcel);
            case 7:
                return new SettingGroup(parcel);
            case 8:
                return new SettingItem(parcel);
            case 9:
                return new SettingServerItem(parcel);
            case 10:
                return new SettingsOptionsMenu(parcel);
            case 12:
                return new StartThreadSubmitParams(parcel);
            case 13:
                return new SubmissionAttachment(parcel);
            case 14:
                return new SubmissionBlock(parcel);
            case 15:
                return new SubmissionGroup(parcel);
            case 16:
                return new SubmissionInfo(parcel);
            case 17:
                return new SubmissionItem(parcel);
            case 18:
                return new SyncItem(parcel);
            case 19:
                return new Term(parcel);
            case 20:
                return new TermImpl(parcel);
            case 21:
                return new UserProfile(parcel);
            case 23:
                // The binder is read as a strong reference and wrapped directly; nothing else is
                // read for this kind.
                return new zzd(parcel.readStrongBinder());
            case 24:
                // Only the numeric code crosses the parcel and toErrorCode recovers the constant
                // from it, so writer and reader must agree on that number.
                return ErrorCode.toErrorCode(parcel.readInt());
            default:
                // Kinds 2, 3, 11 and 22, negative values and anything above 24 land here and read
                // one strong binder. For example, kind 11 returns a BinderWrapper, and newArray(3)
                // for it gives BinderWrapper[3].
                return new BinderWrapper(parcel.readStrongBinder());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed per kind, because storing an object of an incompatible class throws
        // ArrayStoreException; for example, an object that is not a Term cannot go into kind 19's
        // Term array. A negative size throws NegativeArraySizeException.
        switch (kind) {
            case 0:
                return new PushNotificationSettings[size];
            case 1:
                return new PushNotificationSettingsItem[size];
            case 4:
                return new SavedInstitution[size];
            case 5:
                return new SchoolContactInfos[size];
            case 6:
                return new ScormAttribute[size];
            case 7:
                return new SettingGroup[size];
            case 8:
                return new SettingItem[size];
            case 9:
                return new SettingServerItem[size];
            case 10:
                return new SettingsOptionsMenu[size];
            case 12:
                return new StartThreadSubmitParams[size];
            case 13:
                return new SubmissionAttachment[size];
            case 14:
                return new SubmissionBlock[size];
            case 15:
                return new SubmissionGroup[size];
            case 16:
                return new SubmissionInfo[size];
            case 17:
                return new SubmissionItem[size];
            case 18:
                return new SyncItem[size];
            case 19:
                return new Term[size];
            case 20:
                return new TermImpl[size];
            case 21:
                return new UserProfile[size];
            case 23:
                return new zzd[size];
            case 24:
                return new ErrorCode[size];
            default:
                return new BinderWrapper[size];
        }
    }
}
