/*
 * Ties ServiceBase to ServerParamsService under the server callback action type; adds nothing.
 */
package com.melnofen.android.bblearnshared.service;

public abstract class ServerParamsServiceBase extends ServiceBase<ServerServiceCallbackActions>
		implements ServerParamsService {

}
