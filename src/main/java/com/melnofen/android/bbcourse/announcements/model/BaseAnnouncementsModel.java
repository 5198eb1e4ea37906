package com.melnofen.android.bbcourse.announcements.model;

/**
 * A row of the announcements list: an announcement or a section header. The list's item and
 * holder branch on the runtime type.
 */
public abstract class BaseAnnouncementsModel {
}
