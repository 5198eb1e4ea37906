/*
 * Service that tags named events; its action enum has no constants.
 */
package com.melnofen.android.bblearnshared.service;

public interface PerformanceLogService extends Service<PerformanceLogServiceCallbackActions> {

    void tagEvent(String tagName);

}
