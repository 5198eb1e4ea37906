package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

/**
 * The planner discover modules, for the base page or for one item (id and module type value).
 */
public interface BbPlannerDiscoverService extends Service<BbPlannerDiscoverServiceActions> {
    int getDiscoverModules(final int requestId);
    int refreshDiscoverModules(final int requestId);
    int getDiscoverModulesById(final int requestId, final String id, final int type);
    int refreshDiscoverModulesById(final int requestId, final String id, final int type);
}
