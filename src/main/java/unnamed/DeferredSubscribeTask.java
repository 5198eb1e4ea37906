/*
 * An RxJava OnSubscribe whose three Object fields are read differently depending on mode. Mode 0
 * downloads an image, decodes it downscaled against the screen size and saves it as a PNG in the
 * discussion folder, emitting true or false. Mode 1 hands the subscriber to
 * ProfileComponentPresenter.emitPasswordUpdate. Any other mode saves a push-notification
 * category's enabled state through the presenter's data provider.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.FileDownloaderLocalStorage;
import com.melnofen.android.profile.ProfileComponentPresenter;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ImageUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import rx.Observable;
import rx.Subscriber;

public final class DeferredSubscribeTask implements Observable.OnSubscribe {

    /**
     * In mode 0 the image URL; in mode 1 the first string passed to emitPasswordUpdate; otherwise
     * the PushSettingPresenter.
     */
    public final Object url;
    /**
     * In mode 0 an optional cookie header value; in mode 1 the second string passed on; otherwise
     * the push-settings category.
     */
    public final Object cookie;
    /**
     * In mode 0 the output file name; in mode 1 the ProfileComponentPresenter; otherwise the
     * Boolean enabled state.
     */
    public final Object fileName;
    // 0 downloads and stores an image, 1 delegates to the profile presenter, anything else saves a push setting
    public final int mode;

    /**
     * Fixes mode 1 and stores the presenter in fileName, matching the cast made in call.
     */
    public DeferredSubscribeTask(ProfileComponentPresenter presenter, String url, String cookie) {
        this.mode = 1;
        this.fileName = presenter;
        this.url = url;
        this.cookie = cookie;
    }

    public DeferredSubscribeTask(Object url, Object cookie, Object fileName, int mode) {
        this.mode = mode;
        this.url = url;
        this.cookie = cookie;
        this.fileName = fileName;
    }

    @Override
    public final void call(Object subscriber) {
        Subscriber sub = (Subscriber) subscriber;

        switch(this.mode) {
            case 0: {
                String urlString = (String) this.url;
                String cookieValue = (String) this.cookie;
                String name = (String) this.fileName;

                try {
                    URLConnection connection = URLConnectionInstrumentation.openConnection(new URL(urlString).openConnection());
                    if (cookieValue != null) {
                        connection.setRequestProperty("cookie", cookieValue);
                    }

                    byte[] data;
                    try (InputStream input = connection.getInputStream();
                         ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                        // The whole response is copied into memory in 4096-byte chunks because the
                        // bytes are decoded twice below.
                        byte[] chunk = new byte[4096];

                        int read;
                        while((read = input.read(chunk)) != -1) {
                            output.write(chunk, 0, read);
                        }

                        data = output.toByteArray();
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode only fills in the image's width and height, which, together
                    // with the screen's pixel size, let ImageUtil choose a sample size before the
                    // real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);
                    DisplayMetrics metrics = BbAppKitApplication.getInstance().getResources().getDisplayMetrics();
                    options.inSampleSize = ImageUtil.calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);
                    File folder = new File(FileDownloaderLocalStorage.getDiscussionFolder());
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    File file = new File(folder, name);
                    // The saved copy is registered for deletion when the VM exits normally.
                    file.deleteOnExit();

                    try (FileOutputStream fileOutput = new FileOutputStream(file)) {
                        // PNG is lossless, so Android ignores the quality value 90.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutput);
                        fileOutput.flush();
                    } finally {
                        // Recycling in finally frees the pixel memory right after writing, even
                        // when compress throws.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    sub.onNext(true);
                } catch (Exception e) {
                    Logr.error(e.getMessage());
                    sub.onNext(false);
                } finally {
                    sub.onCompleted();
                }
                return;
            }
            case 1:
                ProfileComponentPresenter.emitPasswordUpdate((ProfileComponentPresenter) this.fileName, (String) this.url, (String) this.cookie, sub);
                return;
            default:
                PushSettingPresenter presenter = (PushSettingPresenter) this.url;
                PushNotificationSettings.Category category = (PushNotificationSettings.Category) this.cookie;
                Boolean enabled = (Boolean) this.fileName;

                try {
                    PushSettingDataProvider dataProvider = presenter.getDataProvider();
                    // A missing data provider emits null; exceptions here, unlike in mode 0, reach
                    // the subscriber through onError.
                    sub.onNext(dataProvider != null?dataProvider.saveEnabledState(category, enabled):null);
                    sub.onCompleted();
                } catch (Exception e) {
                    sub.onError(e);
                }
        }
    }
}
