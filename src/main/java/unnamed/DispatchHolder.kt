package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.location.LocationManager
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup

import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbkit.util.AvatarHelper
import com.melnofen.mobile.android.bbkit.util.AvatarLoadingListener
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView
import com.google.android.gms.internal.tasks.zza
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.tryOffer
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.collect.MinMaxPriorityQueue
import com.google.common.collect.Ordering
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
import fj.data.Tree

import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Objects

import kotlinx.coroutines.channels.ProducerScope

/**
 * Which members apply depends on tag; each constructor below sets the tag and fills the three
 * slots with the values that tag's methods cast them to.
 */
class DispatchHolder : OnSuccessListener<Any?>, ImageLoadingListener, FabSize, F0<Any?>,
    OnCompleteListener<Any?> {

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

    constructor(context: Context, locationManager: LocationManager) {
        this.tag = 25
        this.thirdSlot = LocationState()
        this.firstSlot = context
        this.secondSlot = locationManager
    }

    /**
     * Tag 6 holds three 10-element LongArrays, the shape encodePoint and combine expect.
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

    /**
     * this() must run first, because combine writes into the three arrays it creates.
     */
    constructor(ctx: PartialPoint) : this() {
        combine(ctx, this)
    }

    constructor(first: Any?) {
        this.tag = 12
        this.firstSlot = first
    }

    /**
     * The frame callback is bound to this holder, so it can reach the dispatcher and Choreographer
     * stored here.
     */
    constructor(dispatcher: AnimationCallbackDispatcher) {
        this.tag = 2
        this.firstSlot = dispatcher
        this.secondSlot = Choreographer.getInstance()
        this.thirdSlot = ChoreographerFrameCallback(this)
    }

    /**
     * Primitive bounds are rejected, and bounds are copied into an ImmutableList so later changes
     * to the array do not reach this holder.
     */
    constructor(genericDeclaration: GenericDeclaration, name: String, bounds: Array<Type>) {
        this.tag = 0
        TypeUtils.checkNoPrimitives(bounds, "bound for type variable")
        this.firstSlot = Preconditions.checkNotNull(genericDeclaration)
        this.secondSlot = Preconditions.checkNotNull(name)
        this.thirdSlot = ImmutableList.copyOf(bounds)
    }

    constructor(queue: MinMaxPriorityQueue<Any?>, ordering: Ordering<Any?>) {
        this.tag = 14
        this.thirdSlot = queue
        this.firstSlot = ordering
    }

    /**
     * Moves element up by grandparent steps while it orders before the grandparent, and returns
     * its final index; indices 0 to 2 have no grandparent. Example: index 7 has parent 3 and
     * grandparent 1.
     */
    fun siftUp(index: Int, element: Any?): Int {
        var current = index
        val queue = this.thirdSlot as MinMaxPriorityQueue<Any?>
        while (current > 2) {
            val grandparentIndex = parentIndex(parentIndex(current))
            val grandparent = queue.elementData(grandparentIndex)
            if ((this.firstSlot as Ordering<Any?>).compare(grandparent, element) <= 0) {
                break
            }
            queue.queue[current] = grandparent
            current = grandparentIndex
        }
        queue.queue[current] = element
        return current
    }

    /**
     * Places element one level below index's parent or uncle if either orders before it, and
     * returns where element ended up; index 0 has no parent and is written as is.
     */
    fun siftDown(index: Int, element: Any?): Int {
        val ordering = this.firstSlot as Ordering<Any?>
        val queue = this.thirdSlot as MinMaxPriorityQueue<Any?>
        if (index == 0) {
            queue.queue[0] = element
            return 0
        }
        var target = parentIndex(index)
        var targetElement: Any? = queue.elementData(target)
        // The uncle is only considered when it is not target itself and has no children. Example:
        // index 3 has parent 1 and uncle 2, while index 5 has parent 2, which is already the
        // grandparent's right child.
        if (target != 0) {
            // The parent's sibling may hold a smaller element than the parent.
            val uncleIndex = parentIndex(target) * 2 + 2
            if (uncleIndex != target && uncleIndex * 2 + 1 >= queue.size) {
                val uncleElement = queue.elementData(uncleIndex)
                if (ordering.compare(uncleElement, targetElement) < 0) {
                    target = uncleIndex
                    targetElement = uncleElement
                }
            }
        }
        if (ordering.compare(targetElement, element) < 0) {
            queue.queue[index] = targetElement
            queue.queue[target] = element
            return target
        }
        queue.queue[index] = element
        return index
    }

    /**
     * 0 means no original size was recorded, so that side falls back to -2 (WRAP_CONTENT).
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val extendedFloatingActionButton = this.thirdSlot as ExtendedFloatingActionButton
        val layoutWidth = if (extendedFloatingActionButton.originalWidth != 0) extendedFloatingActionButton.originalWidth else -2
        val layoutHeight = if (extendedFloatingActionButton.originalHeight != 0) extendedFloatingActionButton.originalHeight else -2
        return ViewGroup.LayoutParams(layoutWidth, layoutHeight)
    }

    /**
     * Returns the index of the smallest of up to length entries starting at index, or -1 when
     * index is past the end. Example: size 10, index 7, length 4 gives limit min(7, 6) + 4 = 10,
     * so only 8 and 9 are compared against 7.
     */
    fun findMinIndex(index: Int, length: Int): Int {
        var minIndex = index
        val queue = this.thirdSlot as MinMaxPriorityQueue<Any?>
        if (index >= queue.size) {
            return -1
        }
        // index 0 is rejected here.
        Preconditions.checkState(index > 0)
        for (candidate in index + 1 until Math.min(index, queue.size - length) + length) {
            if ((this.firstSlot as Ordering<Any?>).compare(queue.elementData(candidate), queue.elementData(minIndex)) < 0) {
                minIndex = candidate
            }
        }
        return minIndex
    }

    override fun equals(obj: Any?): Boolean {
        return when (this.tag) {
            0 -> {
                val genericDeclaration = this.firstSlot as GenericDeclaration
                val typeVariable = this.secondSlot as String
                // In proxy-only mode, only proxies backed by MethodDispatchHandler can be equal,
                // and their bounds must match too; otherwise any TypeVariable with the same name
                // and declaration is equal, whatever its bounds.
                if (TypeVariableEquality.proxyOnly) {
                    if (obj != null && Proxy.isProxyClass(obj.javaClass) && Proxy.getInvocationHandler(obj) is MethodDispatchHandler) {
                        val other = (Proxy.getInvocationHandler(obj) as MethodDispatchHandler).holder
                        typeVariable == other.secondSlot as String && genericDeclaration == other.firstSlot as GenericDeclaration && this.thirdSlot as ImmutableList<*> == other.thirdSlot as ImmutableList<*>
                    } else {
                        false
                    }
                } else if (obj !is TypeVariable<*>) {
                    false
                } else {
                    typeVariable == obj.name && genericDeclaration == obj.genericDeclaration
                }
            }
            else -> return super.equals(obj)
        }
    }

    override fun f(): Any? {
        when (tag) {
            10 -> {
                val zipWithM = this.firstSlot as TreePairFunction
                val zipStream = this.secondSlot as Tree<Any?>
                val zipEquals = this.thirdSlot as Tree<Any?>
                return F2Functions.streamM(zipWithM).f(zipStream.subForest()._1(),
                    zipEquals.subForest()._1())
            }
            11 -> {
                val zipWithM = this.firstSlot as TreePairFunction
                val zipStream = this.secondSlot as Tree<Any?>
                val zipEquals = this.thirdSlot as Tree<Any?>
                return F2Functions.zipStreamM(zipWithM).f(zipStream.subForest()._1(),
                    zipEquals.subForest()._1())
            }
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
            // Emits head, then the next element, then defers the rest with the separator as the
            // next head. When nothing remains, head is dropped, so no separator trails the last
            // element.
            21 -> {
                val func = this.firstSlot as IntersperseTail
                val head = this.secondSlot
                var streamFrom = (this.thirdSlot as Stream<Any?>).tail()._1() as Stream<Any?>
                if (!streamFrom.isEmpty) {
                    val next = streamFrom.head()
                    streamFrom =
                        Stream.cons(head, P.p(Stream.cons(next, DispatchHolder(func, func.separator, streamFrom, 21) as F0<Stream<Any?>>)))
                }
                return streamFrom
            }
            22 -> return Trampoline.pure((this.firstSlot as F2<Any?, Any?, Any?>).f(
                this.secondSlot, this.thirdSlot))
            23 -> return (this.firstSlot as Trampoline<Any?>).zipWith(
                this.secondSlot as Trampoline<Any?>,
                this.thirdSlot as F2<Any?, Any?, Any?>)
            else -> return ((this.firstSlot as ContinuedTrampoline).continuation.f(this.secondSlot) as Trampoline<Any?>)
                .bind(this.thirdSlot as F<Any?, Trampoline<Any?>>)
        }
    }

    /**
     * -1 (MATCH_PARENT) takes the parent's height, 0 or -2 (WRAP_CONTENT) the view's measured
     * height, and any other value is used as is.
     */
    override fun getHeight(): Int {
        val extendedFloatingActionButton = this.thirdSlot as ExtendedFloatingActionButton
        if (extendedFloatingActionButton.originalHeight == -1) {
            return (this.firstSlot as ParentSize).getHeight()
        }
        return if (extendedFloatingActionButton.originalHeight == 0 || extendedFloatingActionButton.originalHeight == -2) {
            (this.secondSlot as WrapContentSize).view.getMeasuredHeight()
        } else extendedFloatingActionButton.originalHeight
    }

    override fun getPaddingEnd(): Int {
        return (this.thirdSlot as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    override fun getPaddingStart(): Int {
        return (this.thirdSlot as ExtendedFloatingActionButton).extendedPaddingStart
    }

    /**
     * Same rules as getHeight, applied to width.
     */
    override fun getWidth(): Int {
        val extendedFloatingActionButton = this.thirdSlot as ExtendedFloatingActionButton
        if (extendedFloatingActionButton.originalWidth == -1) {
            return (this.firstSlot as ParentSize).getWidth()
        }
        return if (extendedFloatingActionButton.originalWidth == 0 || extendedFloatingActionButton.originalWidth == -2) {
            (this.secondSlot as WrapContentSize).getWidth()
        } else extendedFloatingActionButton.originalWidth
    }

    /**
     * Only the declaration and name are hashed, so type variables that differ only in bounds share
     * a hash, in line with the non-proxy branch of equals.
     */
    override fun hashCode(): Int {
        return when (this.tag) {
            0 -> (this.firstSlot as GenericDeclaration).hashCode() xor (this.secondSlot as String).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Encodes this point as 32 bytes: the affine y coordinate, with the low bit of
     * the affine x coordinate stored in the top bit of the last byte.
     */
    fun encodePoint(): ByteArray {
        val tmpX = LongArray(10)
        val tmpY = LongArray(10)
        val inv = LongArray(10)
        // One inversion of z serves both coordinates: x = X/z and y = Y/z.
        FieldMath.invert(inv, this.thirdSlot as LongArray)
        FieldMath.mult(tmpX, this.firstSlot as LongArray, inv)
        FieldMath.mult(tmpY, this.secondSlot as LongArray, inv)
        val s = FieldMath.contract(tmpY)
        // (x and 1) shl 7 moves x's low bit into bit 7 of the last byte.
        s[31] =
            (s[31].toInt() xor (FieldMath.contract(tmpX)[0].toInt() and 1 shl 7).toByte().toInt()).toByte()
        return s
    }

    override fun onComplete(task: Task<Any?>) {
        (this.firstSlot as zza).removeCallbacksAndMessages(null)
        val taskCompletionSource = this.secondSlot as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // The trySet calls leave a result that was already set untouched instead of throwing.
            taskCompletionSource.trySetResult(task.result)
        } else if (task.isCanceled) {
            (this.thirdSlot as CancellationHandle).taskSource.cancel(null)
        } else {
            val exception = task.exception
            Objects.requireNonNull(exception)
            taskCompletionSource.trySetException(exception!!)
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
        AvatarDownloadFailedCache.remove(str)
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
        } else if (!AvatarDownloadFailedCache.contains(str)) {
            AvatarDownloadFailedCache.cache.put(str, java.lang.Long.toHexString(System.currentTimeMillis()))
            Logr.debug("AvatarDownloadFailedCache", "put: $str")
        }
        Logr.debug("AvatarHelper", "load image failed. url=$str")
        if (AvatarHelper.shouldUpdateView(avatarHelper, str, bbKitAvatarView)) {
            return
        }
        (this.secondSlot as AvatarLoadingListener).onLoadingFailed(str, bbKitAvatarView,
            failReason.cause)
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

    override fun onSuccess(obj: Any?) {
        val appUpdateInfo = obj as AppUpdateInfo
        val appUpdateManager = this.secondSlot as AppUpdateManager
        val sendChannel = this.firstSlot as ProducerScope<AppUpdateResult>
        when (appUpdateInfo.updateAvailability()) {
            0 -> {
                // Availability 0 closes the channel with an error and sends no result.
                sendChannel.close(InstallException(-2))
                return
            }
            1 -> {
                sendChannel.tryOffer(AppUpdateResult.NotAvailable)
                sendChannel.close()
                return
            }
            2, 3 -> {
                // Install status 11 reports Downloaded and closes the channel. Otherwise the
                // listener is registered and the channel is left open after Available.
                if (appUpdateInfo.installStatus() == 11) {
                    sendChannel.tryOffer(AppUpdateResult.Downloaded(appUpdateManager))
                    sendChannel.close()
                } else {
                    appUpdateManager.registerListener(this.thirdSlot as UpdateStateListener)
                    sendChannel.tryOffer(AppUpdateResult.Available(appUpdateManager, appUpdateInfo))
                }
                return
            }
            else -> return
        }
    }

    override fun toString(): String {
        when (this.tag) {
            0 -> return this.secondSlot as String
            else -> return super.toString()
        }
    }

    /**
     * Any other availability value sends nothing and leaves the channel open.
     */
    companion object {
        @JvmField
        var sharedInstance: DispatchHolder? = null

        @JvmField
        val zeroHolder = SwitchDispatcher(0)

        @JvmField
        val fiveHolder = MultiComparator(5)

        /** Writes the coordinates of [ctx] into [output] as x·t, y·z and z·t. */
        @JvmStatic
        fun combine(ctx: PartialPoint, output: DispatchHolder) {
            // output must already hold three 10-element arrays, as the no-argument constructor
            // provides.
            val outY2: LongArray = ctx.point.firstSlot as LongArray
            val outY1: LongArray = ctx.point.secondSlot as LongArray
            FieldMath.mult(output.firstSlot as LongArray, outY2, ctx.t)
            FieldMath.mult(output.secondSlot as LongArray, outY1, ctx.point.thirdSlot as LongArray)
            FieldMath.mult(output.thirdSlot as LongArray, ctx.point.thirdSlot as LongArray, ctx.t)
        }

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
