package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbfileview.FileViewAllyFragment;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Runs one of three tasks, chosen by the constructor used
public final class MultiTaskRunnable2 implements Runnable {

    public final int taskType;
    
    public final Object tertiary;
    public final Object secondary;
    public final Object primary;

    public final Serializable payload;
    public final Object target;

    public MultiTaskRunnable2(zzjd zzjdVar, zzr zzrVar, Bundle bundle, zzge zzgeVar, String str) {
        taskType = 2;
        this.primary = zzjdVar;
        this.secondary = zzrVar;
        this.tertiary = bundle;
        this.target = zzgeVar;
        this.payload = str;
    }

    public MultiTaskRunnable2(AtomicReference atomicReference, Callable callable, ReentrantLock reentrantLock, AtomicBoolean atomicBoolean, Condition condition) {
        taskType = 1;
        this.payload = atomicReference;
        this.primary = callable;
        this.secondary = reentrantLock;
        this.tertiary = atomicBoolean;
        this.target = condition;
    }

    public MultiTaskRunnable2(FileViewAllyFragment fileViewAllyFragment, String str, String str2, String str3, String str4) {
        taskType = 0;
        this.target = fileViewAllyFragment;
        this.payload = str;
        this.primary = str2;
        this.secondary = str3;
        this.tertiary = str4;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                FileViewAllyFragment fileViewAllyFragment = (FileViewAllyFragment) target;
                String str = (String) payload;
                String str2 = (String) primary;
                String str3 = (String) secondary;
                if (str3.equalsIgnoreCase("null")) {
                    str3 = ((String) tertiary).toLowerCase();
                }
                fileViewAllyFragment.getClass();
                if (StringUtil.isEmpty(str)) {
                    AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewAllyFragment#toFileView", "Ally JSON data returned null/empty url", "");
                    str = "";
                }
                HashMap hashMap = new HashMap<>();
                hashMap.put("view_url", str);
                hashMap.put("file_name", str2 + "." + str3);
                hashMap.put("title", StringUtils.concatenate(new StringBuilder(), str2, ".", str3));
                hashMap.put("file_extension", str3);
                hashMap.put("download_ally", Boolean.TRUE.toString());
                hashMap.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
                BaseBundle requireArguments = fileViewAllyFragment.requireArguments();
                hashMap.put("course_id", requireArguments.getString("course_id"));
                hashMap.put("content_id", requireArguments.getString("content_id"));
                fileViewAllyFragment.startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", hashMap), 101);
                return;
            case 1:
                ReentrantLock reentrantLock = (ReentrantLock) secondary;
                try {
                    ((AtomicReference) payload).set(((Callable) primary).call());
                } catch (Exception unused) {
                }
                reentrantLock.lock();
                try {
                    ((AtomicBoolean) tertiary).set(false);
                    ((Condition) target).signal();
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            default:
                zzjd zzjdVar = (zzjd) primary;
                zzr zzrVar = (zzr) secondary;
                Bundle bundle = (Bundle) tertiary;
                zzge zzgeVar = (zzge) target;
                String str4 = (String) payload;
                zzpg zzpgVar = zzjdVar.a;
                zzpgVar.P();
                List X = zzpgVar.X(zzrVar, bundle);
                try {
                    zzgeVar.zze(X);
                } catch (RemoteException e) {
                    zzpgVar.zzaW().zzb().zzc("Failed to return trigger URIs for app", str4, e);
                }
        }
    }
}
