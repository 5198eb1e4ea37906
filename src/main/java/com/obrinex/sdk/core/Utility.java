/*
 * Groups helpers used by the SDK: keyboard and dialog calls, stream and asset copying, JSON-to-map
 * parsing, zip extraction confined to the target directory, and a resumable download of one zip
 * file. The download keeps its state in static fields shared across threads: startDownload appends
 * to appzip.zip under ZCommPath, pauseDownload and cancelDownload stop it by closing the shared
 * output stream, and resumeDownload restarts it on a new thread from the bytes already on disk. A
 * completed download's path is kept for getZipDownloadPath until deleteZipFile clears it.
 */
package com.obrinex.sdk.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class Utility {

	/**
	 * Returns null both for null input and for text Integer.valueOf rejects, such as "12a".
	 */
	public static Integer getInteger(String value) {
		Integer result = null;
		if (value != null) {
			try {
				result = Integer.valueOf(value);
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static void showSoftKeyboard(Context context, View view) {
		try {
			InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		} catch (Exception e) {
			Log.w("MainScreen", "showSoftKeyboard->" + e.toString());
		}
	}

	public static void hideSoftKeyboard(Context context, View view, IBinder windowtoken) {
		try {
			InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Prefers the view's application window token; windowtoken is used only when view is
			// null.
			if (view != null) {
				mgr.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			} else {
				mgr.hideSoftInputFromWindow(windowtoken, 0);
			}
		} catch (Exception e) {
			Log.w("MainScreen", "hideSoftKeyboard->" + e.toString());
		}
	}

	public void scrollToTop(ScrollView scrollView, WebView m_webView) {
		@SuppressWarnings("unused")
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		scrollView.fullScroll(ScrollView.FOCUS_UP);
		m_webView.invalidate();
		Logger.debug("Webview invalidate is called****************************");
	}

	/**
	 * Returns whatever was read before an IOException, decoded with the default charset; the input
	 * stream is closed only when reading succeeds.
	 */
	public static String readTextFile(InputStream fileText) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		byte[] buf = new byte[1024];
		int len;
		try {
			while ((len = fileText.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			fileText.close();
		} catch (IOException e) {

		}

		return outputStream.toString();
	}

	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	
	/**
	 * Unzip a zip file. Will overwrite existing files.
	 * 
	 * @param zipFile
	 *            Full path of the zip file you'd like to unzip.
	 * @param location
	 *            Full path of the directory you'd like to unzip to (will be
	 *            created if it doesn't exist).
	 */
	public static void unzip(String zipFile, String location) {
		File f = new File(location);
		if(!f.exists()) {
			f.mkdir();
		}

		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
			ZipEntry ze = null;
		
			try {
				ze = zin.getNextEntry();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		
		    Logger.debug("Entering unzip");
			while (ze != null) {
				Logger.debug("zip file path: " + location);
				Logger.debug("zip file name: " + ze.getName());
				
				String path = location + File.separator + ze.getName();
				
				// Entry names are joined to location as they stand, so a name such as ../x can
				// resolve outside it; such entries are logged and skipped.
				if (!isInsideDirectory(f, new File(path))) {
					Logger.warn("Skipping zip entry outside of target directory: " + ze.getName());
				} else if (ze.isDirectory()) {
					File unzipFile = new File(path);
					if (!unzipFile.isDirectory()) {
						unzipFile.mkdir();
					}
				} else {
					extractEntry(zin, path);
				}
				
				try {
					zin.closeEntry();
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
					// A failure reading the next entry ends extraction and keeps the files already
					// written.
					ze = zin.getNextEntry();
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}

			}

			try {
				zin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Compares canonical paths, which resolve .. and symbolic links: with base /data/out,
	 * /data/out/a/../b becomes /data/out/b and passes, while /data/out/../x becomes /data/x and
	 * fails. The trailing separator in prefix stops a sibling such as /data/outside from matching,
	 * and any IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.equals(basePath) || targetPath.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	private static void extractEntry(ZipInputStream in, String path) {
		try {
			// File entries can come before entries for their directories, so parent directories
			// are created here; path always contains a separator, so getParentFile is not null.
			new File(path).getParentFile().mkdirs();
			FileOutputStream fout = new FileOutputStream(path);
			byte[] buffer = new byte[4096];
			int len;
			try {
				// ZipInputStream returns -1 at the end of the current entry, so this copies only
				// this entry's bytes.
				while ((len = in.read(buffer)) != -1) {
					fout.write(buffer, 0, len);
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				fout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	// Copy an asset file or, recursively, an asset directory
	public static void copyAsset(String filename, File destination) {
	    // Uses AssetManager.list to tell directories from files: a name with children is recreated
	    // under destination and walked, while a name that lists nothing or fails to list falls
	    // through to copyAssetFile.
	    AssetManager assetManager = ConnectionManager.getCurrentContext().getAssets();
	    try {
	        String[] files = assetManager.list(filename);
	        if (files == null || files.length == 0)
	            throw new IOException();

	        new File(destination, filename).mkdirs(); // Recursive
	        for(int i = 0, l = files.length; i < l; ++i)
	            copyAsset(filename + "/" + files[i], destination);
	    } catch (IOException e) {
	        // Copy a file
	        copyAssetFile(filename, destination);
	    }
	}

	private static void copyAssetFile(String filename, File destination)
	{
		// The copy keeps the asset's relative path under destination, so its parent directory must
		// already exist, as copyAsset creates it for nested assets.
		File file = new File(destination, filename);
		InputStream in = null;
		OutputStream out = null;
	    try
	    {
	    	in = ConnectionManager.getCurrentContext().getAssets().open(filename);
	        out = new FileOutputStream(file);
	        byte[] buf = new byte[1024];
	        int len; 
	        len = in.read(buf);
	        while (len != -1) {
	                out.write(buf, 0, len);
	                len = in.read(buf);
	        }
	        out.close();
	        in.close();
	    }
	    catch(IOException e)
	    {
	        e.printStackTrace();
	    }
	    finally
	    {
	        if (out != null) {
	            try {
	                out.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	        if (in != null) {
	            try {
	                in.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}

	/**
	 * Evaluated when Utility is first initialized, so ConnectionManager.getCurrentContext must
	 * return a context by then or class initialization fails; downloads land in appzip.zip inside
	 * this directory.
	 */
	public static String ZCommPath = "/data/data/"+ ConnectionManager.getCurrentContext().getPackageName() + "/files";
	/**
	 * Bytes of appzip.zip written so far; resumeDownload restarts only when this is above zero.
	 */
	static int downloadProgress = 0;
	private static boolean paused = false;
	private static boolean downloadInProgress = false;
	/**
	 * CRC32 of the bytes read by the last completed startDownload call only, not of bytes appended
	 * in earlier sessions.
	 */
	static long checksum =0;
	/**
	 * Closing the shared stream from this thread makes the next write in startDownload throw,
	 * which ends that download and leaves the partial file on disk for resumeDownload to append
	 * to.
	 */
	public static void pauseDownload()
	{
		Logger.debug("Pausing ongoing download");
		if(downloadStream!=null)
		{
			try {
				downloadStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		paused = true;
		downloadInProgress = false;
	}
	
	/**
	 * Deletes the partial file and zeroes progress, then closes the stream to stop any running
	 * download.
	 */
	public static void cancelDownload()
	{
		Logger.debug("Canceling ongoing download");
		File f = new File(ZCommPath);
		if (f.exists() == false)
			f.mkdirs();
		
		f = new File(f, "appzip.zip");
		f.delete();
		downloadProgress = 0;
		if(downloadStream!=null)
		{
			try {
				downloadStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		downloadInProgress = false;
	}
	
	/**
	 * Runs on a new thread so the caller is not blocked, and only when bytes were already
	 * downloaded; clearing paused first lets startDownload proceed.
	 */
	public static void resumeDownload(final String downloadUrl)
	{
		Logger.debug("Resuming paused download");
		Thread th =  new Thread(new Runnable() {
			public void run() {
				if(downloadProgress>0)
				{
					paused = false;
					startDownload(downloadUrl);
				}
			}
		});	
		th.start();
	}
	
	public static boolean isPaused()
	{
		return paused;
	}
	
	/**
	 * Does nothing while paused, so downloadZipFile after pauseDownload has no effect until
	 * resumeDownload clears the flag.
	 */
	private static void startDownload(String downloadUrl)
	{
		if(!paused)
		{
			downloadInProgress = true;
			HttpURLConnection urlStream = null;
			InputStream in = null;
			try {
		        File f = new File(ZCommPath);
		        if (f.exists() == false)
		        	f.mkdirs();
		        
	    		f = new File(f, "appzip.zip");

				URL u = new URL(downloadUrl); 
				urlStream = (HttpURLConnection) u.openConnection();
				// Resumes from the partial file's length with an HTTP Range header: with 40960
				// bytes on disk it requests bytes=40960- and appends the response; without the
				// file it falls back to downloadProgress, which is zero after cancelDownload.
				if(f.exists()){
					downloadProgress = (int)f.length();
					urlStream.setRequestProperty("Range","bytes="+f.length()+"-");
				}else{
					urlStream.setRequestProperty("Range","bytes="+downloadProgress+"-");
				}
				urlStream.setRequestProperty("Accept", "*/*");
				Log.d("ANDRO_ASYNC", "Length of file: " + urlStream.getContentLength());

		        in = urlStream.getInputStream();
		        Log.d("ANDRO_ASYNC", "Response Code: " + urlStream.getResponseCode());
		        CheckedInputStream checkedStream = new CheckedInputStream(in, new CRC32());
		        // Opened in append mode and kept in a static field so pauseDownload and
		        // cancelDownload can close it from another thread.
		        downloadStream = new FileOutputStream(f, true);
		        byte buf[] = new byte[1024];
		        int numread;
	            while ((numread = checkedStream.read(buf)) != -1) {
    	             downloadProgress += numread;
	                 downloadStream.write(buf,0,numread);    	             
	            }
	            
				downloadInProgress = false;
	            try {
	                     downloadStream.close();
	             } catch (FileNotFoundException e) {
	            	 e.printStackTrace();
	             } catch (IOException e) {
	            	 e.printStackTrace();
	             }
                checksum = checkedStream.getChecksum().getValue();
                Log.d("ANDRO_ASYNC", "checksum in download: " +checksum);
                // Set only after the whole body was read; an exception in the loop, including one
                // caused by pause or cancel, leaves the previous path.
                downloadedZipPath = f.getAbsolutePath();
			}catch(Exception e){
				e.printStackTrace();
			} finally {
				// Cleared on every exit path so isZipDownloadInProgress reports false after
				// failure as well as success.
				downloadInProgress = false;
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (urlStream != null) {
					urlStream.disconnect();
				}
			}
		}
		
	}
	static OutputStream downloadStream;
	static String downloadedZipPath = "";
	public static boolean isZipDownloadInProgress()
	{
		return downloadInProgress;
	}
	
	public static void downloadZipFile(final String downloadUrl)
	{
		startDownload(downloadUrl);
	}
	
	public static String getZipDownloadPath()
	{
		return downloadedZipPath;
	}
	
	public static void deleteZipFile()
	{
		Logger.debug("Downloaded Zip Path: " + downloadedZipPath);
		File f = new File(downloadedZipPath);
		if(f.exists())
		{
			f.delete();
		}
		downloadedZipPath = "";

	}

	static long unusedLong = 0;
	public static void showAlertSingleButton(final Context context, final String title, final String message, final int timeoutInSecond) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		// Dismisses the dialog after timeoutInSecond seconds if the user has not; with 5 the timer
		// runs 5000 ms and logs a tick each second.
		new CountDownTimer(timeoutInSecond*1000, 1000) {
			public void onTick(long millisUntilFinished) {
				Logger.debug("Timer Tick");
			}

			public void onFinish() {
				if (alertDialog != null) {
					alertDialog.dismiss();
				}
			}
		}.start();
	}

	public static boolean isNetworkConnectionAvailable(Context ctx){
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network counts as unavailable; otherwise only the CONNECTED state counts, so
		// CONNECTING returns false.
		if (info == null) { return false; }
		return (info.getState() == NetworkInfo.State.CONNECTED);
	}
	
    /**
     * Expects a flat JSON object; non-string values are turned into strings by getString, and on
     * any failure the entries added before it are returned, possibly none.
     */
    public static HashMap<String, String> jsonStringToMap(String jstr) {
        HashMap<String, String> map = new HashMap<String, String>();

        try {        	
            JSONObject jObject = new JSONObject(jstr);
            Iterator<?> keys = jObject.keys();
         
            while(keys.hasNext()){
                String key = (String)keys.next();
                map.put(key, jObject.getString(key));
            }
        } catch (Exception e) {
            Log.i("ObrinexSDK", "Json string parsing failed: String Received was " +jstr, e);
        }

        return map;
    }

}
