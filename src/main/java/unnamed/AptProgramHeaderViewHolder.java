/*
 * Keeps the sticky header's container and label for the program list adapter, which fills them
 * when binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbaptprograms.adapter.AptProgramListAdapter;

/**
 * Sticky group header of the program list.
 */
public final class AptProgramHeaderViewHolder extends BaseViewHolder {
    public final AptProgramListAdapter adapter;
    /**
     * Set by the adapter after inflation, not by the constructor, so this and headerText stay null
     * until then.
     */
    public ViewGroup header;
    public TextView headerText;

    public AptProgramHeaderViewHolder(AptProgramListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
