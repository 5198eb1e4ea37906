/*
 * Declares five program requests, each taking requestId first and returning an int, with callbacks
 * typed by AptProgramsServiceCallbackActions.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

public interface AptProgramsService extends Service<AptProgramsServiceCallbackActions> {
    int getAptAllPrograms(final int requestId, final int clientId);
    int refreshAptAllPrograms(final int requestId, final int clientId);
    int getAptProgramBatchById(final int requestId, final String planId, final String programId);
    int refreshAptProgramBatchById(final int requestId, final String planId, final String programId);
    int refreshGeneralElectiveListById(final int requestId, final String termId, final String slotId, final boolean isFromPaging,
        long timeStamp);
}
