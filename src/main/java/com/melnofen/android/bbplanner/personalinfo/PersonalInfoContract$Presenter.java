/*
 * Lets the personal-info screen read the three option lists (school, time-in and student loan),
 * report swipe positions and query the current indices. It also lets the screen refresh the school
 * image and re-send the initialized notice.
 */
package com.melnofen.android.bbplanner.personalinfo;

import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData;

public interface PersonalInfoContract$Presenter
{
    PersonalInfoData getSchoolPersonalInfoData();

    PersonalInfoData getTimeInPersonalInfoData();

    PersonalInfoData getStudentLoanPersonalInfoData();

    void setSchoolSwipePosition(int position);

    void setTimeInSwipePosition(int position);

    void setStudentLoanSwipePosition(int position);

    void updateSchoolImage();

    int getSchoolIndex();

    int getTimeInIndex();

    int getStudentLoanIndex();

    void forceNotifyPersonalInfoInitialized();
}
