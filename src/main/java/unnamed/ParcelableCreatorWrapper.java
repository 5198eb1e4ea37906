/*
 * Adapts ParcelableCompatCreatorCallbacks to Parcelable.ClassLoaderCreator, so objects can be
 * unparcelled through the callbacks with or without a ClassLoader. The one-argument
 * createFromParcel passes a null loader, and newArray forwards the size unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

public final class ParcelableCreatorWrapper
        implements Parcelable.ClassLoaderCreator {
    public final ParcelableCompatCreatorCallbacks callbacks;

    public ParcelableCreatorWrapper(
            final ParcelableCompatCreatorCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object createFromParcel(final Parcel in) {
        return callbacks.createFromParcel(in, null);
    }

    @Override
    public final Object createFromParcel(final Parcel in, final ClassLoader loader) {
        return callbacks.createFromParcel(in, loader);
    }

    @Override
    public final Object[] newArray(final int size) {
        return callbacks.newArray(size);
    }
}
