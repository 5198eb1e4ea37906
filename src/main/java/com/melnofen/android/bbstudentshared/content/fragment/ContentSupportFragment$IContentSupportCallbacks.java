package com.melnofen.android.bbstudentshared.content.fragment;

/**
 * Actions the support view reports back to its host.
 */
public interface ContentSupportFragment$IContentSupportCallbacks {

        /**
         * Retry the loading of a document, to be used in case of failure
         */
        void onClickDownloadAgain();

        void onDocumentLoadedAnimationEnded();

    }
