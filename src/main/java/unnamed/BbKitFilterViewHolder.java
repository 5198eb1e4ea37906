package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.adapter.BbKitFilterAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Row holder of the filter list: the option's icon and title, looked up once when the holder is
 * made.
 */
public final class BbKitFilterViewHolder extends RecyclerView.ViewHolder {
    public final BbKitFilterAdapter adapter;
    public final BbKitTextView titleView;
    public final ImageView iconView;

    public BbKitFilterViewHolder(BbKitFilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.tv_filter_title);
        this.iconView = view.findViewById(R.id.iv_filter_icon);
    }
}
