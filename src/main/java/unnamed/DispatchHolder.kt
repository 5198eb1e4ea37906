package unnamed

import android.graphics.Bitmap
import android.view.View

import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbkit.util.AvatarHelper
import com.melnofen.mobile.android.bbkit.util.AvatarLoadingListener
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import fj.F
import fj.F0
import fj.F2
import fj.F2Functions
import fj.P
import fj.P1
import fj.P2
import fj.Semigroup
import fj.control.Trampoline
import fj.data.Enumerator
import fj.data.List
import fj.data.Stream

import java.io.IOException


/**
 * Which members apply depends on tag; each constructor below sets the tag and fills the three
 * slots with the values that tag's methods cast them to. (The tags that reached only libraries'
 * internals, and that no project code named, were taken out: Guava's type variables and
 * MinMaxPriorityQueue, the Choreographer callback, the twilight location state, the curve point
 * arithmetic, the extended FAB sizes, the Play tasks and in-app update listeners, and the
 * functionaljava tree zips, intersperse and trampoline steps.)
 */
class DispatchHolder : ImageLoadingListener, F0<Any?> {

    /** Selects which of the behaviours below this instance carries out. */
    @JvmField
    var tag = 0
    @JvmField
    var firstSlot: Any? = null
    @JvmField
    var secondSlot: Any? = null
    @JvmField
    var thirdSlot: Any? = null

    constructor(tag: Int) {
        this.tag = tag
    }

    constructor(first: Any?, second: Any?, third: Any?, tag: Int) {
        this.tag = tag
        this.firstSlot = first
        this.secondSlot = second
        this.thirdSlot = third
    }

    /**
     * Stores the arguments rotated: first goes to thirdSlot, second to firstSlot and third to
     * secondSlot; swapped is not read.
     */
    constructor(first: Any?, second: Any?, third: Any?, tag: Int, swapped: Boolean) {
        this.tag = tag
        this.thirdSlot = first
        this.firstSlot = second
        this.secondSlot = third
    }

    constructor(store: FileStore) {
        this.tag = 1
        this.secondSlot = null
        this.thirdSlot = null
        this.firstSlot = store
    }

    /**
     * Tag 6 holds three 10-element LongArrays, a point of the curve point arithmetic; the methods
     * that read them were taken out with it (see the class comment), so nothing reads a tag 6 holder.
     */
    constructor() : this(LongArray(10), LongArray(10), LongArray(10), 6)

    /**
     * Copies each array so the new holder never shares storage with holder.
     */
    constructor(holder: DispatchHolder) {
        this.tag = 6
        this.firstSlot = (holder.firstSlot as LongArray).copyOf(10)
        this.secondSlot = (holder.secondSlot as LongArray).copyOf(10)
        this.thirdSlot = (holder.thirdSlot as LongArray).copyOf(10)
    }

    constructor(first: Any?) {
        this.tag = 12
        this.firstSlot = first
    }

    override fun f(): Any? {
        when (tag) {
            13 -> {
                val f = this.firstSlot as List<Any?>
                val e = this.secondSlot
                val f2 = this.thirdSlot as F2<Any?, Any?, Any?>
                // The fold runs inside Trampoline so long lists do not grow the call stack; an
                // empty list yields e directly.
                return if (f.isEmpty) Trampoline.pure(e)
                else f.tail().foldRightC(f2, e).map(F2Functions.f(f2, f.head()))
            }
            16 -> return (this.secondSlot as F2<Any?, Any?, Any?>).f(
                (this.firstSlot as P1<Any?>)._1(),
                (this.thirdSlot as P1<Any?>)._1())
            17 -> return (this.firstSlot as Semigroup<Any?>).sum((this.secondSlot as P1<Any?>)._1(),
                (this.thirdSlot as P1<Any?>)._1())
            18 -> return (((this.firstSlot as Stream<Any?>).tail()._1() as Stream<Any?>).foldRight(
                this.secondSlot as F<Any?, F<P1<Any?>, Any?>>,
                this.thirdSlot))
            19 -> return (((this.firstSlot as P2<Any?, Any?>)._2() as Stream<Any?>).tail()._1() as Stream<Any?>).replace(
                this.secondSlot as F<Any?, Boolean>,
                this.thirdSlot)
            20 -> {
                val enumerator = this.firstSlot as Enumerator<Any?>
                val successor = enumerator.successor(this.secondSlot)
                // The stream ends when the enumerator has no successor.
                return if (successor.isSome()) Stream.fromFunction(enumerator,
                    this.thirdSlot as F<Any?, Any?>,
                    successor.some()) else Stream.nil<Any?>()
            }
            22 -> return Trampoline.pure((this.firstSlot as F2<Any?, Any?, Any?>).f(
                this.secondSlot, this.thirdSlot))
            23 -> return (this.firstSlot as Trampoline<Any?>).zipWith(
                this.secondSlot as Trampoline<Any?>,
                this.thirdSlot as F2<Any?, Any?, Any?>)
            else -> throw UnsupportedOperationException("tag $tag")
        }
    }

