/*
 * View holder that adds nothing to BaseItemViewHolder beyond its constructor.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder2
    extends BaseItemViewHolder
{

    public ItemViewHolder2(View itemView)
    {
        super(itemView);
    }
}
