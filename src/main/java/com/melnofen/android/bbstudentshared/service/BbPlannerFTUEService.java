package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

import java.util.ArrayList;

/**
 * The planner first-run user preference: institution type, feelings on loan and major, and
 * interests.
 */
public interface BbPlannerFTUEService extends Service<BbPlannerFTUEServiceActions> {
    int getPersonalPreference(final int requestId);
    int refreshPersonalPreference(final int requestId, final boolean extended);
    int updatePersonalPreference(final int requestId, final int institutionType, final int feelingOnLoan, final int feelingOnMajor,
        final ArrayList<String> interests);
}
