package unnamed;

import android.content.Context;
import android.view.View;

import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.SimpleHeaderFooterInfo;

/**
 * Holder of a header or footer that is only its layout: nothing is bound, and a tap on the row
 * reports the info to the item click listener.
 */
public final class SimpleHeaderFooterViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<SimpleHeaderFooterInfo> {

    public SimpleHeaderFooterViewHolder(SimpleHeaderFooterInfo info, Context context, View itemView) {
        info.super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateView(SimpleHeaderFooterInfo info) {
    }
}
