/*
 * Carries fifteen boolean course permission flags between a CoursePermissions native object and a
 * bean. The constructor reads every flag through the native getters, convertToNativeObject writes
 * every flag back through the native setters, and toNativeObject runs that copy on a new
 * CoursePermissions. Both copy methods list the flags in the same order, so a flag added to one
 * needs adding to the other to keep a round trip lossless.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CoursePermissions;

/**
 * CoursePermissionsBean that represents a {@link CoursePermissions} native object
 */
public class CoursePermissionsBean {

    /**
     * Every flag defaults to false, which is also what a bean built from a null or null-reporting
     * source keeps, so a missing permissions object reads as all flags false.
     */
    private boolean archive;

    private boolean chooseUltraStatus;

    private boolean convert;

    private boolean edit;

    private boolean editAvailability;

    private boolean editBanner;

    private boolean editBannerVisibility;

    private boolean editClosed;

    private boolean editDuration;

    private boolean editLocale;

    private boolean editName;

    private boolean editTerm;

    private boolean messagesEnabled;

    private boolean viewAutoArchive;

    private boolean viewEnrollments;

    public CoursePermissionsBean() {
    }

    /**
     * Copies each native flag one-to-one into the field of the same name; there are no defaults or
     * derived flags, so the bean holds exactly what the native object reported.
     */
    public CoursePermissionsBean(CoursePermissions coursePermissions) {
        if (coursePermissions == null || coursePermissions.isNull()) {
            return;
        }

        edit = coursePermissions.GetEdit();
        archive = coursePermissions.GetArchive();
        editDuration = coursePermissions.GetEditDuration();
        viewAutoArchive = coursePermissions.GetViewAutoArchive();
        messagesEnabled = coursePermissions.GetMessagesEnabled();
        convert = coursePermissions.GetConvert();
        editTerm = coursePermissions.GetEditTerm();
        editBanner = coursePermissions.GetEditBanner();
        editBannerVisibility = coursePermissions.GetEditBannerVisibility();
        editClosed = coursePermissions.GetEditClosed();
        viewEnrollments = coursePermissions.GetViewEnrollments();
        chooseUltraStatus = coursePermissions.GetChooseUltraStatus();
        editLocale = coursePermissions.GetEditLocale();
        editName = coursePermissions.GetEditName();
        editAvailability = coursePermissions.GetEditAvailability();
    }

    /**
     * Overwrites all fifteen flags on the given object, false values included, so true flags
     * already on a reused target are cleared. Every field is a primitive, so nothing is skipped
     * the way null strings are in the other beans. The argument must be non-null.
     */
    public void convertToNativeObject(CoursePermissions coursePermissions) {
        coursePermissions.SetEdit(isEdit());
        coursePermissions.SetArchive(isArchive());
        coursePermissions.SetEditDuration(isEditDuration());
        coursePermissions.SetViewAutoArchive(isViewAutoArchive());
        coursePermissions.SetMessagesEnabled(isMessagesEnabled());
        coursePermissions.SetConvert(isConvert());
        coursePermissions.SetEditTerm(isEditTerm());
        coursePermissions.SetEditBanner(isEditBanner());
        coursePermissions.SetEditBannerVisibility(isEditBannerVisibility());
        coursePermissions.SetEditClosed(isEditClosed());
        coursePermissions.SetViewEnrollments(isViewEnrollments());
        coursePermissions.SetChooseUltraStatus(isChooseUltraStatus());
        coursePermissions.SetEditLocale(isEditLocale());
        coursePermissions.SetEditName(isEditName());
        coursePermissions.SetEditAvailability(isEditAvailability());
    }

    /**
     * The accessors below are plain field reads and writes with no validation;
     * convertToNativeObject reads the flags through these public is-getters rather than the
     * fields, so overriding one in a subclass changes what gets written.
     */
    public boolean isArchive() {
        return archive;
    }

    public boolean isChooseUltraStatus() {
        return chooseUltraStatus;
    }

    public boolean isConvert() {
        return convert;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isEditAvailability() {
        return editAvailability;
    }

    public boolean isEditBanner() {
        return editBanner;
    }

    public boolean isEditBannerVisibility() {
        return editBannerVisibility;
    }

    public boolean isEditClosed() {
        return editClosed;
    }

    public boolean isEditDuration() {
        return editDuration;
    }

    public boolean isEditLocale() {
        return editLocale;
    }

    public boolean isEditName() {
        return editName;
    }

    public boolean isEditTerm() {
        return editTerm;
    }

    public boolean isMessagesEnabled() {
        return messagesEnabled;
    }

    public boolean isViewAutoArchive() {
        return viewAutoArchive;
    }

    public boolean isViewEnrollments() {
        return viewEnrollments;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public void setChooseUltraStatus(boolean chooseUltraStatus) {
        this.chooseUltraStatus = chooseUltraStatus;
    }

    public void setConvert(boolean convert) {
        this.convert = convert;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setEditAvailability(boolean editAvailability) {
        this.editAvailability = editAvailability;
    }

    public void setEditBanner(boolean editBanner) {
        this.editBanner = editBanner;
    }

    public void setEditBannerVisibility(boolean editBannerVisibility) {
        this.editBannerVisibility = editBannerVisibility;
    }

    public void setEditClosed(boolean editClosed) {
        this.editClosed = editClosed;
    }

    public void setEditDuration(boolean editDuration) {
        this.editDuration = editDuration;
    }

    public void setEditLocale(boolean editLocale) {
        this.editLocale = editLocale;
    }

    public void setEditName(boolean editName) {
        this.editName = editName;
    }

    public void setEditTerm(boolean editTerm) {
        this.editTerm = editTerm;
    }

    public void setMessagesEnabled(boolean messagesEnabled) {
        this.messagesEnabled = messagesEnabled;
    }

    public void setViewAutoArchive(boolean viewAutoArchive) {
        this.viewAutoArchive = viewAutoArchive;
    }

    public void setViewEnrollments(boolean viewEnrollments) {
        this.viewEnrollments = viewEnrollments;
    }

    /**
     * Starts from a newly constructed CoursePermissions, so every flag on the result comes from
     * this bean.
     */
    public CoursePermissions toNativeObject() {
        CoursePermissions coursePermissions = new CoursePermissions();
        convertToNativeObject(coursePermissions);

        return coursePermissions;
    }
}
