package com.melnofen.android.bbstudentshared.util;

import androidx.annotation.RawRes;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;

/**
 * Name of the file a raw certificate resource is copied to in private storage: the resource's
 * entry name with ".pem", as com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil
 * names the copies it makes.
 */
public class BbCertificateUtil {

    public static String getCertificateFileName(@RawRes int certResId) {
        return BbLearnApplication.getInstance().getResources().getResourceEntryName(certResId) + ".pem";
    }
}
