/*
 * Holds a single mutable TextView reference, unset until assigned.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView textView;
}
