package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the kit's menu list, kept as the row's tag.
 */
public final class BbKitMenuViewHolder {
    public ImageView icon;
    public TextView text;
}