    override fun onLoadingCancelled(str: String?, view: View?) {
        val avatarHelper = this.thirdSlot as AvatarHelper
        avatarHelper.nonViewAware = null
        Logr.debug("AvatarHelper", "load image cancelled. url=$str")
        val bbKitAvatarView = this.firstSlot as BbKitAvatarView
        // When shouldUpdateView reports true, the listener is not called.
        if (AvatarHelper.shouldUpdateView(avatarHelper, str, bbKitAvatarView)) {
            return
        }
        (this.secondSlot as AvatarLoadingListener).onLoadingCancelled(str, bbKitAvatarView)
    }

    override fun onLoadingComplete(str: String?, view: View?, bitmap: Bitmap?) {
        val avatarHelper = this.thirdSlot as AvatarHelper
        avatarHelper.nonViewAware = null
        AvatarDownloadFailedCache.removeFailure(str)
        Logr.debug("AvatarHelper", "load image complete. url=$str")
        val bbKitAvatarView = this.firstSlot as BbKitAvatarView
        if (AvatarHelper.shouldUpdateView(avatarHelper, str, bbKitAvatarView)) {
            return
        }
        (this.secondSlot as AvatarLoadingListener).onLoadingComplete(str, bbKitAvatarView, bitmap)
    }

    override fun onLoadingFailed(str: String?, view: View?, failReason: FailReason) {
        val bbKitAvatarView = this.firstSlot as BbKitAvatarView
        val avatarHelper = this.thirdSlot as AvatarHelper
        avatarHelper.nonViewAware = null
        // A null url is not recorded. A url already in the cache keeps its first failure time,
        // stored as hex milliseconds.
        if (str == null) {
            val cache = AvatarDownloadFailedCache.cache
        } else if (AvatarDownloadFailedCache.cache.get(str) == null) {
            AvatarDownloadFailedCache.cache.put(str, java.lang.Long.toHexString(System.currentTimeMillis()))
            Logr.debug("AvatarDownloadFailedCache", "put: $str")
        }
        Logr.debug("AvatarHelper", "load image failed. url=$str")
        if (AvatarHelper.shouldUpdateView(avatarHelper, str, bbKitAvatarView)) {
            return
        }
        (this.secondSlot as AvatarLoadingListener).onLoadingFailed(str, bbKitAvatarView,
            failReason)
    }

    override fun onLoadingStarted(str: String?, view: View?) {
        Logr.debug("AvatarHelper", "load image started. url=$str")
        val avatarHelper = this.thirdSlot as AvatarHelper
        val bbKitAvatarView = this.firstSlot as BbKitAvatarView
        if (AvatarHelper.shouldUpdateView(avatarHelper, str, bbKitAvatarView)) {
            return
        }
        (this.secondSlot as AvatarLoadingListener).onLoadingStarted(str, bbKitAvatarView)
    }

    companion object {
        @JvmField
        var sharedInstance: DispatchHolder? = null

        @JvmField
        val fiveHolder = MultiComparator(5)

        @JvmStatic
        fun parentIndex(index: Int): Int {
            // Example: (7 - 1) / 2 = 3; index 0 also yields 0, because integer division truncates
            // -1 / 2 to 0.
            return (index - 1) / 2
        }

        /**
         * Creates an empty marker file carrying the App Quality Sessions id among the files
         * of the given session.
         *
         * @param store FileStore instance to write.
         * @param previousSessionId id of the session whose files receive the marker.
         * @param sessionId App Quality Sessions id written into the marker's name.
         */
        @JvmStatic
        fun persistSessionId(store: FileStore, previousSessionId: String?, sessionId: String?) {
            // Does nothing if either id is null. An IOException is only logged, so a failed marker
            // never reaches the caller.
            if (previousSessionId != null && sessionId != null) {
                try {
                    val markerFile = store.getSessionFile(previousSessionId, "aqs.$sessionId")
                    markerFile.createNewFile()
                } catch (e: IOException) {
                    Logger.getLogger()
                        .w("Failed to persist App Quality Sessions session id.", e)
                }

            }
        }
    }
}
