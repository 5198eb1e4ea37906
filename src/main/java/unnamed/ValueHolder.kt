/*
 * Packs several unrelated helpers into one class; each group of methods reads kind and the two
 * untyped slots, primary and secondary, in its own way. appendChar, appendString, getText, reset
 * and toString build text lazily: a lone String sits in secondary, and once a second piece arrives
 * the text moves to a pooled StringBuilder in primary. add and poll form a synchronized singly
 * linked queue of PooledMessage, with the head in secondary and the tail in primary. call
 * dispatches login and launch callbacks by kind, getBackendFactory caches a name-to-class map in
 * primary, and onApplyWindowInsets keeps a ViewPager in primary and a scratch Rect in secondary.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.melnofen.android.bblogin.util.PerformanceLogger
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.google.android.datatransport.runtime.backends.BackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.crypto.tink.util.Bytes
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ExecutorService
import org.jsoup.internal.StringUtil
import rx.functions.Action1

/**
 * Each interface method assumes the constructor for its kind stored matching types in primary and
 * secondary; calling it on another kind fails with a ClassCastException. (The Functional Java
 * thunks, splash screen, view bounds, module install, task, JavaScript callback, auth binder, queue
 * file, settings and solver cases reached only those libraries' internals, and no project code
 * created them: they were taken out.)
 */
