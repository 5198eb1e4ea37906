package unnamed;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

import fj.F;

/**
 * Joins two texts with a separator string (display and accessibility text alike), curried for
 * fj's foldLeft1: f(first) gives the function that takes the second.
 */
public final class HashedValue implements F<AxStringResource, F<AxStringResource, AxStringResource>> {
    public final Context context;
    public final int separatorResourceId;

    public HashedValue(Context context, int separatorResourceId) {
        this.context = context;
        this.separatorResourceId = separatorResourceId;
    }

    @Override
    public F<AxStringResource, AxStringResource> f(final AxStringResource first) {
        return second -> {
            String separator = context.getString(separatorResourceId);
            return AxStringResource.createAxResource(first.getDisplayString() + separator + second.getDisplayString(),
                    first.getAxString() + separator + second.getAxString());
        };
    }
}
