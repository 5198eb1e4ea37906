/*
 * Holds one suggestion row. The item view must itself be a BbKitTextView or the cast throws, and
 * clicks go to a SuggestionItemClickListener built from this holder, which keeps the adapter
 * reachable.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.SuggestionItemClickListener;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
   public final TextItemAdapter adapter;
   public final BbKitTextView textView;

   public TextItemViewHolder(TextItemAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      BbKitTextView textView = (BbKitTextView)itemView;
      this.textView = textView;
      itemView.setOnClickListener(new SuggestionItemClickListener(this));
   }
}
