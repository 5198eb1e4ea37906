// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Draws a view into a bitmap (on the main thread) and saves it as a PNG in the cache folder, to be
 * attached to a report; the result is the file, or null when it could not be made.
 */
public class MakeScreenShotAsyncTask extends AsyncTask<Void, Void, File> {
    public static final Logger d = LoggerFactory.getLogger(MakeScreenShotAsyncTask.class.getSimpleName());

    private final Context context;
    private final View view;

    public MakeScreenShotAsyncTask(Context context, View view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    protected File doInBackground(Void... params) {
        final Bitmap[] shot = new Bitmap[1];
        final CountDownLatch drawn = new CountDownLatch(1);
        view.post(() -> {
            try {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    shot[0] = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(shot[0]));
                }
            } catch (RuntimeException e) {
                d.warn("Failed to take screen shot", e);
            } finally {
                drawn.countDown();
            }
        });
        try {
            drawn.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        if (shot[0] == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "screenshot-" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot[0].compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            d.warn("Failed to write screen shot", e);
            return null;
        }
    }
}
