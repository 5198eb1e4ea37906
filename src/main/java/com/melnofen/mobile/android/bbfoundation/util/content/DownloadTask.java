/*
 * Performs one HTTP download on a pool thread for ContentDownloaderImpl. It refreshes cookies,
 * connects with the session cookie and follows up to five redirects. It then names the file, skips
 * the transfer if an up-to-date copy exists, and applies the large-file rule. Finally it streams
 * to disk while posting progress to the main thread. download returns null on success, including
 * the up-to-date case, and an error type otherwise. The cancelled flag, set by the downloader, is
 * checked between steps and on every chunk.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.os.Handler;
import android.webkit.URLUtil;

import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DownloadProgressRunnable;
import unnamed.TaskRunnable;

public final class DownloadTask {
  public final ContentDownloaderImpl downloader;
  public final AtomicBoolean cancelled;
  public final AtomicBoolean running;
  public final String directory;
  /**
   * Not final because download fills it from the response when the caller passed null.
   */
  public String fileName;

  public final String url;
  public Future future;
  /**
   * Set by download once the directory and name are known.
   */
  public File destinationFile;

  public DownloadTask(final ContentDownloaderImpl downloader, final String directory, final String fileName, final String url) {
    this.downloader = downloader;
    this.cancelled = new AtomicBoolean(false);
    this.running = new AtomicBoolean(false);
    this.directory = directory;
    this.fileName = fileName;
    this.url = url;
  }

  /**
   * Adds the Cookie header only for a non-empty cookie and applies the 5 s connect and 15 s read
   * timeouts.
   */
  public static HttpURLConnection openConnection(String url, String cookie) throws IOException {
    URL parsedUrl = new URL(url);
    HttpURLConnection conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(parsedUrl.openConnection());
    if (!StringUtil.isEmpty(cookie)) {
      conn.setRequestProperty("Cookie", cookie);
    }
    conn.setConnectTimeout(ContentDownloaderImpl.CONNECTION_TIMEOUT);
    conn.setReadTimeout(ContentDownloaderImpl.CONNECTION_READ_TIMEOUT);
    return conn;
  }

  public final ContentDownloader.ContentDownloaderListener.ERROR_TYPE download() {
    Reference context = downloader.contextRef;
    Handler mainHandler = downloader.mainHandler;

    if (CookieRefreshHelper.getInstance() != null) {
      // Blocks this worker thread until the refresh returns, so the cookie read next is current.
      CookieRefreshHelper.getInstance().refreshCookies();
    }
    String cookie = SessionUtil.getCookie(url);

    if (cancelled.get()) {
      return ContentDownloader.ContentDownloaderListener.ERROR_TYPE.CANCELED;
    }

    HttpURLConnection httpURLConnection = null;

    try {
      httpURLConnection = openConnection(url, cookie);
      httpURLConnection.connect();

      // follow up to 5 redirects
      int j = 0;
      // Integer division groups 3xx codes, e.g. 302 / 100 = 3; a sixth redirect leaves the loop
      // and fails the 200 check as OTHER.
      while (httpURLConnection.getResponseCode() / 100 == 3 && j < 5) {
        String location = httpURLConnection.getHeaderField("Location");
        httpURLConnection.disconnect();
        // The cookie goes only to a host matching the original URL's host, ignoring case; a
        // missing Location makes new URL throw, which is caught below as OTHER.
        String redirectCookie = new URL(url).getHost().equalsIgnoreCase(new URL(location).getHost()) ? cookie : null;
        httpURLConnection = openConnection(location, redirectCookie);
        httpURLConnection.connect();
        j++;
      }

      // Any code other than 200, including other 2xx codes, is reported as OTHER.
      if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        Logr.warn(ContentDownloaderImpl.class.getName(), "Connection response is not OK. Actual response code is: " + httpURLConnection.getResponseCode());
        Logr.warn(ContentDownloaderImpl.class.getName(), "With response message: " + httpURLConnection.getResponseMessage());
        return ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER;
      }

      if (fileName == null) {
        final String contentDisposition = httpURLConnection.getHeaderField("Content-Disposition");
        final String contentType = httpURLConnection.getContentType();
        // Guesses from the original URL, not the redirected one, plus the Content-Disposition and
        // Content-Type headers.
        fileName = URLUtil.guessFileName(url, contentDisposition, contentType);
      }
      mainHandler.post(new TaskRunnable(18, this, fileName));
      // HttpURLConnection gives -1 for an unknown length and 0 for a missing Last-Modified header.
      final long contentLength = httpURLConnection.getContentLength();
      final long lastModified = httpURLConnection.getLastModified();
      if (cancelled.get()) {
        return ContentDownloader.ContentDownloaderListener.ERROR_TYPE.CANCELED;
      }

      destinationFile = new File(downloader.getDownloadDirectory(directory), fileName);

      if (destinationFile.exists()) {
        // Skip example: an earlier run stamped the file with the server's Last-Modified value and
        // the length still matches, so null is returned without transferring. An unknown length of
        // -1 never matches.
        if (destinationFile.lastModified() >= lastModified && destinationFile.length() == contentLength) {
          // already got it downloaded, work is done here :)
          Logr.info("Stopping download -  newest file version is already stored locally. ");
          return null;
        }
      }

      if (context.get() != null) {
        Context ctx = (Context) context.get();
        // E.g. 20 MB over mobile data with allowLargeFiles false gives FILE_TOO_LARGE; an unknown
        // length of -1 never trips it, and the check is skipped once the Context is gone.
        if (contentLength >= ContentDownloaderImpl.FILE_SIZE_TOO_LARGE && (DeviceUtil.isMobileConnection(ctx)) && !downloader.allowLargeFiles) {
          return ContentDownloader.ContentDownloaderListener.ERROR_TYPE.FILE_TOO_LARGE;
        }
      }

      try (InputStream input = httpURLConnection.getInputStream();
           OutputStream output = new FileOutputStream(destinationFile)) {
        final byte[] data = new byte[4096];
        long total = 0;
        int count;
        while ((count = input.read(data)) != -1) {
          // Checked per 4 KB chunk, so cancellation takes effect within one read.
          if (cancelled.get()) {
            return ContentDownloader.ContentDownloaderListener.ERROR_TYPE.CANCELED;
          }
          total += count;
          // publishing the progress....
          if (contentLength > 0) // only if total length is known
            mainHandler.post(new DownloadProgressRunnable((float) total / contentLength, 0, this));
          output.write(data, 0, count);
        }
        output.flush();
      }

      // storing server info - to track changes to the remote file
      destinationFile.setLastModified(lastModified);
    } catch (IOException e) {
      Logr.error("ContentDownloaderImpl", "Download failed", e);
      return ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER;
    } finally {
      // Runs on every return path, including the early CANCELED and error returns.
      if (httpURLConnection != null)
        httpURLConnection.disconnect();
    }

    return null; // 100% download with success
  }
}
