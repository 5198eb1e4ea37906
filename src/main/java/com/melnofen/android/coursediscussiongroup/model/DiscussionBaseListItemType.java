package com.melnofen.android.coursediscussiongroup.model;

/**
 * Kind of a row in a discussion group: a discussion (thread) or a nested discussion group.
 */
public enum DiscussionBaseListItemType {
    Discussion,
    DiscussionGroup
}
