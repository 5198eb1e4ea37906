/*
 * Keeps at most one pending chooser request at a time, held in filePathCallback. When a video
 * capture is in flight, it also keeps the capture URI and temp file. onShowFileChooser stores the
 * callback, builds either a camera intent or an OPEN_DOCUMENT intent, and launches it through the
 * caller's ActivityResultLauncher. The caller then passes the returned Intent to onActivityResult.
 * That method turns the Intent into URIs with parseResultUris, answers the callback and clears the
 * shared fields. deliverResultToCallback does the same clearing for URIs the caller already has.
 * allowMultiple persists between requests and shapes how clip data is read.
 */
package com.melnofen.android.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CacheUtil;

import java.io.File;
import java.io.IOException;

/**
 * Handles the WebChromeClient file chooser flow: launches a document picker or a video
 * capture and delivers the chosen URIs to the WebView's {@link ValueCallback}.
 */

public class WebViewFileChooserUtil {
    /**
     * Null means no request is pending. Each method that answers the callback sets it back to
     * null, so these methods do not answer one callback twice.
     */
    public ValueCallback filePathCallback;
    /**
     * Decides whether parseResultUris returns every clip item or only the first one.
     */
    public boolean allowMultiple;
    /**
     * This field and captureFile are set together, and only once the temp file and its provider
     * URI both exist.
     */
    public Uri captureUri;
    public File captureFile;
    public WebViewFileChooserUtil() {
    }

    // Content from Google Drive / Photos providers is copied to the cache so it stays readable.
    public static Uri resolveUri(Uri uri) {
        try {
            String uriStr = uri.toString();
            // The test is a substring match on the whole URI string. If anything throws, the
            // original URI is returned, so the chooser still gets a result.
            return !uriStr.contains("com.google.android.apps.docs.storage") && !uriStr.contains("com.google.android.apps.photos") ? uri : CacheUtil.copyToCache(uri);
        } catch (Exception e) {
            Logr.debug("WebViewFileChooserUtil", "resolveUri failed: " + e.getMessage());
            return uri;
        }
    }

    public final Uri[] parseResultUris(Intent data) {
        // A video capture written to EXTRA_OUTPUT can come back without an Intent, or with one that
        // carries no data. The capture URI is returned only if the temp file has data; an empty
        // file is deleted and null returned.
        if (data == null || (data.getDataString() == null && data.getClipData() == null)) {
            if (this.captureFile != null && this.captureFile.exists()) {
                if (this.captureFile.length() > 0L && this.captureUri != null) {
                    return new Uri[]{this.captureUri};
                }

                this.captureFile.delete();
            }

            return null;
        } else {
            Uri[] results;
            int i;
            // A single data URI takes precedence over clip data.
            if (data.getDataString() != null) {
                results = new Uri[]{resolveUri(Uri.parse(data.getDataString()))};
            } else if (this.allowMultiple && data.getClipData() != null) {
                results = new Uri[data.getClipData().getItemCount()];

                for(i = 0; i < results.length; ++i) {
                    results[i] = resolveUri(data.getClipData().getItemAt(i).getUri());
                }

                return results;
            } else if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                results = new Uri[]{resolveUri(data.getClipData().getItemAt(0).getUri())};
            } else {
                // This branch runs only when clip data exists with zero items and allowMultiple is
                // false. The result is null.
                results = null;
            }

            return results;
        }
    }

    /**
     * If no request is pending this does nothing. It clears the same fields as onActivityResult
     * but leaves allowMultiple untouched.
     */
    public void deliverResultToCallback(Uri[] uris) {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(uris);
            this.filePathCallback = null;
            this.captureUri = null;
            this.captureFile = null;
        }

    }

    /**
     * This only parses the Intent. It neither answers the callback nor clears any state.
     */
    public Uri[] extractFileUrisFromIntent(Intent data) {
        return this.parseResultUris(data);
    }

    /**
     * With no pending callback the result Intent is ignored unparsed. Otherwise the callback
     * receives the parsed URIs as they are, null included.
     */
    public void onActivityResult(Intent data) {
        if (this.filePathCallback != null) {
            Uri[] result = this.parseResultUris(data);
            this.filePathCallback.onReceiveValue(result);
            this.filePathCallback = null;
            this.captureUri = null;
            this.captureFile = null;
        }

    }

    /**
     * Always returns true, which tells WebView that the callback will be answered.
     */
    public boolean onShowFileChooser(ActivityResultLauncher<Intent> launcher, Context context, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // A newer request first answers any still-pending callback with null, so the earlier page
        // request is not left waiting.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }

        this.filePathCallback = callback;
        // Clears capture state left over from an earlier request before this one decides whether
        // to capture.
        this.captureUri = null;
        this.captureFile = null;
        if (params.isCaptureEnabled()) {
            // Without the camera grant, the callback is answered at once with an empty array and
            // no intent is launched.
            if (ContextCompat.checkSelfPermission(context, PermissionUtil.PERMISSION_CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");

                try {
                    File tempFile = File.createTempFile("video_capture_", ".mp4", context.getCacheDir());
                    // The authority is the package name plus ".fileprovider", and it must match a
                    // FileProvider the app declares. Only an IOException is caught here.
                    Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempFile);
                    intent.putExtra("output", fileUri);
                    // The read plus write URI grant flags let the camera app write to the provider
                    // URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    this.captureUri = fileUri;
                    this.captureFile = tempFile;
                } catch (IOException e) {
                    // If creating the file fails, the intent still launches but without an output
                    // extra, and captureUri and captureFile stay null. parseResultUris then
                    // depends on the returned Intent's data.
                    Logr.error("WebViewFileChooserUtil", "Could not create temp file for video capture: " + e.getMessage());
                }

                launcher.launch(intent);
            } else {
                this.filePathCallback.onReceiveValue(new Uri[0]);
                this.filePathCallback = null;
            }
        } else {
            String mimeType = null;
            // It is set only on this branch, so the capture path keeps the previous value.
            this.allowMultiple = params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
            Intent iw = new Intent("android.intent.action.OPEN_DOCUMENT");
            iw.addCategory("android.intent.category.OPENABLE");

            try {
                mimeType = params.createIntent().getType();
            } catch (Exception e) {
                Logr.debug("WebViewFileChooserUtil", "Could not read MIME type from FileChooserParams: " + e.getMessage());
            }

            if (mimeType != null) {
                if (!mimeType.contains(".jpeg") && !mimeType.contains(".jpg") && !mimeType.contains(".png")) {
                    if (mimeType.contains(".vtt")) {
                        iw.setType("*/*");
                    } else {
                        iw.setType(mimeType);
                    }
                } else {
                    iw.setType("image/*");
                    String[] acceptTypes = params.getAcceptTypes();
                    if (acceptTypes != null && acceptTypes.length > 0) {
                        // Only pass the accept types on when every entry is a MIME type.
                        for (String t : acceptTypes) {
                            if (t == null || !t.contains("/")) {
                                acceptTypes = null;
                                break;
                            }
                        }

                        if (acceptTypes != null) {
                            iw.putExtra("android.intent.extra.MIME_TYPES", acceptTypes);
                        }
                    }
                }
            } else {
                iw.setType("*/*");
            }

            // The extra is set only from this request's mode, which was just computed above.
            if (this.allowMultiple) {
                iw.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            }

            launcher.launch(iw);
        }

        return true;
    }
}