class ValueHolder : Action1<Any?>,
    OnApplyWindowInsetsListener, BytesPair2 {

    // selects which of the behaviours below this instance provides
    val kind: Int
    /**
     * Holds the StringBuilder, the queue tail, the cached provider map, the ViewPager or the first
     * Bytes, depending on which methods this instance is used with.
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
        // b only selects this overload apart from the three-argument one with the same parameter
        // types.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }


    /**
     * Kind 25: priv goes to primary and is returned by getFirstBytes, while pub goes to secondary
     * and is returned by getSecondBytes.
     */
    constructor(pub: ByteArray, priv: ByteArray) : this(25, Bytes.copyFrom(priv), Bytes.copyFrom(pub))

    constructor(promises: ExecutorService) : this(
        14, ArrayMap<Any, Any>(), promises
    )

    /**
     * Kind 5: primary starts null, so the first getBackendFactory call builds its map from this
     * context.
     */
    constructor(context: Context) : this(5, null, context)

    /**
     * Kind 24: the Rect is scratch space that every onApplyWindowInsets call reuses.
     */
    constructor(viewPager: ViewPager) : this(24, viewPager, Rect())


    /**
     * The text passes through three states: empty (both slots null), one String in secondary, or a
     * builder in primary. For example, 'a' sets secondary to "a"; then 'b' borrows a builder,
     * copies "a", clears secondary and appends, giving "ab". Single-piece text therefore never
     * borrows a builder.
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
            // Clearing secondary keeps the text in only one slot, which getText relies on when it
            // overwrites secondary.
            secondary = null
            (primary as StringBuilder).append(c)
        } else {
            // start with a String
            secondary = c.toString()
        }
    }

    /**
     * Works like appendChar. A null e on an empty holder leaves both slots null, while a null e
     * appended to a builder adds the four characters "null".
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
     * Links receiver after the current tail and makes it the new tail. On an empty queue both
     * slots point at receiver. notifyAll then wakes threads waiting on this object's monitor.
     */
    @Synchronized
    fun add(receiver: PooledMessage) {

        if (primary != null) {
            (primary as PooledMessage).next = receiver
            primary = receiver
        } else if (secondary != null) {
            // poll clears primary whenever it empties the head, so a head without a tail means the
            // two slots disagree.
            throw IllegalStateException("Head present, but no tail")
        } else {
            primary = receiver
            secondary = primary;
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Kind 2 logs when outcome is an error but passes the file to the presenter either way. Every
     * other kind reports a failed institution search to the login view, using secondary as the
     * query text.
     */
    override fun call(outcome: Any?) {
        when (kind) {
            2 -> {
                // A null outcome means no error. A non-null value that is not an Exception makes
                // this cast throw.
                val error = outcome as Exception?
                if (error != null) {
                    Logr.error(
                        "s42", "Copy certification file to storage failed , " +
                                "all of the network connection will down in this app "
                    )
                }
                (primary as LaunchPresenter).handleCertificateFile(secondary as File)
            }
            else -> {
                val error = outcome as Exception?
                ((primary as LoginPresenter).getViewer() as LoginView)
                    .onInstitutionSearchFailed(secondary as CharSequence?, error)
                // Search timing ends only after the view has been told of the failure.
                PerformanceLogger.institutionSearchEnd()
            }
        }


    }

    /**
     * On the first call, reads the meta-data of the TransportBackendDiscovery service and maps
     * each backend name to a factory class name. For example, key "backend:a.b.Factory" with value
     * "cct, x" maps both cct and x to a.b.Factory. It then instantiates the class registered for
     * backendName through its no-argument constructor.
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
            // Every failure above leaves metadata null and leads to an empty map rather than an
            // exception.
            val backendProviders: Map<String, String>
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
                    if (rawClass is String && key.startsWith("backend:")) {
                        val splits = rawClass.split(",")
                        for (split in splits) {
                            // Trimming every character up to a space removes surrounding
                            // whitespace and control characters.
                            val trimmedSplit = split.trim { it <= ' ' }
                            // Skips the empty pieces that come from values such as "a,,b" or a
                            // trailing comma.
                            if (!trimmedSplit.isEmpty()) {
                                // When two keys list the same name, the key visited last wins.
                                providers[trimmedSplit] =
                                    key.substring("backend:".length)
                            }
                        }
                    }
                }
                backendProviders = providers
            }
            // The map is cached even when empty, so the package manager is queried at most once
            // per holder.
            primary = backendProviders
        }
        // A name missing from the map returns null without any reflection.
        val className = (primary as Map<String?, String>)[backendName] ?: return null
        try {
            // asSubclass throws ClassCastException for a class that is not a BackendFactory, and
            // no catch below handles it.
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
        // Each caught reflection failure is logged and then produces null.
        return null
    }

    override fun getFirstBytes(): Bytes {
        return primary as Bytes
    }

    val longZeroA: Long
        get() = 0L

    val longZeroB: Long
        get() = 0L

    /**
     * Turns the builder into a String, stores it in secondary and returns the builder to the pool,
     * so repeat calls give the cached String. After appending "a" and "b", this returns "ab" and
     * leaves primary null. An empty holder returns "".
     */
    fun getText(): String {
        if (primary != null) {
            secondary = (primary as StringBuilder).toString()
            // The released builder must not be used again, which is why primary is cleared right
            // after.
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
     * appendString("") makes this true, because secondary then holds an empty but non-null String.
     */
    fun hasContent(): Boolean {
        return primary != null || secondary != null
    }

    /**
     * Removes and returns the head, or returns null at once when the queue is empty. Clearing the
     * tail when the last element leaves stops add from linking onto a removed message.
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

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewPager = (primary as ViewPager)
        // The ViewPager applies its own handling first. Only insets it leaves unconsumed are
        // shared with its children.
        val appliedInsets = ViewCompat.onApplyWindowInsets(v, insets)
        if (appliedInsets.isConsumed()) {
            // Insets are already consumed, return them as they are
            return appliedInsets
        }
        // The Rect starts at the pager's insets and is then narrowed to the smallest value per
        // side.
        val rect = secondary as Rect
        rect.left = appliedInsets.getSystemWindowInsetLeft()
        rect.top = appliedInsets.getSystemWindowInsetTop()
        rect.right = appliedInsets.getSystemWindowInsetRight()
        rect.bottom = appliedInsets.getSystemWindowInsetBottom()
        val count = viewPager.getChildCount()
        var i = 0
        // Each child receives the same appliedInsets, not what the previous child returned. For
        // example, a top inset of 48 with children returning 0 and 48 gives 0.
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
     * Returns any borrowed builder to the pool and empties both slots, so the holder can
     * accumulate new text.
     */
    fun reset() {
        if (primary != null) {
            StringUtil.releaseBuilderVoid(primary as StringBuilder)
            primary = null
        }
        secondary = null
    }

    /**
     * For kind 21, returns the accumulated text without releasing the builder, unlike getText.
     * Every other kind uses Object's default string.
     */
    override fun toString(): String {
        when (kind) {
            21 -> {
                return if (primary != null) {
                    (primary as StringBuilder).toString()
                } else secondary as String? ?: ""
            }
            else -> {
                return super.toString()
            }
        }
    }

}
