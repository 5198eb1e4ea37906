/*
 * Forwards each call to the class-typed overload of an Android platform API, and @JvmStatic gives
 * Java callers a plain static method for each one. The Parcel, Bundle and Intent readers pass the
 * expected Class along, so the platform can check the stored type instead of handing back a raw
 * object. The two builder helpers take every value as a parameter and assemble
 * PictureInPictureParams or DisplayCutout in a single call. No method keeps state, catches
 * exceptions or checks the platform level, so each must only be called where the wrapped API
 * exists.
 */
package unnamed

import android.app.LocaleManager
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.graphics.Insets
import android.graphics.Path
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.os.Parcel
import android.os.Parcelable
import android.util.Rational
import android.util.SparseArray
import android.view.DisplayCutout
import android.view.accessibility.AccessibilityWindowInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import java.io.Serializable

object PlatformCompat {

    /**
     * Reads a SparseArray that writeSparseArray put at the parcel's current position, loading
     * element classes through loader. Every Parcel read here advances the position, so reads must
     * follow the order of the writes.
     */
    @JvmStatic
    fun <T> readSparseArray(parcel: Parcel, loader: ClassLoader?, clazz: Class<out T>): SparseArray<T>? {
        return parcel.readSparseArray(loader, clazz)
    }

    /**
     * This helper and the next two each clear one accuracy value, so the matching
     * hasBearingAccuracy, hasSpeedAccuracy or hasVerticalAccuracy reports false afterwards. The
     * bearing, speed or altitude itself is left unchanged.
     */
    @JvmStatic
    fun clearBearingAccuracy(location: Location) {
        location.removeBearingAccuracy()
    }

    @JvmStatic
    fun clearSpeedAccuracy(location: Location) {
        location.removeSpeedAccuracy()
    }

    @JvmStatic
    fun clearVerticalAccuracy(location: Location) {
        location.removeVerticalAccuracy()
    }

    /**
     * surfaces is a bit mask of ShortcutInfo SURFACE_ flags. The builder is changed in place and
     * nothing is returned, so the caller still has to call build().
     */
    @JvmStatic
    fun setShortcutExcludedFromSurfaces(
        builder: ShortcutInfo.Builder,
        surfaces: Int
    ) {
        builder.setExcludedFromSurfaces(surfaces)
    }

    @JvmStatic
    fun buildPictureInPictureParams(
        autoEnterEnabled: Boolean,
        aspectRatio: Rational?,
        actions: List<RemoteAction>,
        sourceRectHint: Rect?,
        seamlessResizeEnabled: Boolean,
        closeAction: RemoteAction?,
        expandedAspectRatio: Rational?,
        title: CharSequence?,
        subtitle: CharSequence?
    ): PictureInPictureParams {
        // All nine values are always passed to the builder, so a null aspect ratio, hint, close
        // action, title or subtitle is set as null rather than left out.
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
            .setActions(actions)
            .setSourceRectHint(sourceRectHint)
            .setAutoEnterEnabled(autoEnterEnabled)
            .setSeamlessResizeEnabled(seamlessResizeEnabled)
            .setExpandedAspectRatio(expandedAspectRatio)
            .setCloseAction(closeAction)
            .setTitle(title)
            .setSubtitle(subtitle)
        return builder.build()
    }

    @JvmStatic
    fun buildDisplayCutout(
        safeInsets: Insets,
        boundingLeft: Rect?,
        boundingTop: Rect?,
        boundingRight: Rect?,
        boundingBottom: Rect?,
        waterfallInsets: Insets,
        cutoutPath: Path?
    ): DisplayCutout {
        // The safe and waterfall insets are always set. Each bounding rect and the cutout path is
        // set only when it is non-null, so passing only boundingTop makes one bounding-rect call
        // and none for the other three sides.
        val builder: DisplayCutout.Builder = DisplayCutout.Builder()
            .setSafeInsets(safeInsets)
            .setWaterfallInsets(waterfallInsets)

        if (null != boundingLeft) {
            builder.setBoundingRectLeft(boundingLeft)
        }
        if (null != boundingTop) {
            builder.setBoundingRectTop(boundingTop)
        }
        if (null != boundingRight) {
            builder.setBoundingRectRight(boundingRight)
        }
        if (null != boundingBottom) {
            builder.setBoundingRectBottom(boundingBottom)
        }
        if (null != cutoutPath) {
            builder.setCutoutPath(cutoutPath)
        }
        return builder.build()
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfoCompat(pm: PackageManager, context: Context): PackageInfo {
        // Looks up the package named by context, not any other name, with flags 0, so no optional
        // sections are requested. A missing package throws NameNotFoundException to the caller.
        return pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
    }

    @JvmStatic
    fun getBundleUriParcelable(bundle: Bundle, key: String): Any? {
        // Reads key as a Uri but returns it typed as Any?, so callers must cast the result. The
        // result is null when nothing is stored under key.
        return bundle.getParcelable(key, Uri::class.java)
    }

    /**
     * This getter and the other Bundle and Intent getters below pass clazz to the platform, which
     * checks the stored value against it. Each one returns null when the key is absent.
     */
    @JvmStatic
    fun <T> getBundleParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        return bundle.getParcelable(key, clazz)
    }

    @JvmStatic
    fun <T> getBundleParcelableArray(bundle: Bundle, key: String, clazz: Class<T>): Array<T>? {
        return bundle.getParcelableArray(key, clazz)
    }

