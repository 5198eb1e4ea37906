/*
 * The Java-side mirror of a native UserPreference, holding the interest strings, an optional job
 * location and six integer selections. The UserPreference constructor unpacks a native preference,
 * turning each interest wrapper into a String and the location into a JobLocationBean.
 * convertToNativeObject reverses this into a native object the caller passes in, and
 * toNativeObject does so into a new one.
 */
package com.melnofen.mobile.planner.model.ftue.bean;

import com.melnofen.mobile.planner.model.discover.bean.JobLocationBean;
import com.melnofen.mobile.planner.model.ftue.UserPreference;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

public class UserPreferenceBean {
    private int commitmentStatus;
    /**
     * Starts as an empty list, so the native constructor can append to it and
     * convertToNativeObject has a list to send. Passing null to setInterests makes a later
     * conversion throw inside UserPreference.setInterests.
     */
    private ArrayList<String> interests = new ArrayList<>();
    /**
     * Stays null when the native preference had no location; a null value means no location is
     * written back.
     */
    private JobLocationBean location;
    private int feelingOnLoan;
    private int feelingOnMajor;
    private int financialAid;
    private int feelingOnMajorSelection;
    private int schoolPrioritySelection;

    public UserPreferenceBean() {
    }

    /**
     * Interests and the six ints are always written; an empty interests list still goes through
     * setInterests.
     */
    public void convertToNativeObject(UserPreference preference) {
        preference.setInterests(getInterests());
        preference.SetCommitmentStatus(getCommitmentStatus());
        preference.SetFeelingOnLoan(getFeelingOnLoan());
        preference.SetFeelingOnMajor(getFeelingOnMajor());
        preference.SetSchoolPrioritySelection(getSchoolPrioritySelection());
        preference.SetFeelingOnMajorSelection(getFeelingOnMajorSelection());
        preference.SetFinancialAid(getFinancialAid());

        // Skipping a null location leaves the target's existing location untouched rather than
        // clearing it.
        if (getLocation() != null) {
            preference.SetLocation(getLocation().toNativeObject());
        }
    }

    public int getCommitmentStatus() {
        return commitmentStatus;
    }

    public int getFeelingOnLoan() {
        return feelingOnLoan;
    }

    public int getFeelingOnMajor() {
        return feelingOnMajor;
    }

    public int getFeelingOnMajorSelection() {
        return feelingOnMajorSelection;
    }

    public int getFinancialAid() {
        return financialAid;
    }

    public ArrayList<String> getInterests() {
        return interests;
    }

    public JobLocationBean getLocation() {
        return location;
    }

    public int getSchoolPrioritySelection() {
        return schoolPrioritySelection;
    }

    public void setCommitmentStatus(int commitmentStatus) {
        this.commitmentStatus = commitmentStatus;
    }

    public void setFeelingOnLoan(int feelingOnLoan) {
        this.feelingOnLoan = feelingOnLoan;
    }

    public void setFeelingOnMajor(int feelingOnMajor) {
        this.feelingOnMajor = feelingOnMajor;
    }

    public void setFeelingOnMajorSelection(int feelingOnMajorSelection) {
        this.feelingOnMajorSelection = feelingOnMajorSelection;
    }

    public void setFinancialAid(int financialAid) {
        this.financialAid = financialAid;
    }

    public void setInterests(ArrayList<String> interests) {
        this.interests = interests;
    }

    public void setLocation(JobLocationBean location) {
        this.location = location;
    }

    public void setSchoolPrioritySelection(int schoolPrioritySelection) {
        this.schoolPrioritySelection = schoolPrioritySelection;
    }

    /**
     * Allocates a new native UserPreference and fills it with the same rules as
     * convertToNativeObject.
     */
    public UserPreference toNativeObject() {
        UserPreference preference = new UserPreference();

        convertToNativeObject(preference);

        return preference;
    }

    /**
     * With a null preference, or one whose isNull() is true, every field keeps its default: empty
     * interests, a null location and zeros.
     */
    public UserPreferenceBean(UserPreference preference) {

        if (preference != null && !preference.isNull()) {

            // Interests are read only when the native list is present and non-null. For example, a
            // native list of two wrappers adds two strings in the same order.
            if (preference.GetInterests() != null && !preference.GetInterests().isNull()) {
                for (StringWrapper interest : preference.getInterests()) {
                    String inter = new String(interest.GetString());
                    interests.add(inter);
                }
            }

            commitmentStatus = preference.GetCommitmentStatus();
            feelingOnLoan = preference.GetFeelingOnLoan();
            feelingOnMajor = preference.GetFeelingOnMajor();
            schoolPrioritySelection = preference.GetSchoolPrioritySelection();
            feelingOnMajorSelection = preference.GetFeelingOnMajorSelection();
            financialAid = preference.GetFinancialAid();

            // The location is kept only when the native smart pointer refers to an object.
            if (preference.GetLocation() != null && !preference.GetLocation().isNull()) {
                location = new JobLocationBean(preference.GetLocation());
            }
        }
    }
}
