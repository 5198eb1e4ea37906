package com.melnofen.android.bbcourse.announcementcreate.create;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Date;

/**
 * Processes the input of the new announcement page and updates its viewer.
 */
public class CourseAnnouncementNewPresenter implements CourseAnnouncementNewContract.NewPresenter
{
    /**
     * Set once in the constructor; every state change is pushed to this viewer right away.
     */
    public final CourseAnnouncementNewContract.NewViewer viewer;
    public boolean sendEmailOn;
    public boolean displayAfterOn;
    public boolean displayUntilOn;
    /**
     * Epoch milliseconds. Only isKeepUntilValid(true) updates it, so a later check with false
     * compares against that moment and not the current time.
     */
    public long keepUntilCheckTime;//keepUntilCheckTime is to record the last time when we check keepUntilTime's value

    @Override
    public boolean isSendEmailOn() {
        return sendEmailOn;
    }

    @Override
    public long getReleaseOnTime() {
        return releaseOnTime;
    }

    @Override
    public long getKeepUntilTime() {
        return keepUntilTime;
    }

    /**
     * Both times are epoch milliseconds, and 0 means no time has been chosen.
     */
    public long releaseOnTime;
    public long keepUntilTime;

    /**
     * The Viewer must be a NewViewer, or the cast throws ClassCastException.
     */
    public CourseAnnouncementNewPresenter(Viewer v){
        viewer = (CourseAnnouncementNewContract.NewViewer) v;
    }

    @Override
    public void populateSubject(String subject) {
        viewer.setCreateButtonEnabled(isCreateEnabled(subject));
    }

    public final boolean isCreateEnabled(String subject){
        // An empty or null subject always disables Create. With display-until on, a keep-until
        // time must also be set and valid. Passing false keeps keepUntilCheckTime as it is.
        boolean isCreateEnabled = !StringUtil.isEmpty(subject) && (!displayUntilOn || displayUntilOn && keepUntilTime > 0 && isKeepUntilValid(false));
        return isCreateEnabled;
    }

    @Override
    public void switchToConfirm(){
        viewer.showConfirmAnnouncement();
    }

    @Override
    public void switchToCreateContent(){
        viewer.showCreateContent();
    }

    @Override
    public void onDisplayAfterStatusChanged(boolean isOn) {
        displayAfterOn = isOn;
        if(isOn) {
            // Turning the switch back on restores the earlier release time, or uses now if there
            // is none.
            onReleaseOnDatetimeSelected(releaseOnTime > 0? releaseOnTime : System.currentTimeMillis());
        } else{
                onReleaseOnDatetimeSelected(0);
        }
        viewer.showReleaseOn(displayAfterOn);
    }

    @Override
    public void onDisplayUntilStatusChanged(boolean isOn) {
        displayUntilOn = isOn;
        viewer.showKeepUntil(displayUntilOn);

        if (!displayUntilOn)
        {
            // Cleared so that turning the switch on again starts with no date shown.
            keepUntilTime = 0;
        }

        refreshKeepUntilView();
    }

    @Override
    public void cancelToShowDialog()
    {
        viewer.showCancelDialog();
    }

    @Override
    public void onKeepUntilDatetimeSelected(long keepUntilDatetime) {
        keepUntilTime = keepUntilDatetime;
        refreshKeepUntilView();
    }

    @Override
    public void onReleaseOnDatetimeSelected(long releaseOnDatetime) {
        releaseOnTime = releaseOnDatetime;
        if(releaseOnTime > 0) {
            viewer.showReleaseOnDatetime(DateFormatUtil.shortDateStringFromDate(new Date(releaseOnTime)), DateFormatUtil.shortTimeStringFromDate(new Date(releaseOnTime)));
        }else{ // restore to default state
            viewer.showReleaseOnDatetime(null, null);
        }

        //if release on time > current time, reset "send email" switch to off.
        if (releaseOnTime > System.currentTimeMillis()){
            viewer.checkSendEmailSwitch(false);
        }

        // Keep-until validity depends on releaseOnTime, so the view and the Create button are
        // refreshed after every change.
        refreshKeepUntilView();
    }

    /**
 * Whether the keep until time is shown as valid depends on whether keepUntilTime is invalid or not. keepUntilTime is invalid, if
 * displayAfterOn is true && keepUntilTime <= releaseOnTime OR
 * displayAfterOn is false && keepUntilTime <= keepUntilCheckTime
 * We show the date and time if displayUntilOn is true && keepUntilTime > 0; otherwise, we clean them up.
 * Whether the "Create" button is enabled depends on whether keep until time is valid.
 */
    public final void refreshKeepUntilView() {
        if (displayUntilOn && keepUntilTime > 0) {
            viewer.showKeepUntilDatetime(DateFormatUtil.shortDateStringFromDate(new Date(keepUntilTime)),
                    DateFormatUtil.shortTimeStringFromDate(new Date(keepUntilTime)), isKeepUntilValid(true));
        } else {
            viewer.showKeepUntilDatetime(null, null, true);
        }

        // The subject is read back from the viewer because callers here do not pass one.
        viewer.setCreateButtonEnabled(isCreateEnabled(viewer.getSubject()));
    }

    /**
     * keepUntilTime is invalid, if displayUntilOn is true and either displayAfterOn is true && keepUntilTime <= releaseOnTime
     * OR displayAfterOn is false && keepUntilTime <= keepUntilCheckTime
     */
    public final boolean isKeepUntilValid(boolean triggerTooltipCheck) {
        if (!displayUntilOn) {
            return true;
        }

        // Example: with display-after off, a keep-until of 10:00 checked at 10:05 is invalid, and
        // it stays invalid on later checks that pass false.
        if (triggerTooltipCheck) {
            keepUntilCheckTime = System.currentTimeMillis();
        }

        return !((displayAfterOn && keepUntilTime <= releaseOnTime)
                || (!displayAfterOn && keepUntilTime <= keepUntilCheckTime));
    }

    @Override
    public void onSendEmailStatusChanged(boolean isOn) {
        // A future release time refuses the switch and leaves sendEmailOn unchanged.
        if (isOn && releaseOnTime > System.currentTimeMillis()){
            viewer.showSendEmailDisabledDialog();
            viewer.checkSendEmailSwitch(false);
            return;
        }

        sendEmailOn = isOn;
    }

    @Override
    public boolean isDisplayAfterOn() {
        return displayAfterOn;
    }

    @Override
    public boolean isDisplayUntilOn() {
        return displayUntilOn;
    }
}
