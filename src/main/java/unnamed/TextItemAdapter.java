/*
 * The suggestion list is set from outside through the public suggestionItems field. A null list
 * shows no rows, and each bind reads the display string of the item at that position. Each holder
 * is built with this adapter as its owner.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitBaseSuggestionItemData;

import java.util.List;

/**
 * The rows of a suggestion field's popup: one text per suggestion; a tap reports the suggestion
 * to the field's listener (see SuggestionItemClickListener).
 */
public final class TextItemAdapter extends RecyclerView.Adapter<TextItemViewHolder> {
    public final BbKitSuggestionAutoCompleteView suggestionView;
    /**
     * The RecyclerView only learns of a replaced list through a notify call on this adapter.
     */
    public List<BbKitBaseSuggestionItemData> suggestionItems;

    public TextItemAdapter(BbKitSuggestionAutoCompleteView suggestionView) {
        this.suggestionView = suggestionView;
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bbkit_auto_complete_suggestion_text_view_item_view, parent, false);
        return new TextItemViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        holder.textView.setText(suggestionItems.get(position).getSuggestionDisplayString());
    }

    @Override
    public int getItemCount() {
        // Before any list is set, this counts as zero rows, so no bind happens while the list is
        // null.
        return suggestionItems == null ? 0 : suggestionItems.size();
    }
}
