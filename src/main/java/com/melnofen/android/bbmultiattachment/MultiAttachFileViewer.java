package com.melnofen.android.bbmultiattachment;

import com.melnofen.android.base.mvp.AbstractViewer;

/**
 * The view of the multi-attachment file viewer: the loading and error states of the base viewer,
 * and the switch to the web view when a Crocdoc URL cannot be used.
 */
public interface MultiAttachFileViewer extends AbstractViewer {

    void toWebView(String crocdocFailFileName, String crocdocFailUrl);
}
