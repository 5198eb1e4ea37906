/*
 * Sets up the app-wide Universal Image Loader and normalises local image URIs before they are
 * loaded. The configuration builder turns on memory and disk caching by default and wraps both
 * caches so entries expire after one day. initImageLoader(Context) builds that configuration with
 * the BbImageLoaderDownloader and hands it to initImageLoader(ImageLoaderConfiguration). That
 * method initialises the global ImageLoader singleton only once. getImageLoaderInstance returns
 * the same singleton, so initialisation has to happen first or loading runs on an uninitialised
 * loader, which is only logged.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.net.Uri;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LimitedAgeMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

@Deprecated
public class ImageUtil {

    /**
     * Delegates to the two-argument overload with the downloader returned by
     * BbImageLoaderDownloader.getInstance(context), so images go through that downloader instead
     * of the builder's default.
     */
    public static ImageLoaderConfiguration getBbImageLoaderConfiguration(final Context context) {
        return getBbImageLoaderConfiguration(context, BbImageLoaderDownloader.getInstance(context));
    }

    public static void initImageLoader(final Context context) {
        final ImageLoaderConfiguration config = getBbImageLoaderConfiguration(context);
        initImageLoader(config);
    }

    public static ImageLoaderConfiguration getBbImageLoaderConfiguration(Context context, ImageDownloader downloader) {
        DisplayImageOptions defOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);

        // A null downloader leaves the builder's own default downloader in place rather than
        // passing null to it.
        if (downloader != null)
            builder.imageDownloader(downloader);

        builder.defaultDisplayImageOptions(defOptions);

        // Memory and disk caches expire after one day (86400 seconds)
        builder.memoryCache(new LimitedAgeMemoryCache(
            DefaultConfigurationFactory.createMemoryCache(0),
            86400L));
        // The disk cache lives in the directory StorageUtils resolves for this context and uses
        // the same 86400-second age limit as the memory cache.
        builder.diskCache(new LimitedAgeDiscCache(
            StorageUtils.getCacheDirectory(context),
            86400L));

        return builder.build();
    }

    /**
     * Initialization of {@link com.nostra13.universalimageloader.core.ImageLoader}.
     *
     * @param config
     *     the configuration for Universal Image Loader
     */
    public static void initImageLoader(ImageLoaderConfiguration config) {
        // Uses double-checked locking on the singleton so two threads calling at once cannot both
        // call init. The first configuration wins, and later calls with a different configuration
        // are silently ignored.
        ImageLoader instance = ImageLoader.getInstance();
        if (!instance.isInited()) {
            synchronized (instance) {
                if (!instance.isInited()) {
                    ImageLoader.getInstance().init(config);
                }
            }
        }

    }

    public static String checkImageUri(String imageUri) {
        if (BbFilePickerUtil.isLocal(imageUri)) {
            File file = FileUtil.getLocalFile(imageUri);
            if (file != null && file.exists()) {
                Uri uri = Uri.fromFile(file);
                imageUri = Uri.decode(uri.toString());
            } else {
                imageUri = "";
            }
        }

        return imageUri;
    }

    /**
     * obtain image loader instance
     *
     * @return image loader
     */
    public static ImageLoader getImageLoaderInstance() {
        ImageLoader instance = ImageLoader.getInstance();
        // The instance is returned even when uninitialised, so callers get a loader that is not
        // ready rather than an exception here.
        if (!instance.isInited()) {
            Logr.error("IMAGE LOADER WAS NEVER INITIALIZED");
        }
        return instance;
    }
}
