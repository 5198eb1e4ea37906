/*
 * Presenter-to-view callback that receives a loaded course list, on top of the AbstractViewer
 * calls.
 */
package com.melnofen.android.collaborate.sharedfiles.documentpicker;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.collaborate.data.dataprovider.ICourseModel;

import java.util.List;

public interface CoursePickerViewer
    extends AbstractViewer
{

    public abstract void courseTimelineLoaded(List<? extends ICourseModel> list);
}
