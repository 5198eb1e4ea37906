/*
 * Stands in for many small callbacks behind one class: Functional Java functions of zero to eight
 * arguments, a text index finder, an Rx error action, a flag lookup and an avatar loading
 * listener. The companion holds one shared instance per kind from 0 to 24, and those instances
 * carry no other state. Only the helper constructor fills the avatar fields. Without a helper, the
 * listener methods act on the view the loader passes in.
 */
package unnamed

import android.view.View
import com.nostra13.universalimageloader.core.assist.FailReason
import android.graphics.Bitmap

import androidx.core.flagging.AconfigPackageCompat
import androidx.core.text.TextDirectionHeuristicsCompat

import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbkit.util.AvatarHelper
import com.melnofen.mobile.android.bbkit.util.AvatarLoadingListener
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView

import fj.Equal
import fj.F
import fj.F0
import fj.F3
import fj.F4
import fj.F5
import fj.F6
import fj.F7
import fj.F8
import fj.P1
import fj.P3
import fj.Unit
import fj.data.Stream
import fj.data.Tree
import fj.data.TreeZipper
import fj.data.Validation
import fj.data.Zipper
import fj.data.vector.V

import rx.functions.Action1

/**
 * Every interface method picks its behaviour by kind; a kind that a method does not list falls to
 * its else branch. (The protobuf message-info lookup reached only Play services' internals, and no
 * project code used it: it was taken out.)
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(@JvmField val kind: Int) : F0<Any?>, F3<Any?, Any?, Any?, Any?>, IndexFinder, F4<Any?, Any?, Any?, Any?, Any?>, F5<Any?, Any?, Any?, Any?, Any?, Any?>, F6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, F7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>, F8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>, AconfigPackageCompat, Action1<Any?>, AvatarLoadingListener {
    // Kind 4 built with a helper: the image loading of one avatar (AvatarHelper.setAvatar). A
    // loaded image goes into the avatar view, a failure is remembered so the view shows the
    // initials instead, and the helper's listener hears of each event; a result for a url the view
    // no longer expects is dropped.
    private var helper: AvatarHelper? = null
    /**
     * Set only by the helper constructor. When helper is non-null this view must be non-null too,
     * because the complete and failed callbacks dereference it with !!.
     */
    private var avatarView: BbKitAvatarView? = null
    private var avatarListener: AvatarLoadingListener? = null

    /**
     * Builds the avatar-listener form. The companion instances use the primary constructor and
     * keep all three avatar fields null.
     */
    constructor(helper: AvatarHelper?, view: BbKitAvatarView?, listener: AvatarLoadingListener?, kind: Int, flag: Boolean) : this(kind) {
        this.helper = helper
        this.avatarView = view
        this.avatarListener = listener
    }

    /**
     * Kind 4 pairs two streams element by element through the curried function v3. Kind 7 folds
     * stream v3 from the right, starting at v2 and passing the accumulator lazily. Kind 13 builds
     * a three-element vector. Any unlisted kind builds a zipper focused on v2, with v1 on the left
     * and v3 on the right.
     */
    override fun f(v1: Any?, v2: Any?, v3: Any?): Any? {
        return when (kind) {
            4 -> (v1 as Stream<Any?>).zipWith(v2 as Stream<Any?>, v3 as F<Any?, F<Any?, Any?>>)
            7 -> (v3 as Stream<Any?>).foldRight(v1 as F<Any?, F<P1<Any?>, Any?>>, v2)
            13 -> V.v(v1, v2, v3)
            22 -> {
                // the field is read only so that Validation gets initialised
                Validation.parseByte
                Unit.unit()
            }
            else -> Zipper.zipper(v1 as Stream<Any?>, v2, v3 as Stream<Any?>)
        }
    }

    /**
     * Kinds 0, 1, 2, 10 and 11 return Equal instances for sequences, sets, streams, trees and tree
     * maps whose elements compare with anyEqual, that is, with equals. Kinds 3 and 6 return the
     * empty stream.
     */
    override fun f(): Any? {
        return when (kind) {
            0 -> {
                Equal.seqEqual(Equal.anyEqual<Any?>())
            }
            1 -> Equal.setEqual(Equal.anyEqual<Any?>())
            2 -> Equal.streamEqual(Equal.anyEqual<Any?>())
            3 -> Stream.nil<Any?>()
            5 -> EmptyStream()
            6 -> Stream.nil<Any?>()
            10 -> Equal.treeEqual(Equal.anyEqual<Any?>())
            11 -> Equal.treeMapEqual(Equal.anyEqual<Any?>(), Equal.anyEqual<Any?>())
            else -> {
                Validation.parseByte
                Equal.validationEqual(Equal.anyEqual<Any?>(), Equal.anyEqual<Any?>())
            }
        }
    }

    override fun f(v1: Any?, v2: Any?, v3: Any?, v4: Any?): Any? {
        return when (kind) {
            // Rebuilds a tree zipper from the focus tree, its left and right sibling streams and
            // the stream of parent triples.
            12 -> TreeZipper.treeZipper(v1 as Tree<Any?>, v2 as Stream<Tree<Any?>>, v3 as Stream<Tree<Any?>>, v4 as Stream<P3<Stream<Tree<Any?>>, Any?, Stream<Tree<Any?>>>>)
            14 -> V.v(v1, v2, v3, v4)
            else -> {
                Validation.parseByte
                Unit.unit()
            }
        }
    }

    override fun f(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?): Any? {
        return when (kind) {
            15 -> V.v(v1, v2, v3, v4, v5)
            else -> {
                Validation.parseByte
                Unit.unit()
            }
        }
    }

    /**
     * The six-, seven- and eight-argument forms ignore both kind and arguments and return fj's
     * unit.
     */
    override fun f(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?): Any? {
        Validation.parseByte
        return Unit.unit()
    }

    override fun f(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?): Any? {
        Validation.parseByte
        return Unit.unit()
    }

    override fun f(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?, v8: Any?): Any? {
        Validation.parseByte
        return Unit.unit()
    }

    /**
     * Scans count characters from start, so start + count must not pass sequence.length. The
     * result is 0 for right-to-left, 1 for left-to-right and 2 when no deciding character is
     * found. Kind 8 returns 0 as soon as any strong right-to-left character appears, and otherwise
     * 1 if a left-to-right one was seen: for "ab" followed by a Hebrew letter, the third character
     * returns 0.
     */
    override fun indexIn(sequence: CharSequence, start: Int, count: Int): Int {
        return when (kind) {
            8 -> {
                var sawLtr = false
                for (index in start until count + start) {
                    val directionality = Character.getDirectionality(sequence[index]).toInt()
                    // the field is read only so that TextDirectionHeuristicsCompat gets initialised
                    TextDirectionHeuristicsCompat.LTR
                    when (directionality) {
                        0 -> sawLtr = true
                        1, 2 -> return 0
                    }
                }
                if (sawLtr) 1 else 2
            }
            else -> {
                // Any other kind lets the first deciding character win. LEFT_TO_RIGHT (0) and the
                // LRE/LRO codes (14, 15) give 1. RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC (1, 2) and
                // RLE/RLO (16, 17) give 0. The loop stops once result leaves 2: for a space then a
                // Hebrew letter, the space keeps 2 and the letter ends the scan with 0.
                var result = 2
                var index = start
                while (index < count + start && result == 2) {
                    val directionality = Character.getDirectionality(sequence[index]).toInt()
                    TextDirectionHeuristicsCompat.LTR
                    when (directionality) {
                        0 -> result = 1
                        1, 2 -> result = 0
                        14, 15 -> result = 1
                        16, 17 -> result = 0
                        else -> result = 2
                    }
                    index++
                }
                result
            }
        }
    }

    /**
     * The argument is cast to Throwable, so every kind needs a non-null Throwable. Kind 26 logs
     * only the toString text, without the throwable itself.
     */
    override fun call(throwable: Any?) {
        when (kind) {
            26 -> Logr.error((throwable as Throwable).toString())
            28 -> Logr.error("", throwable as Throwable)
            else -> Logr.error("Navigation", throwable as Throwable)
        }
    }

    /**
     * Ignores the flag name and always answers the caller's default.
     */
    override fun getBooleanFlagValue(flagName: String, defaultValue: Boolean): Boolean {
        return defaultValue
    }

    /**
     * Cancel and start events are forwarded only in the helper form, and avatarView is passed in
     * place of the loader's view.
     */
    override fun onLoadingCancelled(imageUri: String?, view: View?) {
        if (helper != null) {
            avatarListener?.onLoadingCancelled(imageUri, avatarView)
        }

    }

    override fun onLoadingComplete(imageUri: String?, view: View?, bitmap: Bitmap?) {
        if (helper != null) {
            // When shouldUpdateView returns true, the result is dropped before the view or the
            // listener is touched.
            if (AvatarHelper.shouldUpdateView(helper, imageUri, avatarView)) return
            avatarView!!.setImageBitmap(bitmap)
            avatarListener?.onLoadingComplete(imageUri, avatarView, bitmap)
            return
        }
        // Without a helper, the bitmap is applied by a DispatchTask2 posted to the UI thread of
        // the view's activity. If getActivity finds no activity, nothing is applied.
        val activity = AvatarHelper.getActivity(view)
        activity?.runOnUiThread(
            DispatchTask2(
                4,
                view,
                bitmap,
                false,
            )
        )
    }

    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
        if (helper != null) {
            if (imageUri != null) {
                // The failure time is stored under the url as hexadecimal epoch milliseconds,
                // before the staleness check. It is therefore recorded even when the view has
                // moved on to another url.
                AvatarDownloadFailedCache.cache.put(imageUri, java.lang.Long.toHexString(System.currentTimeMillis()))
            }
            if (AvatarHelper.shouldUpdateView(helper, imageUri, avatarView)) return
            avatarView!!.invalidate()
            avatarListener?.onLoadingFailed(imageUri, avatarView, failReason)
            return
        }
        // Without a helper, the loader's view must be non-null, and it is only redrawn.
        view!!.invalidate()
    }

    override fun onLoadingStarted(imageUri: String?, view: View?) {
        if (helper != null) {
            avatarListener?.onLoadingStarted(imageUri, avatarView)
        }

    }

    /**
     * One reusable instance per kind. Callers that need the avatar listener behaviour must build
     * their own instance through the helper constructor.
     */
    companion object {
        @JvmField
        val instance0 = DispatchFunction(0)

        @JvmField
        val instance1 = DispatchFunction(1)

        @JvmField
        val instance2 = DispatchFunction(2)

        @JvmField
        val instance3 = DispatchFunction(3)

        @JvmField
        val instance4 = DispatchFunction(4)

        @JvmField
        val instance5 = DispatchFunction(5)

        @JvmField
        val instance6 = DispatchFunction(6)

        @JvmField
        val instance7 = DispatchFunction(7)

        @JvmField
        val instance8 = DispatchFunction(8)

        @JvmField
        val instance9 = DispatchFunction(9)

        @JvmField
        val instance10 = DispatchFunction(10)

        @JvmField
        val instance11 = DispatchFunction(11)

        @JvmField
        val instance12 = DispatchFunction(12)

        @JvmField
        val instance13 = DispatchFunction(13)

        @JvmField
        val instance14 = DispatchFunction(14)

        @JvmField
        val instance15 = DispatchFunction(15)

        @JvmField
        val instance16 = DispatchFunction(16)

        @JvmField
        val instance17 = DispatchFunction(17)

        @JvmField
        val instance18 = DispatchFunction(18)

        @JvmField
        val instance19 = DispatchFunction(19)

        @JvmField
        val instance20 = DispatchFunction(20)

        @JvmField
        val instance21 = DispatchFunction(21)

        @JvmField
        val instance22 = DispatchFunction(22)

        @JvmField
        val instance23 = DispatchFunction(23)

        @JvmField
        val instance24 = DispatchFunction(24)
    }
}
