/*
 * Setters collect the clip, source, flags, link URI and extras, and build returns the resulting
 * ContentInfoCompat.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds a {@link ContentInfoCompat}. */
public interface ContentInfoBuilder {
    void setClip(ClipData clip);
    void setSource(int source);
    void setFlags(int flags);
    void setLinkUri(Uri linkUri);
    void setExtras(Bundle extras);
    ContentInfoCompat build();
}
