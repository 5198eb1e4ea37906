package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.FileViewException;
import com.melnofen.android.bbstudent.fileview.FileViewDataProviderImpl;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

public final class FileDownloadCompletedCallback extends BBUtilityService.IBBFileDownloadCompletedCallback {
   public final void invoked(FileDownloadResponse response) {
      FileViewDataProvider.FileDownloadCallback callback = FileViewDataProviderImpl.downloadCallback;
      if(callback != null) {
         if(ResponseUtil.isOk(response)) {
            Logr.info("FileViewDataProviderImpl", "filedownload complete");
            callback.onProgress(response.GetProgress());
            callback.onComplete(response.GetLocalFilePath());
         } else {
            StringBuilder message = (new StringBuilder()).append("filedownload failed code == ");
            message.append(response.GetErrorCode()).append(" msg =");
            message.append(response.GetErrorMessage());
            Logr.error("FileViewDataProviderImpl", message.toString());
            long cacheUpdateTime = response.GetCacheUpdateTime();
            if(cacheUpdateTime == Long.MAX_VALUE) {
               cacheUpdateTime = 0L;
            }

            if(response.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileFailed.value()) {
               callback.onError(new FileViewException(CommonErrorCode.GENERAL_ERROR, FileViewException.FileViewErrorCode.FILE_DOWNLOAD_ERROR, response.GetLocalFilePath(), cacheUpdateTime));
            } else {
               if(response.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileCanceled.value()) {
                  return;
               }

               String errorMessage = response.GetErrorMessage();
               Object exception = StringUtil.isEmpty(errorMessage)?CommonExceptionUtil.convert(response):new CommonException(errorMessage, CommonError.GENERAL);
               callback.onError(new FileViewException((CommonException)exception, response.GetLocalFilePath(), cacheUpdateTime));
            }
         }

         FileViewDataProviderImpl.downloadCallback = null;
      }

   }
}
