package com.melnofen.android.coursemessages.library.data;

/**
 * Paging of a message list: the foundation paging holder (count, limit, offset, next page) under
 * the name the message screens use.
 */
public class PagingModel extends com.melnofen.mobile.android.bbfoundation.data.PagingModel {
}
