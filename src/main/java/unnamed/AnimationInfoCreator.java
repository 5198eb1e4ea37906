/*
 * Parcelable creator for the curriculum card animation info, used when that info is rebuilt from a
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper;

/**
 * Rebuilds an AptCurriculumCardAnimationInfo from a parcel through its Parcel constructor.
 */
public final class AnimationInfoCreator implements Parcelable.Creator<AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo> {

    @Override
    public AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo createFromParcel(Parcel source) {
        return new AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo(source);
    }

    @Override
    public AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo[] newArray(int size) {
        // Returns an array of the requested size with every slot null, for the caller to fill.
        return new AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo[size];
    }
}
