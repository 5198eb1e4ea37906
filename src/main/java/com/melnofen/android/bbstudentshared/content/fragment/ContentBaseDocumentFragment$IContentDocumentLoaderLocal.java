/*
 * Callbacks reporting whether a document finished loading or failed.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

public interface ContentBaseDocumentFragment$IContentDocumentLoaderLocal {

    void onDocumentLoaded();

    void onDocumentLoadFailed(String desc);

}
