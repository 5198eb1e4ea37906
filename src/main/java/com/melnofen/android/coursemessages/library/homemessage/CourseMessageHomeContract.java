package com.melnofen.android.coursemessages.library.homemessage;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;

import java.util.List;

/**
 * The message home: the course's folders and whether messages are read only.
 */
public class CourseMessageHomeContract {

    public interface CourseMessageViewer extends Viewer {
        void updateHomeScreenDetails(List<CourseMessageFolders> folders);

        void showMessageFolderError(Throwable throwable);

        void showReadOnlyOptions(Boolean readOnly);
    }
}
