package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.appkit.BbPresenter;

/**
 * Presenter of the message host activity; it holds the data provider that the hosted screens take
 * from the activity.
 */
public class CourseMessageHostPresenter extends BbPresenter<CourseMessagesHostViewer, CourseMessagesHostDataProvider> {
    public CourseMessageHostPresenter(CourseMessagesHostViewer viewer, CourseMessagesHostDataProvider dataProvider) {
        super(viewer, dataProvider);
    }
}
