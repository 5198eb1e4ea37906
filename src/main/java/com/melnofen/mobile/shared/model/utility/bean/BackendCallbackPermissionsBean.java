/*
 * Copies twelve boolean permission flags between a native BackendCallbackPermissions object and
 * plain Java fields. The native-taking constructor reads every flag once and the setters edit only
 * the Java copy. convertToNativeObject or toNativeObject pushes all twelve flags back to native
 * code. BackendCallbacksBean uses this class for its nested permissions.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.BackendCallbackPermissions;

public class BackendCallbackPermissionsBean {
    /**
     * Every flag defaults to false, which is also what the bean holds when built from a null or
     * isNull() native object.
     */
    private boolean showCourseSettingsPanel;
    private boolean showSettings;
    private boolean showDelete;
    private boolean showParticipants;
    private boolean showDetail;
    private boolean showDownload;
    private boolean next;
    private boolean prev;
    private boolean enroll;
    private boolean search;
    private boolean showUpload;
    private boolean showSubmissionReceipt;

    /**
     * Leaves all twelve flags false; set them before converting.
     */
    public BackendCallbackPermissionsBean() {

    }

    /**
     * Reads each flag through its native getter; with a null or isNull() argument no getter is
     * called and all flags stay false.
     */
    public BackendCallbackPermissionsBean(BackendCallbackPermissions backendPermissions) {
        if (backendPermissions != null && !backendPermissions.isNull()) {
            this.showCourseSettingsPanel = backendPermissions.GetShowCourseSettingsPanel();
            this.showSettings = backendPermissions.GetShowSettings();
            this.showDelete = backendPermissions.GetShowDelete();
            this.showParticipants = backendPermissions.GetShowParticipants();
            this.showDetail = backendPermissions.GetShowDetail();
            this.showDownload = backendPermissions.GetShowDownload();
            this.next = backendPermissions.GetNext();
            this.prev = backendPermissions.GetPrev();
            this.enroll = backendPermissions.GetEnroll();
            this.search = backendPermissions.GetSearch();
            this.showUpload = backendPermissions.GetShowUpload();
            this.showSubmissionReceipt = backendPermissions.GetShowSubmissionReceipt();
        }
    }

    /**
     * No field is skipped here: all twelve flags are written, so the target's previous flag values
     * are always overwritten, with false for any flag never set on this bean. The argument must be
     * non-null, or the first Set call throws NullPointerException.
     */
    public void convertToNativeObject(BackendCallbackPermissions backendPermissions) {
        backendPermissions.SetShowCourseSettingsPanel(this.isShowCourseSettingsPanel());
        backendPermissions.SetShowSettings(this.isShowSettings());
        backendPermissions.SetShowDelete(this.isShowDelete());
        backendPermissions.SetShowParticipants(this.isShowParticipants());
        backendPermissions.SetShowDetail(this.isShowDetail());
        backendPermissions.SetShowDownload(this.isShowDownload());
        backendPermissions.SetNext(this.isNext());
        backendPermissions.SetPrev(this.isPrev());
        backendPermissions.SetEnroll(this.isEnroll());
        backendPermissions.SetSearch(this.isSearch());
        backendPermissions.SetShowUpload(this.isShowUpload());
        backendPermissions.SetShowSubmissionReceipt(this.isShowSubmissionReceipt());
    }

    /**
     * Getters return the Java copy only and do not consult native memory, so they reflect the
     * values read at construction plus any later setter calls.
     */
    public boolean isEnroll()
    {
        return this.enroll;
    }

    public boolean isNext()
    {
        return this.next;
    }

    public boolean isPrev()
    {
        return this.prev;
    }

    public boolean isSearch()
    {
        return this.search;
    }

    public boolean isShowCourseSettingsPanel()
    {
        return this.showCourseSettingsPanel;
    }

    public boolean isShowDelete()
    {
        return this.showDelete;
    }

    public boolean isShowDetail()
    {
        return this.showDetail;
    }

    public boolean isShowDownload()
    {
        return this.showDownload;
    }

    public boolean isShowParticipants()
    {
        return this.showParticipants;
    }

    public boolean isShowSettings()
    {
        return this.showSettings;
    }

    public boolean isShowSubmissionReceipt()
    {
        return this.showSubmissionReceipt;
    }

    public boolean isShowUpload()
    {
        return this.showUpload;
    }

    /**
     * Setters change only this bean; a native object produced earlier by toNativeObject keeps its
     * old flags until the bean is converted again.
     */
    public void setEnroll( boolean enroll )
    {
        this.enroll = enroll;
    }

    public void setNext( boolean next )
    {
        this.next = next;
    }

    public void setPrev( boolean prev )
    {
        this.prev = prev;
    }

    public void setSearch( boolean search )
    {
        this.search = search;
    }

    public void setShowCourseSettingsPanel( boolean showCourseSettingsPanel )
    {
        this.showCourseSettingsPanel = showCourseSettingsPanel;
    }

    public void setShowDelete( boolean showDelete )
    {
        this.showDelete = showDelete;
    }

    public void setShowDetail( boolean showDetail )
    {
        this.showDetail = showDetail;
    }

    public void setShowDownload( boolean showDownload )
    {
        this.showDownload = showDownload;
    }

    public void setShowParticipants( boolean showParticipants )
    {
        this.showParticipants = showParticipants;
    }

    public void setShowSettings( boolean showSettings )
    {
        this.showSettings = showSettings;
    }

    public void setShowSubmissionReceipt( boolean showSubmissionReceipt )
    {
        this.showSubmissionReceipt = showSubmissionReceipt;
    }

    public void setShowUpload( boolean showUpload )
    {
        this.showUpload = showUpload;
    }

    /**
     * Allocates a new native object and sets all twelve flags on it, so those flags never depend
     * on the native constructor's defaults; each call returns a separate native object.
     */
    public BackendCallbackPermissions toNativeObject() {
        BackendCallbackPermissions backendPermissions = new BackendCallbackPermissions();
        this.convertToNativeObject(backendPermissions);
        return backendPermissions;
    }
}
