/*
 * Feeds a general-elective refresh result back into an AptElectiveModelHandler. On success, the
 * handler's pending request rows are filled, then its callbacks get onSuccess with
 * REFRESH_GENERAL_ELECTIVE_LIST_BY_ID. On error, only onError with the same action is sent.
 */
package unnamed;

import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModelHandler;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Receives the general-elective course list for the elective modal: the rows of the pending
 * request are filled from it and the modal's controller is told; a failure is reported likewise.
 */
public final class GeneralElectiveRefreshHandler extends ServiceCallbackSimpleAdapter<AptElectiveModelHandler, AptCourseSearchObjectBean> {

    public GeneralElectiveRefreshHandler(AptElectiveModelHandler handler) {
        // Registers the handler as this callback's context.
        addContext(handler);
    }

    @Override
    public final void onHandleResponseSuccess(AptElectiveModelHandler handler, AptCourseSearchObjectBean data, boolean isFromCache, long requestCode) {
        ElectiveModalRequest request = handler.getElectiveData();
        // With no pending request, the response is dropped and the callbacks are not told at all,
        // not even of success.
        if (request == null) {
            return;
        }
        // Rows are filled before the callbacks fire, so a listener sees the new list.
        AptElectiveModelHandler.populateSearchResults(handler, request.wrapper, data);
        AptElectiveModelHandler.Callbacks callbacks = handler.getCallback();
        if (callbacks != null) {
            callbacks.onSuccess(AptElectiveModelHandler.Callbacks.ModalAction.REFRESH_GENERAL_ELECTIVE_LIST_BY_ID);
        }
    }

    @Override
    public final void onHandleResponseError(AptElectiveModelHandler handler, AptCourseSearchObjectBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // The error code, message and data are not passed on; only the action reaches the
        // listener.
        AptElectiveModelHandler.Callbacks callbacks = handler.getCallback();
        if (callbacks != null) {
            callbacks.onError(AptElectiveModelHandler.Callbacks.ModalAction.REFRESH_GENERAL_ELECTIVE_LIST_BY_ID);
        }
    }
}
