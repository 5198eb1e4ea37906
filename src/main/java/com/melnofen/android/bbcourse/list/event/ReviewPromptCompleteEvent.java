package com.melnofen.android.bbcourse.list.event;

/**
 * EventBus event sent by a course list page once the user has answered the review prompt.
 */
public class ReviewPromptCompleteEvent
{
}
