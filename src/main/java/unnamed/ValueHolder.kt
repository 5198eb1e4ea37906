package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.SolverVariable
import androidx.core.splashscreen.R
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import androidx.webkit.JavaScriptExecutionException
import androidx.webkit.WebViewOutcomeReceiver
import com.melnofen.android.bblogin.util.PerformanceLogger
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.google.android.datatransport.runtime.backends.BackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.zzl
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zaaa
import com.google.android.gms.common.moduleinstall.internal.zaf
import com.google.android.gms.common.moduleinstall.internal.zay
import com.google.android.gms.common.moduleinstall.internal.zaz
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.util.Bytes
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.metadata.QueueFile
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import fj.F
import fj.F0
import fj.Ord
import fj.P
import fj.P1
import fj.P2
import fj.control.Trampoline
import fj.control.parallel.Promise
import fj.data.Stream
import fj.function.Effect1
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import kotlin.Lazy
import org.chromium.support_lib_boundary.ExecuteJavaScriptCallbackBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.internal.StringUtil
import rx.functions.Action1

/**
 * Each interface method assumes the constructor for its kind stored matching types in primary and
 * secondary; calling it on another kind fails with a ClassCastException.
 */
class ValueHolder : ExecuteJavaScriptCallbackBoundaryInterface, Action1<Any?>,
    F0<Any?>,
    QueueFile.ElementReader,
    SuccessContinuation<Any?, Void?>,
    OnApplyWindowInsetsListener, BytesPair2, RemoteCall<zaz, Any?>, OnCompleteListener<Any?>,
    TokenBinderCallback {

    // selects which of the behaviours below this instance provides
    val kind: Int
    /**
     * Roles depend on kind: a pooled StringBuilder and a String for the text accumulator, tail and
     * head for the message queue, checker and helper for layout lookups.
     */
    var primary: Any?
    var secondary: Any?


    /**
     * Basic constructor. Used when you don't have anything to store.
     */
    constructor(kind: Int) : this(kind, null, null)

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes the two stored values in the opposite order: secondary first, then primary.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, b: Boolean) {
        // The Boolean only selects this overload over the three-value one; its value is never
        // read.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }


    /**
     * The order is swapped: priv goes to primary and is returned by getFirstBytes, while pub is
     * returned by getSecondBytes.
     */
    constructor(pub: ByteArray, priv: ByteArray) : this(25, Bytes.copyFrom(priv), Bytes.copyFrom(pub))

    constructor(vars: PriorityGoalRow) : this(8, vars, null)

    /**
     * Starts with an empty ArrayMap in primary and the executor in secondary.
     */
    constructor(promises: ExecutorService) : this(
        14, ArrayMap<Any, Any>(), promises
    )

    /**
     * Primary stays null until the first getBackendFactory call fills it with the provider map.
     */
    constructor(context: Context) : this(5, null, context)

    /**
     * Primary is set after delegation because the ViewFactory needs this; being lazy, the splash
     * view is built only on first getSplashScreenView.
     */
    constructor(activity: Activity) : this(16, null, activity) {
        this.primary = LazyFactory.lazy(ViewFactory(3, this))
    }

    /**
     * Flags start at 0; every lookup sets its own flags before matching.
     */
    constructor(helper: LayoutHelper) : this(23, LayoutFlagsChecker().apply {
        this.flags = 0
    }, helper)

    /**
     * The Rect is allocated once and reused as scratch by every onApplyWindowInsets call.
     */
    constructor(viewPager: ViewPager) : this(24, viewPager, Rect())


    override fun f(): Any? {
        when (kind) {
            6 -> {
                val pair = secondary as P2<Any?, Any?>
                val functions = primary as Stream<F<P2<Any?, Any?>, Any?>>
                return pair.sequenceW(functions.tail()._1())
            }
            9 -> {
                val promise = secondary as Promise<Any?>
                val function = primary as F<Promise<Any?>, Any?>
                return function.f(promise)
            }
            10 -> {
                val promise = secondary as Promise<Any?>
                val functions = primary as Stream<F<Promise<Any?>, Any?>>
                return promise.sequenceW(functions.tail()._1())
            }
            11 -> {
                val module = secondary as PromiseModule
                val promises = primary as Stream<Any?>
                return module.sequence(promises.tail()._1()).fmap(P.p1<Any?>())
            }
            17 -> {
                val value = secondary as P1<Any?>
                val onError = primary as Effect1<Error>
                // Any Throwable is wrapped once, reported to onError, and the same Error is
                // rethrown so callers still see the failure.
                try {
                    return value._1()
                } catch (t: Throwable) {
                    val error = Error(t)
                    onError.f(error)
                    throw error
                }
            }
            18 -> {
                return Stream.b(secondary as Ord<Any?>, (primary as Stream<Any?>).tail()._1())
            }
            19 -> {
                val stream = secondary as Stream<Any?>
                val rest = primary as P1<P2<Stream<Any?>, Any?>>
                // The head is kept as is; the rest is mapped lazily to the first element of each
                // pair.
                return Stream.cons(stream.head(), rest.map(P2.__1<Stream<Any?>, Any?>()))
            }
            20 -> {
                val stream = secondary as Stream<Any?>
                val rest = primary as F0<Stream<Any?>>
                // The head of stream is dropped and rest is appended after its tail.
                return stream.tail()._1().append(rest)
            }
            else -> {
                // Any kind not listed above lands here and must hold a TrampolineStep in
                // secondary.
                val step = secondary as TrampolineStep
                return step.continuation.f(primary) as Trampoline<*>
            }
        }
    }

    /**
     * At most one of primary and secondary is non-null. Example: 'a' stores "a" in secondary; 'b'
     * then moves to a builder holding "ab" and clears secondary.
     */
    fun appendChar(c: Char) {
        if (primary != null) {
            (primary as StringBuilder).append(c)
            return
        }
        if (secondary != null) {
            // switch to a StringBuilder when we get two hits
            primary = StringUtil.borrowBuilder()
            (primary as StringBuilder).append(secondary as String?)
            // Cleared so getText and hasContent read only the builder from now on.
            secondary = null
            (primary as StringBuilder).append(c)
        } else {
            // start with a String
            secondary = c.toString()
        }
    }

    /**
     * A null first piece leaves the holder empty, so getText returns ""; once a builder exists,
     * StringBuilder.append(null) adds the four characters "null".
     */
    fun appendString(e: String?) {
        if (primary != null) {
            (primary as StringBuilder).append(e)
            return
        }
        if (secondary != null) {
            // switch to a StringBuilder when we get two hits
            primary = StringUtil.borrowBuilder()
            (primary as StringBuilder).append(secondary as String?)
            secondary = null
            (primary as StringBuilder).append(e)
        } else {
            // start with a String
            secondary = e
        }
    }

    /**
     * Needs the Activity constructor; nothing is added when the root is not a ViewGroup.
     */
    fun addToRootView() {
        val rootView: View = (secondary as Activity).findViewById<ViewGroup>(
            android.R.id.content
        ).getRootView()
        if (rootView is ViewGroup) {
            rootView.addView(getSplashScreenView())
        }
    }

    /**
     * Appends at the tail: primary is the tail, secondary the head, and both are null or both set.
     * notifyAll wakes every thread waiting on this object's monitor.
     */
    @Synchronized
    fun add(receiver: PooledMessage) {

        if (primary != null) {
            (primary as PooledMessage).next = receiver
            primary = receiver
        } else if (secondary != null) {
            // A head with no tail breaks the both-or-neither rule above.
            throw IllegalStateException("Head present, but no tail")
        } else {
            // In an empty queue the single message is both head and tail.
            primary = receiver
            secondary = primary;
        }
        (this as java.lang.Object).notifyAll()
    }

    override fun call(p0: Any?) {
        when (kind) {
            2 -> {
                val error = p0 as Exception?
                if (error != null) {
                    // A failed copy is only logged; the certificate file is handled either way.
                    Logr.error(
                        "s42", "Copy certification file to storage failed , " +
                                "all of the network connection will down in this app "
                    )
                }
                (primary as LaunchPresenter).handleCertificateFile(secondary as File)
            }
            else -> {
                val error = p0 as Exception?
                ((primary as LoginPresenter).getViewer() as LoginViewer)
                    .onInstitutionSearchFailed(secondary as CharSequence?, error)
                PerformanceLogger.institutionSearchEnd()
            }
        }


    }

    /**
     * Walks from start toward end, end excluded, stepping by +1 or -1. Example: 0 to 3 visits 0,
     * 1, 2; 3 to -1 visits 3, 2, 1, 0. Equal start and end visit nothing and return null. A zero
     * flag set skips that check.
     */
    fun findChildView(start: Int, end: Int, nFlags1: Int, nFlags2: Int): View? {
        val checker = (primary as LayoutFlagsChecker)
        val helper = (secondary as LayoutHelper)
        val boundsStart = helper.getParentStart()
        val boundsEnd = helper.getParentEnd()
        val direction = if (end > start) 1 else -1
        var nFoundView: View? = null
        // Iterate children in order looking for complete coverage
        var i = start
        while (i != end) {
            val child = helper.getChildAt(i)
            val childStart = helper.getChildStart(child)
            val childEnd = helper.getChildEnd(child)

            // Set the bounds of this view on the checker
            checker.startBounds = boundsStart
            checker.endBounds = boundsEnd
            checker.startPos = childStart
            checker.endPos = childEnd

            // First check for a full match, return immediately on match
            if (nFlags1 != 0) {
                checker.flags = nFlags1
                if (checker.matches()) {
                    return child
                }
            }

            // Partial match, remembering the latest one
            if (nFlags2 != 0) {
                // Later matches overwrite earlier ones, so the child found last in walk order
                // wins.
                checker.flags = nFlags2
                if (checker.matches()) {
                    nFoundView = child
                }
            }
            i += direction
        }
        return nFoundView
    }

    /**
     * The provider map is built once from the TransportBackendDiscovery service metadata and
     * cached in primary, even when empty.
     */
    fun getBackendFactory(backendName: String?): BackendFactory? {
        if (primary == null) {
            val context = secondary as Context
            var metadata: Bundle? = null
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    LogInstrumentation.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo == null) {
                        LogInstrumentation.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                    } else {
                        metadata = serviceInfo.metaData
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                LogInstrumentation.w("BackendRegistry", "Application info not found.")
            }
            val backendProviders: Map<String, String>
            // A missing PackageManager, missing service info or NameNotFoundException all end
            // here; the empty map is cached, so there is no retry.
            if (metadata == null) {
                LogInstrumentation.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backendProviders = Collections.emptyMap<String, String>()
            } else {
                val providers = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val rawClass: Any? = metadata[key]
                    // Example: key "backend:x" with value "a.B, c.D" adds a.B -> x and c.D -> x;
                    // non-String values and other keys are ignored.
                    if (rawClass is String && key.startsWith("backend:")) {
                        val splits = rawClass.split(",")
                        for (split in splits) {
                            // Trimming drops whitespace and control characters; empty pieces from
                            // ",," or a trailing comma are skipped.
                            val trimmedSplit = split.trim { it <= ' ' }
                            if (!trimmedSplit.isEmpty()) {
                                providers[trimmedSplit] =
                                    key.substring("backend:".length)
                            }
                        }
                    }
                }
                backendProviders = providers
            }
            primary = backendProviders
        }
        val className = (primary as Map<String?, String>)[backendName] ?: return null
        try {
            // Needs an accessible no-arg constructor. The listed reflection failures are logged
            // and give null; a ClassCastException from asSubclass is not caught.
            return Class.forName(className).asSubclass(BackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            LogInstrumentation.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    override fun getFirstBytes(): Bytes {
        return primary as Bytes
    }

    @Throws(RemoteException::class)
    override fun accept(client: zaz, source: TaskCompletionSource<Any?>) {
        val api = secondary as zay
        val callback = ModuleInstallCallback(api, source)
        (client.service as zaf).zai(callback, primary as ModuleInstallRequest)
    }

    val longZeroA: Long
        get() = 0L

    val longZeroB: Long
        get() = 0L

    fun getSplashIcon(): View {
        return getSplashScreenView().findViewById<View>(R.id.splashscreen_icon_view)
    }

    /**
     * Kotlin Lazy returns the same view on every access after the first.
     */
    fun getSplashScreenView(): ViewGroup {
        return (primary as Lazy<ViewGroup>).value
    }

    /**
     * Flushes the builder into secondary and returns it to the pool, so a repeated call does no
     * rebuilding and the released builder is never touched again. The next append then starts a
     * fresh builder.
     */
    fun getText(): String {
        if (primary != null) {
            secondary = (primary as StringBuilder).toString()
            StringUtil.releaseBuilder((primary as StringBuilder))
            primary = null
            return secondary as String
        }
        return secondary as String? ?: ""
    }

    override fun getSecondBytes(): Bytes {
        return secondary as Bytes
    }

    /**
     * False right after reset or when only null strings were appended.
     */
    fun hasContent(): Boolean {
        return primary != null || secondary != null
    }

    /**
     * Same bounds setup as findChildView with a fixed flag mask; the checker's flags are left
     * overwritten.
     */
    fun isViewVisible(child: View?): Boolean {
        val checker = (primary as LayoutFlagsChecker)
        val helper = (secondary as LayoutHelper)
        val boundsStart = helper.getParentStart()
        val boundsEnd = helper.getParentEnd()
        val childStart = helper.getChildStart(child)
        val childEnd = helper.getChildEnd(child)

        // Set the bounds of this view on the checker
        checker.startBounds = boundsStart
        checker.endBounds = boundsEnd
        checker.startPos = childStart
        checker.endPos = childEnd
        checker.flags = 24579
        return checker.matches()
    }

    /**
     * Returns null on an empty queue instead of waiting. Removing the last message also clears the
     * tail, so the next add takes the empty-queue branch.
     */
    @Synchronized
    fun poll(): PooledMessage? {
        val head = secondary as PooledMessage?
        if (head != null) {
            secondary = head.next
            if (secondary == null) {
                primary = null
            }
        }
        return head
    }

    /**
     * Returns, for each side, the smallest system-window inset among the applied insets and each
     * child's result. Example: top 48, children return 48 and 0, so top becomes 0. With no
     * children the applied values come back unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewPager = (primary as ViewPager)
        val appliedInsets = ViewCompat.onApplyWindowInsets(v, insets)
        // Children are not dispatched to when the insets are already consumed.
        if (appliedInsets.isConsumed()) {
            // Insets are already consumed, return them as they are
            return appliedInsets
        }
        val rect = secondary as Rect
        rect.left = appliedInsets.getSystemWindowInsetLeft()
        rect.top = appliedInsets.getSystemWindowInsetTop()
        rect.right = appliedInsets.getSystemWindowInsetRight()
        rect.bottom = appliedInsets.getSystemWindowInsetBottom()
        val count = viewPager.getChildCount()
        var i = 0
        while (i < count) {
            val childInsets =
                ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), appliedInsets)
            // Now we'll get the minimum inset for each side
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left)
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top)
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right)
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom)
            i++
        }

        // Now return a new set of WindowInsets
        return appliedInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Runs on success and on failure alike, so the source is always removed.
     */
    override fun onComplete(completedTask: Task<Any?>) {
        (primary as zaaa).b.remove(secondary as TaskCompletionSource<*>)
    }

    /**
     * Code 1 is passed through; every other code becomes 0.
     */
    override fun onFailure(errorCode: Int, errorMessage: String?) {
        (secondary as WebViewOutcomeReceiver<String?, JavaScriptExecutionException>).onError(
            JavaScriptExecutionException(
                if (errorCode == 1) 1 else 0,
                errorMessage
            )
        )
    }

    override fun onSuccess(val0: String?) {
        (secondary as WebViewOutcomeReceiver<String?, JavaScriptExecutionException>).onResult(val0)
    }

    @Throws(RemoteException::class, GoogleAuthException::class)
    override fun fromBinder(binder: IBinder): Any? {
        val bundle: Bundle = zze.zzb(binder)
            .zzd(secondary as String, (primary as Bundle)) // throws RemoteException
        zzl.d(bundle)
        val string = bundle.getString("Error")
        // A true result returns null; otherwise the "Error" string, possibly null, becomes the
        // exception message.
        if (bundle.getBoolean("booleanResult")) {
            return null
        }
        throw GoogleAuthException(string)
    }

    /**
     * Accessing the view builds it if needed; a view without a ViewGroup parent is left alone.
     */
    fun removeFromParent() {
        val splashScreenViewParent = getSplashScreenView().getParent()
        if (splashScreenViewParent is ViewGroup) {
            splashScreenViewParent.removeView(getSplashScreenView())
        }
    }

    /**
     * The builder goes back to the pool before the reference is dropped; both fields end up null,
     * so hasContent is false.
     */
    fun reset() {
        if (primary != null) {
            StringUtil.releaseBuilderVoid(primary as StringBuilder?)
            primary = null
        }
        secondary = null
    }

    @Throws(IOException::class)
    override fun read(inputStream: InputStream, i: Int) {
        // The one-element array is a mutable write offset shared with the caller.
        val index: IntArray = primary as IntArray
        try {
            inputStream.read((secondary as ByteArray), index[0], i)
            // Runs only after a read that did not throw; the stream is closed in every case.
            index[0] += i
        } finally {
            inputStream.close()
        }
    }

    /**
     * Blocks the calling thread on the network executor's result; exceptions from get propagate
     * out of then.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(input: Any?): Task<Void?> {
        val settingsController = primary as SettingsController
        val appSettingsData =
            (secondary as CrashlyticsWorkers).network.executor.submit(DispatchCallable(9, this))
                .get() as JSONObject?
        if (appSettingsData != null) {
            val settings: Settings = settingsController.c.parseSettingsJson(appSettingsData)
            // The cache is written before the current settings are set and the pending task is
            // completed.
            settingsController.e.writeCachedSettings(settings.expiresAtMillis, appSettingsData)
            SettingsController.b("Loaded settings: ", appSettingsData)
            val stableExistingId: String? = settingsController.b.f
            val prefs: SharedPreferences =
                CommonUtils.getSharedPrefs(settingsController.a)
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString("existing_instance_identifier", stableExistingId)
            editor.apply()
            settingsController.h.set(settings)
            (settingsController.i.get() as TaskCompletionSource<Settings>).trySetResult(settings)
        }
        return Tasks.forResult( /* result= */null)
    }

    override fun toString(): String {
        when (kind) {
            // Same text as getText, but the builder is not released, so appending can continue.
            21 -> {
                return if (primary != null) {
                    (primary as StringBuilder).toString()
                } else secondary as String? ?: ""
            }
            8 -> {
                // Example: "[ " plus nine entries of i, each followed by a space, then "] " and
                // the variable; with secondary null the loop is skipped.
                var arrayString = "[ "
                if (secondary as SolverVariable? != null) {
                    var i = 0
                    while (i < 9) {
                        arrayString = MapUtil.startBuilder(arrayString)
                            .append((secondary as SolverVariable).i[i]).append(" ")
                            .toString()
                        i++
                    }
                }
                arrayString = MapUtil.concatBuilder(arrayString, "] ").append(
                    secondary as SolverVariable?
                ).toString()
                return arrayString
            }
            else -> {
                return super.toString()
            }
        }
    }

}
