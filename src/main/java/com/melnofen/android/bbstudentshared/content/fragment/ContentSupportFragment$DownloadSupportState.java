package com.melnofen.android.bbstudentshared.content.fragment;

/**
 * Download and display states of a document. NONE applies the default action, and
 * LOADING_INDETERMINATE covers initialization before a real state is known.
 */
public enum ContentSupportFragment$DownloadSupportState {
        /**
         * Do default action for document download
         */
        NONE,

        /**
         * The download state is indeterminate during initialization phases
         */
        LOADING_INDETERMINATE,

        /**
         * Document is currently being downloaded locally for viewing
         */
        DOWNLOADING,

        /**
         * Document not supported by app
         */
        NOT_SUPPORTED,

        /**
         * Document not supported due to file size
         */
        FILE_TOO_LARGE,

        /**
         * Document fetch failed because offline
         */
        NO_CONNECTION,

        /**
         * Document failed to download
         */
        ERROR_DOWNLOAD,

        OTHER_ERROR,

        /**
         * Document downloaded successfully
         */
        SUCCESS,
    }
