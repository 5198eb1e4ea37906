/*
 * Exposes a native journal service to Java through JavaCPP, so callers can read, refresh, post,
 * edit and delete journal entries and their comments, and list or search participants. Each public
 * method forwards to a private native method for the same task. Every result comes back as a
 * response object backed by a native smart pointer. Most write and participant methods return null
 * without a native call when courseId or groupId is null, while the entry and comment readers pass
 * their arguments through unchecked. Entry and comment beans are turned into native objects with
 * toNativeObject before they cross into native code.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.journal.JournalComment;
import com.melnofen.mobile.shared.model.journal.JournalCommentResponse;
import com.melnofen.mobile.shared.model.journal.JournalEntry;
import com.melnofen.mobile.shared.model.journal.JournalEntryResponse;
import com.melnofen.mobile.shared.model.journal.JournalParticipantsResponse;
import com.melnofen.mobile.shared.model.journal.bean.JournalCommentBean;
import com.melnofen.mobile.shared.model.journal.bean.JournalEntryBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Journal service
 */
@Name("SharedJournalService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SharedJournalService.h", link="BlackboardMobile")
public class BBSharedJournalService extends Pointer {

    /**
     * Creates a fresh native service: the no-argument Pointer constructor leaves the address
     * empty, and allocate then builds the native object behind it, so allocate must run after
     * super.
     */
    public BBSharedJournalService(){
        super();
        allocate();
    }

    /**
     * JavaCPP generates this to construct the native object and store its address in this Pointer.
     */
    private native void allocate();

    /**
     * Wraps an existing native service address without allocating a new one.
     */
    public BBSharedJournalService(final Pointer p){
        super(p);
    }

    /**
     * Nothing is checked here: every argument goes straight to native, and forced is handed on as
     * the native shouldUseCache flag.
     */
    public JournalEntryResponse getJournalEntries(String courseId, String groupId, String contentId, boolean forced){
        return GetJournalEntries(courseId, groupId, contentId, forced);
    }

    /**
     * SmartPtr tells JavaCPP the native call returns a smart pointer to
     * BBMobileSDK::JournalEntryResponse, which the returned Java peer holds.
     */
    @SmartPtr(retType = "BBMobileSDK::JournalEntryResponse")
    private native JournalEntryResponse GetJournalEntries(String courseId, String groupId,
                                                          String contentId, boolean shouldUseCache);

    /**
     * Paged variant of getJournalEntries: offset and limit are forwarded unchanged with no range
     * check in Java, so negative values reach native as given.
     */
    public JournalEntryResponse refreshJournalEntries(String courseId, String groupId, String contentId,
                                                      final int offset, final int limit, boolean forced){
        return RefreshJournalEntries(courseId, groupId, contentId, offset, limit, forced);
    }

    @SmartPtr(retType = "BBMobileSDK::JournalEntryResponse")
    private native JournalEntryResponse RefreshJournalEntries(String courseId, String groupId,
                                                              String contentId, final int offset,
                                                              final int limit, boolean forced);

