/*
 * Adapter from stream service callbacks to the responsesCallback of the StreamDataProviderImpl
 * given at construction. The pre-handle success step forwards the stream data when it has
 * sections, or asks for the skeleton loader when it has none. The success step reports the stream
 * as loaded, and the pre-handle error step only logs. The error step maps the numeric error code
 * to a CommonException and passes it on, together with the code and the authorization flag.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnstream.bean.BbStreamResponseData;
import com.melnofen.android.bbstudent.stream.StreamDataProviderImpl;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;

public class StreamLoadCallback extends ServiceCallbackSimpleAdapter{

  public final StreamDataProviderImpl callback;

  /**
   * Results go to callback.responsesCallback, while owner is registered through addContext; the
   * two parameters can be the same object.
   */
  public StreamLoadCallback(StreamDataProviderImpl callback, StreamDataProviderImpl owner) {
    this.callback = callback;
    addContext(owner);
  }

  @Override
  public final  void onHandleResponseError(CallbackCancelable owner,
      Object data,
      int errorCode,
      String errorMsg,
      boolean needAuthorization,
      long handleId) {
    StreamDataProviderImpl innerCallback =  (StreamDataProviderImpl)owner;
    BbStreamResponseData responseData =  (BbStreamResponseData)data;
    Logr.error(getClass().getSimpleName() + ": " + "Error code in onHandleResponseError : " + errorCode);
    Logr.error(getClass().getSimpleName() + ": " + "Error msg in onHandleResponseError : " + errorMsg);
    CommonException commonException;
    SharedConst.ResponseCode responseCode = SharedConst.ResponseCode.getTypeFromValue(errorCode);
    // A code with no ResponseCode match is reported to responsesCallback as GENERAL.
    if (responseCode != null) {
      switch (responseCode) {
        // An OK code gives a null exception, and that null is still passed to handleErrorResponse.
        case ResponseCodeOk:
          commonException = null;
          break;
        case ResponseCodeB2Unavailable:
          commonException = new CommonException(CommonError.B2_UNAVAILABLE);
          break;
        case ResponseCodeNeedAuthorization:
          commonException = new CommonException(CommonError.SESSION_EXPIRED);
          break;
        // All three connectivity codes map to OFFLINE.
        case ResponseCodeNetworkError:
        case ResponseCodeCouldNotResolveHostName:
        case ResponseCodeCouldNotConnectToServer:
          commonException = new CommonException(CommonError.OFFLINE);
          break;
        case ResponseCodeServerError:
          commonException = new CommonException(CommonError.SERVER);
          break;
        // Any other matched code falls back to GENERAL, the same as a code with no match.
        default:
          commonException = new CommonException(CommonError.GENERAL);
          break;
      }
      callback.responsesCallback.handleErrorResponse(errorCode,commonException,needAuthorization);
    } else {
      callback.responsesCallback.handleErrorResponse(errorCode,new CommonException(CommonError.GENERAL),needAuthorization);
    }
  }

  @Override
  public void onHandleResponseSuccess(CallbackCancelable owner,
      Object data,
      boolean isBackgroundRequest,
      long handleId) {
    StreamDataProviderImpl innerCallback =  (StreamDataProviderImpl)owner;
    BbStreamResponseData responseData = (BbStreamResponseData) data;
    // notifyStreamLoaded is public and not final, so a subclass can change what success reports.
    notifyStreamLoaded();
  }

  @Override
  public final void onPreHandleResponseError(CallbackCancelable owner,
      Object data,
      int code,
      String message,
      boolean needAuthorization,
      long handleId) {

    StreamDataProviderImpl innerCallback =  (StreamDataProviderImpl)owner;
    BbStreamResponseData streamData = (BbStreamResponseData) data;
    // Logs under a fixed tag with the class name, code and message; no callback is notified at
    // this stage.
    Logr.error("StreamFragmentWithLoading", String.format("%s: Error code in onPreHandleResponseError : %d, msg %s", this.getClass().getSimpleName(), code, message));
  }

  @Override
  public void onPreHandleResponseSuccess(CallbackCancelable owner, Object data, boolean isBackgroundRequest, long handleId) {
    StreamDataProviderImpl innerCallback =  (StreamDataProviderImpl)owner;
    BbStreamResponseData streamData = (BbStreamResponseData) data;
    // The data is forwarded here, in the pre-handle step, before onHandleResponseSuccess reports
    // that loading is done.
    handleStreamResponse(streamData);
  }

  public void notifyStreamLoaded() {
    callback.responsesCallback.onStreamLoaded();
  }

  public void handleStreamResponse(BbStreamResponseData bbStreamResponseData) {
    // When CollectionUtil reports no sections, the skeleton loader is shown and the response is
    // not forwarded.
    if (CollectionUtil.isNotEmpty(bbStreamResponseData.getStreamSectionBeen())) {
      this.callback.responsesCallback.getStreamResponse(bbStreamResponseData);
    } else {
      callback.responsesCallback.showSkeletonLoader();
    }
  }


}
