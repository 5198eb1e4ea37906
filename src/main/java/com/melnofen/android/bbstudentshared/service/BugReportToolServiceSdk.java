package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.ServiceBase;

import java.util.Map;

import unnamed.BugReportUploadTask;

/**
 * Each upload starts its own thread and returns at once; the upload's own result code (success,
 * file missing, server error) travels in the response data.
 */
public class BugReportToolServiceSdk extends ServiceBase<BugReportToolCallBackActions> implements BugReportToolService {

    @Override
    public void bugReportUploadPost(final int requestId, final String filePath, final String fileKey, final String url,
                                    final Map<String, String> params) {
        new Thread(new BugReportUploadTask(this, filePath, fileKey, url, params, requestId)).start();
    }
}
