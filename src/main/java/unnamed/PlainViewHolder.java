/*
 * View holder that adds nothing to ViewHolderBase; it only wraps the given view.
 */
package unnamed;

import android.view.View;

public final class PlainViewHolder extends ViewHolderBase {
    public PlainViewHolder(View view) {
        super(view);
    }
}
