package com.melnofen.android.bbstudentshared.util;

import android.content.Context;

import androidx.annotation.RawRes;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.mobile.config.BBMConfig;

import java.io.File;
import java.io.IOException;

/**
 * Name of the file a raw certificate resource is copied to in private storage: the resource's
 * entry name with ".pem", as com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil
 * names the copies it makes.
 */
public class BbCertificateUtil {

    public static String getCertificateFileName(@RawRes int certResId) {
        return BbLearnApplication.getInstance().getResources().getResourceEntryName(certResId) + ".pem";
    }

    /**
     * Copies the app's CA certificate into private storage when it is not there yet, then gives
     * the engine its path. A failed copy is logged and the engine is left as it was.
     */
    public static void copyCertificateAndRegister() {
        Context context = BbLearnApplication.getInstance();
        int certId = com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil.getCaAssetId();
        File certPath = new File(StorageUtil.getLocalStoragePath(context), getCertificateFileName(certId));
        if (!certPath.exists()) {
            try {
                com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil.copy(context, certId, certPath);
            } catch (IOException e) {
                Logr.error(BbCertificateUtil.class.getSimpleName(), "Copy certificate to storage failed", e);
                return;
            }
        }
        BBMConfig.SetCertStoragePath(certPath.getAbsolutePath());
    }
}
