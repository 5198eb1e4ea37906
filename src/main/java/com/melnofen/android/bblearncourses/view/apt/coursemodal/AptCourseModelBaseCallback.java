/*
 * Base service callback that registers the given cancelable through addContext on construction;
 * the course-modal callbacks pass their handler this way.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public class AptCourseModelBaseCallback<S extends CallbackCancelable, T> extends ServiceCallbackSimpleAdapter<S, T> {
    public AptCourseModelBaseCallback(S cancelable) {
        super();
        addContext(cancelable);
    }
}
