package unnamed;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

import fj.F;

/**
 * Joins two texts, curried for fj's foldLeft1: the display texts with the content string between
 * them, the accessibility texts with the prefix string between them.
 */
public final class FolderFunction implements F<AxStringResource, F<AxStringResource, AxStringResource>> {
    public final Context context;
    public final int prefixResourceId;
    public final int contentResourceId;

    public FolderFunction(Context context, int prefixResourceId, int contentResourceId) {
        this.context = context;
        this.prefixResourceId = prefixResourceId;
        this.contentResourceId = contentResourceId;
    }

    @Override
    public F<AxStringResource, AxStringResource> f(final AxStringResource first) {
        return second -> AxStringResource.createAxResource(
                first.getDisplayString() + context.getString(contentResourceId) + second.getDisplayString(),
                first.getAxString() + context.getString(prefixResourceId) + second.getAxString());
    }
}
