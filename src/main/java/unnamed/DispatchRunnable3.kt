/*
 * Packs several unrelated deferred actions into one Runnable, selected by an integer kind and
 * applied to one untyped target. run casts target to the type that kind expects and acts on it.
 * The actions are: calling triggerPlayNow on a profile fragment, relaunching the app from a
 * settings fragment, loading skeleton rows into a stream fragment, closing a Java stream, deleting
 * filtered files and clearing the URI cache, invoking a function, or reporting WebView startup
 * success. Kinds with no branch do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent

import androidx.webkit.WebViewCompat

import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading
import com.melnofen.android.bblearnstream.util.StreamSkeletonBuilderUtil
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguageFragment
import com.melnofen.android.bbstudent.application.StudentApplication
import com.melnofen.android.profile.ProfileComponentFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.CacheUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil

import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream

/**
 * Runs one action chosen by kind. Target must have the type that kind casts to, or the cast throws
 * ClassCastException. (Kinds 0, 1, 3 to 5, 7, 8, 10, 14, 15, 17, 19 to 22, 25, 26 and the work
 * initializer default reached only AndroidX's, Material's, Guava's, Firebase's and Transport's
 * internals, and no project code created them: they were taken out.)
 */
class DispatchRunnable3(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            2 -> {
                (target as ProfileComponentFragment).triggerPlayNow()
            }
            6 -> {
                target as SettingsLanguageFragment
                // Restart the app
                val context: Context? = target.context
                if (context != null) {
                    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // makeRestartActivityTask builds an intent that clears the existing task and
                    // starts the launch component as its new root.
                    val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
                    context.startActivity(mainIntent)
                    // The process ends right after the restart is requested, so nothing after this
                    // line runs; a null context skips both the restart and the exit.
                    Runtime.getRuntime().exit(0)
                }
            }
            9 -> {
                val fragment = target as StreamFragmentWithLoading
                // A fragment without an activity is left untouched, since isTablet is given that
                // activity.
                if (fragment.activity != null) {
                    fragment.pullToRefreshLayout.setDisablePerformRefresh(true)
                    fragment.rows =
                        StreamSkeletonBuilderUtil.addSkeletonData(DeviceUtil.isTablet(fragment.activity))
                }
            }
            // Kinds 11, 12, 13 and 16 each close one Java stream type, which runs any close
            // handlers registered on it.
            11 -> {
                (target as IntStream).close()
            }
            12 -> {
                (target as DoubleStream).close()
            }
            13 -> {
                (target as LongStream).close()
            }
            16 -> {
                (target as Stream<*>).close()
            }
            18 -> {
                val application = target as StudentApplication
                // Only files accepted by AppFileFilter(3) are listed; if filesDir or listFiles
                // yields null, no file is deleted, but the URI cache is still cleared.
                val files = application.filesDir?.listFiles(AppFileFilter(3))
                if (files != null) {
                    for (file in files) {
                        // The result of delete is ignored, so the debug line is logged even when a
                        // file was not removed.
                        file.delete()
                        Logr.debug("rList file", "delete rList file:" + file.name)
                    }
                }
                CacheUtil.clearUriCache(application.applicationContext)
            }
            23 ->
                (target as Function0<*>).invoke()
            24 -> {
                val callback = target as WebViewCompat.WebViewStartUpCallback
                callback.onSuccess(SwitchCaseDispatcher(17))
            }
        }
    }
}
