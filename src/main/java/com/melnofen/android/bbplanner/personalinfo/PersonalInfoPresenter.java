/*
 * Holds the three option lists and the selected index into each, starting from the stored user
 * preference. The constructor loads the lists and maps each stored preference value to an index.
 * It copies those indices as the originals used for change detection, then tells the view whether
 * all three picks are valid. Each set*SwipePosition ignores out-of-range positions; otherwise it
 * stores the index and writes all three sdk ids back to the shared preference object. It then
 * reports validity and whether any index differs from its original, and school changes also
 * refresh the image. View callbacks run synchronously on the calling thread.
 */
package com.melnofen.android.bbplanner.personalinfo;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbplanner.UserPreferenceHandler;
import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.data.UserPreferenceData;
import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData;
import com.melnofen.android.bbplanner.personalinfo.util.PersonalInfoDataUtil;
import com.melnofen.android.bbplanner.personalinfo.util.PersonalSwipeDataViewUtil;
import com.melnofen.android.bbplanner.util.UserPreferenceDataUtil;

public class PersonalInfoPresenter implements PersonalInfoContract$Presenter
{
    private static final String TAG = "PersonalInfoPresenter";

    /**
     * Loaded once in the constructor and never replaced in this class, so adapters built from the
     * getters keep seeing the same objects.
     */
    protected PersonalInfoData mSchoolPersonalInfoData;
    protected PersonalInfoData mTimeInPersonalInfoData;
    protected PersonalInfoData mStudentLoanPersonalInfoData;

    protected PersonalInfoContract$View mPersonalInfoView;

    /**
     * Current selections, as indices into the matching option lists; every setter keeps them
     * within 0 to size minus 1.
     */
    protected int mSchoolIndex;
    protected int mTimeInIndex;
    protected int mStudentLoanIndex;

    /**
     * Snapshot taken at construction and never updated, so changing a pick and changing it back
     * counts as no change.
     */
    protected int mOriginalSchoolIndex;
    protected int mOriginalTimeInIndex;
    protected int mOriginalLoanIndex;

    public PersonalInfoPresenter(PersonalInfoContract$View view)
    {
        mPersonalInfoView = view;
        mSchoolPersonalInfoData = PersonalInfoDataUtil.getSchoolPersonalInfoData();
        mTimeInPersonalInfoData = PersonalInfoDataUtil.getTimeInPersonalInfoData();
        mStudentLoanPersonalInfoData = PersonalInfoDataUtil.getStudentLoanPersonalInfoData();
        // Runs last so the three lists are loaded before they are searched. It also calls back
        // into the view while the fragment's onCreate is still running.
        applyUserPreference(UserPreferenceHandler.getUserPreferenceDataInstance());
    }

    private void applyUserPreference(UserPreferenceData userPreferenceData){
        // Finds the position in each list that corresponds to the stored preference value for that
        // category.
        mSchoolIndex = UserPreferenceDataUtil.getIndexFromUserPreferenceSdkId(mSchoolPersonalInfoData.getSwipeDatas(), userPreferenceData.getInstitutionType());
        mTimeInIndex = UserPreferenceDataUtil.getIndexFromUserPreferenceSdkId(mTimeInPersonalInfoData.getSwipeDatas(), userPreferenceData.getFeelingOnMajor());
        mStudentLoanIndex = UserPreferenceDataUtil.getIndexFromUserPreferenceSdkId(mStudentLoanPersonalInfoData.getSwipeDatas(), userPreferenceData.getFeelingOnLoan());
        mOriginalSchoolIndex = mSchoolIndex;
        mOriginalTimeInIndex = mTimeInIndex;
        mOriginalLoanIndex = mStudentLoanIndex;

        // Calls the view from inside the constructor, so the view must cope with this call before
        // it has bound any views.
        mPersonalInfoView.onPersonalInfoInitialized(isAllInfoValid());
    }

    @Override
    public PersonalInfoData getSchoolPersonalInfoData()
    {
        return mSchoolPersonalInfoData;
    }

    @Override
    public PersonalInfoData getTimeInPersonalInfoData()
    {
        return mTimeInPersonalInfoData;
    }

    @Override
    public PersonalInfoData getStudentLoanPersonalInfoData()
    {
        return mStudentLoanPersonalInfoData;
    }

