/*
 * Gets or refreshes server-driven parameters; each call takes a wnc and returns an int.
 */
package com.melnofen.android.bblearnshared.service;

public interface ServerParamsService extends Service<ServerServiceCallbackActions> {

    int getServerDrivenParams(int wnc);

    int refreshServerDrivenParams(int wnc);
}