    /**
     * Returns null with no native call when courseId or groupId is null, so callers must treat
     * null as "not sent"; entryId is not checked and is passed on as given.
     */
    public SharedBaseResponse deleteJournalEntry(final String courseId, final String groupId,
                                              final String entryId, final boolean shouldUseCache){
        return courseId != null && groupId != null ?
            DeleteJournalEntry(courseId, groupId, entryId, shouldUseCache) :
            null;
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteJournalEntry(@StdString final String courseId,
                                                         @StdString final String groupId,
                                                         @StdString final String entryId,
                                                         final boolean shouldUseCache);

    /**
     * Follows the same null rule as deleteJournalEntry. When both ids are present, entryBean is
     * converted with toNativeObject, so it must be non-null or a NullPointerException is thrown
     * before native is reached.
     */
    public SharedBaseResponse editJournalEntry(final String courseId, final String groupId,
                                               final String entryId, final boolean shouldUseCache,
                                               final JournalEntryBean entryBean){
        return courseId != null && groupId != null ?
                EditJournalEntry(courseId, groupId, entryId, shouldUseCache, entryBean.toNativeObject()) :
                null;
    }

    /**
     * paramType marks the JournalEntry argument as passed to native as a BBMobileSDK::JournalEntry
     * smart pointer, and retType marks the result the same way.
     */
    @SmartPtr(paramType="BBMobileSDK::JournalEntry", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse EditJournalEntry(@StdString final String courseId,
                                                       @StdString final String groupId,
                                                       @StdString final String entryId,
                                                       final boolean shouldUseCache,
                                                       final JournalEntry journalEntry);

    /**
     * Creates a new entry, so unlike editJournalEntry it takes no entryId. The null rule on
     * courseId and groupId and the non-null need for entryBean are the same.
     */
    public SharedBaseResponse postJournalEntry(final String courseId, final String groupId,
                                               final boolean shouldUseCache,
                                               final JournalEntryBean entryBean){
        return courseId != null && groupId != null ?
                PostJournalEntry(courseId, groupId, shouldUseCache, entryBean.toNativeObject()) :
                null;
    }

    @SmartPtr(paramType="BBMobileSDK::JournalEntry", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse PostJournalEntry(@StdString final String courseId,
                                                       @StdString final String groupId,
                                                       final boolean shouldUseCache,
                                                       final JournalEntry journalEntry);

    /**
     * Reads the comments of one entry. Like getJournalEntries it checks nothing and passes forced
     * on as the native shouldUseCache flag.
     */
    public JournalCommentResponse getJournalEntryComments(String courseId, String groupId, String entryId, boolean forced){
        return GetJournalEntryComments(courseId, groupId, entryId, forced);
    }

    @SmartPtr(retType = "BBMobileSDK::JournalCommentResponse")
    private native JournalCommentResponse GetJournalEntryComments(String courseId, String groupId, String entryId, boolean shouldUseCache);

    /**
     * Paged comment read: offset and limit are forwarded unchanged, with no range check in Java.
     */
    public JournalCommentResponse refreshJournalEntryComments(String courseId, String groupId, String entryId,
                                                              final int offset, final int limit, boolean forced){
        return RefreshJournalEntryComments(courseId, groupId, entryId, offset, limit, forced);
    }

    @SmartPtr(retType = "BBMobileSDK::JournalCommentResponse")
    private native JournalCommentResponse RefreshJournalEntryComments(String courseId, String groupId, String entryId,
                                                                      final int offset, final int limit,
                                                                      boolean shouldUseCache);

    /**
     * Returns null without a native call when courseId or groupId is null; entryId and commentId
     * are passed on unchecked.
     */
    public SharedBaseResponse deleteJournalComment(final String courseId, final String groupId,
                                                   final String entryId, final String commentId,
                                                   final boolean shouldUseCache){
        return courseId != null && groupId != null ?
                DeleteJournalComment(courseId, groupId, entryId, commentId, shouldUseCache) :
                null;
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteJournalComment(@StdString final String courseId,
                                                         @StdString final String groupId,
                                                         @StdString final String entryId,
                                                         @StdString final String commentId,
                                                         final boolean shouldUseCache);

    /**
     * A null courseId or groupId gives null. Otherwise commentBean is converted with
     * toNativeObject and therefore must be non-null.
     */
    public SharedBaseResponse editJournalComment(final String courseId, final String groupId,
                                               final String entryId, final String commentId,
                                               final boolean shouldUseCache,
                                               final JournalCommentBean commentBean){
        return courseId != null && groupId != null ?
                EditJournalComment(courseId, groupId, entryId, commentId, shouldUseCache, commentBean.toNativeObject()) :
                null;
    }

    @SmartPtr(paramType="BBMobileSDK::JournalComment", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse EditJournalComment(@StdString final String courseId,
                                                       @StdString final String groupId,
                                                       @StdString final String entryId,
                                                       @StdString final String commentId,
                                                       final boolean shouldUseCache,
                                                       final JournalComment journalComment);

    /**
     * Adds a comment to the entry named by entryId. commentBean is converted before the native
     * call, so the same null rules as editJournalComment hold.
     */
    public SharedBaseResponse postJournalComment(final String courseId, final String groupId,
                                               final String entryId, final boolean shouldUseCache,
                                               final JournalCommentBean commentBean){
        return courseId != null && groupId != null ?
                PostJournalComment(courseId, groupId, entryId, shouldUseCache, commentBean.toNativeObject()) :
                null;
    }

    @SmartPtr(paramType="BBMobileSDK::JournalComment", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse PostJournalComment(@StdString final String courseId,
                                                           @StdString final String groupId,
                                                           @StdString final String entryId,
                                                           final boolean shouldUseCache,
                                                           final JournalComment journalComment);

    /**
     * Fetches one page of participants. A null courseId or groupId yields null; page and forced go
     * to native unchanged.
     */
    public JournalParticipantsResponse getParticipantsList(final String courseId, final String groupId,
                                                           final int page, final boolean forced){
        return courseId != null && groupId != null ?
                GetParticipantsList(courseId, groupId, page, forced) :
                null;
    }

    @SmartPtr(retType = "BBMobileSDK::JournalParticipantsResponse")
    private native JournalParticipantsResponse GetParticipantsList(@StdString final String courseId,
                                                                   @StdString final String groupId,
                                                                   final int page,
                                                                   final boolean forced);

    /**
     * Forwards index, page and pagesize unchanged; Java does not check that they agree with each
     * other.
     */
    public JournalParticipantsResponse refreshParticipantsList(final String courseId, final String groupId,
                                                               final int index, final int page,
                                                               final int pagesize, final boolean forced){
        return courseId != null && groupId != null ?
                RefreshParticipantsList(courseId, groupId, index, page, pagesize, forced) :
                null;
    }

    @SmartPtr(retType = "BBMobileSDK::JournalParticipantsResponse")
    private native JournalParticipantsResponse RefreshParticipantsList(@StdString final String courseId,
                                                                      @StdString final String groupId,
                                                                      final int index, final int page,
                                                                      final int pagesize, final boolean forced);

    /**
     * Searches participants by key. Only courseId and groupId are null-checked, so a null key is
     * passed to native as given.
     */
    public JournalParticipantsResponse searchParticipants(final String courseId, final String groupId,
                                                          final int page, final String key,
                                                          final boolean shouldUseCache){
        return courseId != null && groupId != null ?
                SearchParticipants(courseId, groupId, page, key, shouldUseCache) :
                null;
    }

    /**
     * The search key crosses to native as a std::string alongside the two ids, while page stays a
     * plain int.
     */
    @SmartPtr(retType = "BBMobileSDK::JournalParticipantsResponse")
    private native JournalParticipantsResponse SearchParticipants(@StdString final String courseId,
                                                                  @StdString final String groupId, final int page,
                                                                  @StdString final String key,
                                                                  final boolean shouldUseCache);
}
