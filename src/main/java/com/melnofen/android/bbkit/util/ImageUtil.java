/*
 * Sets up the shared Universal Image Loader and checks image URIs before they are loaded. The
 * configuration builders turn on memory and disk caching by default, optionally plug in a custom
 * downloader, and give both caches an age limit. The init methods install a configuration into the
 * loader singleton only once. Call initImageLoader before getImageLoaderInstance, which only logs
 * an error when the loader has not been set up.
 */
package com.melnofen.android.BbKit.util;

import android.content.Context;
import android.net.Uri;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbKit.downloader.BbImageLoaderDownloader;
import com.melnofen.android.BbKit.filepicker.BbFilePickerUtil;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LimitedAgeMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageUtil
{
    /**
     * Create default ImageLoadConfiguration.
     */
    public static ImageLoaderConfiguration getBbImageLoaderConfiguration(Context context)
    {
        // The default downloader comes from BbImageLoaderDownloader for this context.
        return getBbImageLoaderConfiguration(context,
                                             BbImageLoaderDownloader.getInstance(context));
    }

    /**
     * Setup image loader
     */
    public static void initImageLoader(Context context)
    {
        // Builds the default configuration on every call, even when the loader is already
        // initialised and the configuration will be ignored.
        initImageLoader(getBbImageLoaderConfiguration(context));
    }

    /**
     * Create default ImageLoadConfiguration with custom Downloader.
     */
    public static ImageLoaderConfiguration getBbImageLoaderConfiguration(Context context, ImageDownloader downloader)
    {
        DisplayImageOptions defaultOptions;

        DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
        // Default display options cache every loaded image both in memory and on disk.
        displayImageOptionsBuilder.cacheInMemory(true);
        displayImageOptionsBuilder.cacheOnDisk(true);
        defaultOptions = displayImageOptionsBuilder.build();

        ImageLoaderConfiguration.Builder imageLoaderConfigurationBuilder = new ImageLoaderConfiguration.Builder(context);
        // With a null downloader the builder keeps the library's own downloader.
        if (downloader != null)
        {
            imageLoaderConfigurationBuilder.imageDownloader(downloader);
        }
        imageLoaderConfigurationBuilder.defaultDisplayImageOptions(defaultOptions);
        // Cached entries expire after one day (in seconds)
        imageLoaderConfigurationBuilder.memoryCache(new LimitedAgeMemoryCache(DefaultConfigurationFactory.createMemoryCache(0), 86400L));
        // Disk entries go in the context's cache directory from StorageUtils and use the same age
        // limit as the memory cache.
        imageLoaderConfigurationBuilder.diskCache(new LimitedAgeDiscCache(StorageUtils.getCacheDirectory(context), 86400L));
        return imageLoaderConfigurationBuilder.build();
    }

    /**
     * Setup image loader
     */
    public static void initImageLoader(ImageLoaderConfiguration configuration)
    {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is checked, then locked, then checked again, so two threads cannot both call
        // init. A later call with another configuration is silently skipped.
        if (!imageLoader.isInited())
        {
            synchronized (imageLoader)
            {
                if (!imageLoader.isInited())
                {
                    ImageLoader.getInstance().init(configuration);
                }
            }
        }
    }

    /**
     * Check if image uri is valid and file exists.
     */
    public static String checkImageUri(String uri)
    {
        String fileUri = uri;

        // Only local URIs are checked, and any other URI is returned unchanged.
        if (BbFilePickerUtil.isLocal(uri))
        {
            File file = FileUtil.getLocalFile(uri);
            if (file != null && file.exists())
            {
                fileUri = Uri.decode(Uri.fromFile(file).toString());
            }
            else
            {
                // An empty string tells the caller that the local file is missing.
                fileUri = "";
            }
        }

        return fileUri;
    }

    /**
     * Get instance of image loader
     */
    public static ImageLoader getImageLoaderInstance()
    {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited())
        {
            // This only logs the problem, and the loader is still returned uninitialised.
            Logr.error("IMAGE LOADER WAS NEVER INITIALIZED");
        }

        return imageLoader;
    }
}