    @JvmStatic
    fun <T> getIntentParcelableArray(intent: Intent, key: String, clazz: Class<T>): Array<T>? {
        return intent.getParcelableArrayExtra(key, clazz)
    }

    @JvmStatic
    fun <T> getBundleParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    @JvmStatic
    fun <T> getIntentParcelableArrayList(intent: Intent, key: String, clazz: Class<T>): ArrayList<T>? {
        return intent.getParcelableArrayListExtra(key, clazz)
    }

    @JvmStatic
    fun <T> getIntentParcelable(intent: Intent, key: String, clazz: Class<T>): T? {
        return intent.getParcelableExtra(key, clazz)
    }

    @JvmStatic
    fun getWindowRootNodeCompat(index: Int, window: Any): AccessibilityNodeInfoCompat? {
        // window must be an AccessibilityWindowInfo, or the cast throws ClassCastException. The
        // int goes straight to getRoot, which reads its argument as prefetching flags rather than
        // a position. The node it returns is handed to AccessibilityNodeInfoCompat.e.
        return AccessibilityNodeInfoCompat.e((window as AccessibilityWindowInfo).getRoot(index))
    }

    @JvmStatic
    fun <T : Serializable> getBundleSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        return bundle.getSerializable(key, clazz)
    }

    @JvmStatic
    fun <T : Serializable> getIntentSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
        return intent.getSerializableExtra(key, clazz)
    }

    @JvmStatic
    fun <T> getBundleSparseParcelableArray(bundle: Bundle, key: String, clazz: Class<T>): SparseArray<T>? {
        return bundle.getSparseParcelableArray(key, clazz)
    }

    @JvmStatic
    fun  getApplicationLocales2(manager: Any): LocaleList {
        // manager must be a LocaleManager, or the cast throws. This returns the locales set for
        // the calling app, while getSystemLocales2 below returns the system's locales whatever the
        // app has set.
        return (manager as LocaleManager).getApplicationLocales()
    }

    @JvmStatic
    fun  getSystemLocales2(manager: Any): LocaleList {
        return (manager as LocaleManager).getSystemLocales()
    }

    @JvmStatic
    fun <T> readObjectArray(parcel: Parcel, loader: ClassLoader?, clazz: Class<T>): Array<T>? {
        // Reads values that writeArray stored, checking each element against clazz.
        // readObjectArrayList below does the same for a list that writeList stored.
        return parcel.readArray(loader, clazz)
    }

    @JvmStatic
    fun <T> readObjectArrayList(parcel: Parcel, loader: ClassLoader?, clazz: Class<out T>): ArrayList<T>? {
        return parcel.readArrayList(loader, clazz)
    }

    @JvmStatic
    fun <K, V> readHashMapCompat(
        parcel: Parcel,
        loader: ClassLoader?,
        keyClass: Class<out K>,
        valueClass: Class<out V>
    ): HashMap<K, V>? {
        // Builds a new HashMap from a map that writeMap stored. readMapCompat below fills the
        // caller's outVal instead and returns nothing.
        return parcel.readHashMap(loader, keyClass, valueClass)
    }

    @JvmStatic
    fun <T> readListCompat(parcel: Parcel, outVal: MutableList<in T>, loader: ClassLoader?, clazz: Class<T>) {
        // Adds the parcel's elements to outVal instead of returning a new list, so outVal should
        // be empty if the caller wants only the parcel's contents.
        parcel.readList(outVal, loader, clazz)
    }

    @JvmStatic
    fun <K, V> readMapCompat(
        parcel: Parcel,
        outVal: MutableMap<in K, in V>,
        loader: ClassLoader?,
        keyClass: Class<K>,
        valueClass: Class<V>
    ) {
        parcel.readMap(outVal, loader, keyClass, valueClass)
    }

    @JvmStatic
    fun <T : Parcelable> readParcelableCompat(parcel: Parcel, loader: ClassLoader?, clazz: Class<T>): T? {
        return parcel.readParcelable(loader, clazz)
    }

    @JvmStatic
    fun <T> readParcelableArrayCompat(parcel: Parcel, loader: ClassLoader?, clazz: Class<T>): Array<T>? {
        return parcel.readParcelableArray(loader, clazz)
    }

    @JvmStatic
    fun <T> readParcelableCreatorCompat(
        parcel: Parcel,
        loader: ClassLoader?,
        clazz: Class<T>
    ): Parcelable.Creator<T>? {
        // Reads only the Creator of the next parcelable, checked against clazz. The caller then
        // uses it to build the object.
        return parcel.readParcelableCreator(loader, clazz)
    }

    @JvmStatic
    fun <T> readParcelableListCompat(
        parcel: Parcel,
        outVal: MutableList<T>,
        loader: ClassLoader?,
        clazz: Class<out T>
    ): List<T> {
        // Unlike readListCompat, the platform replaces outVal's contents rather than appending,
        // and it returns that same list.
        return parcel.readParcelableList(outVal, loader, clazz)
    }

    @JvmStatic
    fun <T : Serializable> readSerializableCompat(parcel: Parcel, loader: ClassLoader?, clazz: Class<T>): T? {
        // Deserializes the next value, resolving its classes through loader, and checks the result
        // against clazz.
        return parcel.readSerializable(loader, clazz)
    }
}