    @Override
    public void setSchoolSwipePosition(int pos)
    {
        // An invalid position is logged and ignored, leaving the index, the image and the stored
        // preference untouched.
        if (isPositionInvalid(mSchoolPersonalInfoData, pos))
        {
            Logr.error(TAG, "setSchoolSwipePosition position error. pos " + pos);
            return;
        }

        mSchoolIndex = pos;
        // Only the school choice drives the landscape image, so only this setter refreshes it
        // before saving.
        updateSchoolImage();
        // Saving writes all three current sdk ids, not just the one that changed.
        saveUserPreference();
    }

    @Override
    public void setTimeInSwipePosition(int pos)
    {
        if (isPositionInvalid(mTimeInPersonalInfoData, pos))
        {
            Logr.error(TAG, "setTimeInSwipePosition position error. pos " + pos);
            return;
        }

        mTimeInIndex = pos;
        saveUserPreference();
    }

    @Override
    public void setStudentLoanSwipePosition(int pos)
    {
        if (isPositionInvalid(mStudentLoanPersonalInfoData, pos))
        {
            Logr.error(TAG, "setStudentLoanSwipePosition position error. pos " + pos);
            return;
        }

        mStudentLoanIndex = pos;
        saveUserPreference();
    }

    private boolean isPositionInvalid(PersonalInfoData personalInfoData, int pos)
    {
        // The valid range is 0 to size minus 1. For example, a size of 4 accepts 0 to 3 and
        // rejects -1 and 4; an empty list rejects every position.
        return (pos >= personalInfoData.getSwipeDatas().size() || pos < 0);
    }

    private boolean isAllInfoValid(){
        // Validity is judged from each selected entry's data type index, not from its position in
        // the list.
        int institution = mSchoolPersonalInfoData.getSwipeDatas().get(mSchoolIndex).getDataTypeIndex();
        int timeIn = mTimeInPersonalInfoData.getSwipeDatas().get(mTimeInIndex).getDataTypeIndex();
        int loan = mStudentLoanPersonalInfoData.getSwipeDatas().get(mStudentLoanIndex).getDataTypeIndex();
        return PersonalInfoDataUtil.isAllPersonalInfoValid(institution, timeIn, loan);
    }

    /**
     * True when any of the three indices differs from its constructor value; for example,
     * originals 1,0,2 against current 1,3,2 give true.
     */
    private boolean hasChanges(){
        if (mOriginalSchoolIndex == mSchoolIndex
                && mOriginalTimeInIndex == mTimeInIndex
                && mOriginalLoanIndex == mStudentLoanIndex){
            return false;
        }

        return true;
    }

    private void saveUserPreference(){
        // All three sdk ids go to the shared preference instance each time, and the validity and
        // change flags are computed after the write.
        UserPreferenceDataUtil.setUserPreferenceToSdk(
                UserPreferenceHandler.getUserPreferenceDataInstance(),
                mSchoolPersonalInfoData.getSwipeDatas().get(mSchoolIndex).getSdkId(),
                mTimeInPersonalInfoData.getSwipeDatas().get(mTimeInIndex).getSdkId(),
                mStudentLoanPersonalInfoData.getSwipeDatas().get(mStudentLoanIndex).getSdkId());

        mPersonalInfoView.onPersonalInfoChanged(isAllInfoValid(), hasChanges());
    }

    @Override
    public void updateSchoolImage()
    {
        // Maps the selected school's data type index to an image resource id and passes it to the
        // view.
        int landscapeResId = PersonalSwipeDataViewUtil.getSchoolLandscapeResId(mSchoolPersonalInfoData.getSwipeDatas().get(mSchoolIndex).getDataTypeIndex());
        mPersonalInfoView.updateSchoolLandscape(landscapeResId);
    }

    @Override
    public int getSchoolIndex()
    {
        return mSchoolIndex;
    }

    @Override
    public int getTimeInIndex()
    {
        return mTimeInIndex;
    }

    @Override
    public int getStudentLoanIndex()
    {
        return mStudentLoanIndex;
    }


    @Override
    public void forceNotifyPersonalInfoInitialized() {
        // Validity is recomputed from the current indices, so after user changes it can differ
        // from the value sent at construction.
        mPersonalInfoView.onPersonalInfoInitialized(isAllInfoValid());
    }
}
