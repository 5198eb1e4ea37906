/*
 * RecyclerView adapter that shows ManageAccountUser rows, all of one view type, and routes row
 * taps and delete-icon taps to an ItemClickListener. updateMessageRecipient replaces the whole
 * list and triggers a full rebind; until it is first called, the item count is zero.
 */
package com.melnofen.android.bblogin.manageAccount;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ManageAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ACCOUNT_ITEM = 1;

    public interface ItemClickListener{
        void onItemClick(ManageAccountUser participantModel);

        void onItemDelete(ManageAccountUser manageAccountUser);
    }

    public List<ManageAccountUser> users;
    public final ItemClickListener itemClickListener;

    public ManageAccountAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before data is set.
        int size = users == null ? 0 : users.size();
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ACCOUNT_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        // Only the last row hides its divider. For example, with three users, index 2 gets
        // bottomLine true and indexes 0 and 1 get false.
        boolean bottomLine = false;
        if(index == users.size() - 1){
            bottomLine = true;
        }
        if(holder instanceof ManageAccountItemView){
            ManageAccountItemView itemView = (ManageAccountItemView) holder;
            ManageAccountUser manageAccountUser = users.get(index);
            itemView.fillData(manageAccountUser, bottomLine);
            // Both click actions store the index bound here and look up users at click time. They
            // therefore depend on the rows being rebound whenever the list changes, which
            // updateMessageRecipient does through notifyDataSetChanged.
            holder.itemView.setOnClickListener(new ItemClickAction(this, index));
            itemView.mManageAcDelete.setOnClickListener(new ItemDeleteAction(this, index));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ManageAccountItemView(parent);
    }

    public void updateMessageRecipient(List<ManageAccountUser> users){
        this.users = users;
        notifyDataSetChanged();
    }

    public static class SkeletonViewHolder extends DividerViewHolder<View>{

        public SkeletonViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
