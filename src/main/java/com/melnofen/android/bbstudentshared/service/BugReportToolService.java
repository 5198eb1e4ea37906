package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

import java.util.Map;

/**
 * Sends bug reports (a screenshot and text fields) from the debug bug report tool.
 */
public interface BugReportToolService extends Service<BugReportToolCallBackActions> {

    /**
     * Posts the file at filePath under fileKey, with the params as text fields, to url; the result
     * comes back as BUG_REPORT_UPLOAD to the handler with requestId.
     */
    void bugReportUploadPost(int requestId, String filePath, String fileKey, String url, Map<String, String> params);
}
