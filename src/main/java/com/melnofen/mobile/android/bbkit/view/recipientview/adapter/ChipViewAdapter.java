/*
 * Drives a RecyclerView of recipient chips followed by one trailing text field. The items list
 * ends with a placeholder model, so positions 0 to size-2 are chips and size-1 is the edit field.
 * Chips are added, highlighted and deleted by changing items and then calling refreshItems, which
 * clears selectedPosition; rebinding a highlighted chip sets it again. The flags needsFocus and
 * suppressFocusReset and the fields searchText and selectedPosition are shared with the separate
 * listener classes, which reach this adapter through each holder's adapter field. Events go out
 * through ChipViewActionListener.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

@Instrumented
public class ChipViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int hintType;
    public String hintText;

    /**
     * The given list itself becomes items and the placeholder is appended to it, so the caller's
     * list must accept add and grows by one.
     */
    public ChipViewAdapter(List<ChipItemModel> list) {
        items = list;
        // The trailing placeholder item hosts the edit field
        ChipItemModel editFieldItem = new ChipItemModel(new ProfileModel(), false);
        items.add(list.size(), editFieldItem);
    }

    public List<ChipItemModel> items;
    /**
     * Set when the edit field should take focus on its next bind; updateFocus clears it after
     * requesting focus.
     */
    public boolean needsFocus = false;
    /**
     * Set when a chip is added so that EditFocusChangeListener swallows the focus loss caused by
     * the rebind, once, instead of passing it to the action listener.
     */
    public boolean suppressFocusReset = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0: chip, 1: edit field
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_recipient_chip_item_layout, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_recicpient_edit_text_chip_layout, parent, false);
            return new EditViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ChipItemModel model = items.get(position);
            ViewHolder chipViewHolder = ((ViewHolder) holder);
            chipViewHolder.getTextItem().setText(model.getProfileDisplayName());
            // A chip whose model is selected also writes its position into selectedPosition here,
            // which restores what refreshItems cleared.
            chipViewHolder.updateViewSelection(model.isSelected());
        } else {
            EditViewHolder editViewHolder = ((EditViewHolder) holder);
            editViewHolder.updateFocus(position);
        }
    }

    @Override
    public int getItemCount() {
        return items != null? items.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: two chips plus the field give size 3, so position 2 is type 1 and positions 0
        // and 1 are type 0.
        return (position == getEditFieldPosition()) ? 1 : 0;
    }

    public void setChipViewListener(ChipViewActionListener listener) {
        this.actionListener = listener;
    }

    public void addContactChipItem(ProfileModel model) {
        // Clears any highlighted chip without notifying, because the refreshItems call below
        // rebinds the chips anyway.
        resetSelectionItems(false);
        ChipItemModel chipItem = new ChipItemModel(model, false);
        // Inserts just before the placeholder so the edit field stays last; for example [A, field]
        // becomes [A, B, field].
        items.add(items.size() - 1, chipItem);
        suppressFocusReset = true;
        needsFocus = true;
        refreshItems();
    }

    public List<ChipItemModel> getSelectedContacts() {
        // Leaves out the placeholder; the result is a view backed by items, not a copy.
        return items.subList(0, items.size() - 1);
    }

    /**
     * Position of the highlighted chip, or NO_POSITION when none. It is written by
     * ViewHolder.updateViewSelection and EditKeyListener and cleared by refreshItems.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public ChipViewActionListener actionListener;
    public String searchText;

    public void setHintType(int hintType) {
        this.hintType = hintType;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public boolean isChipSelected() {
        return selectedPosition != RecyclerView.NO_POSITION;
    }

    public final void refreshItems() {
        // Cleared before notifying; binding a chip whose model is selected sets it again.
        selectedPosition = RecyclerView.NO_POSITION;

        // With no search text the whole list, including the edit field, is rebound, which lets
        // updateFocus clear the field and take focus. With text typed, only the chips are rebound
        // so that updateFocus does not erase the text; the count equals the edit field position,
        // for example 3 for three chips.
        if (StringUtil.isEmpty(searchText)) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, getEditFieldPosition());
        }
    }

    public void resetSelectionItems(boolean updateView) {
        // 1000 marks that no item is selected
        int itemIndex = 1000;
        // Stops at the first selected item, so each call clears at most one item.
        for (int i = 0; i < items.size(); i++) {
            ChipItemModel item = items.get(i);
            if (item.isSelected()) {
                itemIndex = i;
                break;
            }
        }
        if (itemIndex != 1000) {
            ChipItemModel item = items.get(itemIndex);
            item.setSelected(false);
            if(updateView) {
                notifyItemChanged(itemIndex);
            }
        }
    }

    public void updateSelectionItems(int position) {
        // Marks only the chip at position as selected and clears every other chip; a position
        // outside 0 to editPosition-1, such as -1, leaves no chip selected.
        for (int i = 0; i < getEditFieldPosition(); i++) {
            ChipItemModel item = items.get(i);
            item.setSelected(i == position);
        }
        refreshItems();
    }

    public void updateData(List<ChipItemModel> list) {
        items.clear();
        // The new list is used as it is, with no placeholder appended, so its last entry is
        // treated as the edit field.
        items = list;
        refreshItems();
    }

    public final int getEditFieldPosition() {
        // The last index, or -1 if items is empty.
        return items.size() - 1;
    }

    public void deleteItem() {
        ProfileModel profileModel = null;
        // A highlighted chip is removed first; otherwise the chip just before the edit field is
        // removed. Example: with [A, B, field] and nothing highlighted, the edit position is 2, so
        // B at index 1 is removed. With no chips nothing is removed and no delete event fires.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            profileModel = items.get(selectedPosition).getProfileModel();
            items.remove(selectedPosition);
        } else if (getEditFieldPosition() > 0) {
            profileModel = items.get(getEditFieldPosition() - 1).getProfileModel();
            items.remove(getEditFieldPosition() - 1);
        }
        needsFocus = true;
        // Read before refreshItems resets selectedPosition; when the last chip was removed without
        // a highlight, this is NO_POSITION.
        int deletedPosition = selectedPosition;
        refreshItems();
        if (actionListener != null && profileModel != null) {
            actionListener.onChipDelete(profileModel.getDisplayName(), deletedPosition, profileModel);
        }
    }

    public void deleteItem(int position) {
        // Accepts any index up to size-1. Larger indexes only log an error, and the list is
        // refreshed in both cases.
        if ((items.size() - 1) >= position) {
            items.remove(position);
        } else {
            LogInstrumentation.e("Error", "Index error to delete");
        }
        refreshItems();
    }

    public void focusEditField() {
        // Only the edit field is rebound, and its updateFocus consumes needsFocus.
        this.needsFocus = true;
        notifyItemChanged(getEditFieldPosition());
    }


    /**
     * Callbacks fired by the chip and edit-field listeners; the adapter itself calls only
     * onChipDelete.
     */
    public interface ChipViewActionListener {
        void onChipSelected(String chipTxt, int position);
        void onChipDelete(String chipTxt, int position, ProfileModel model);
        void onContactTextChanged(String text);
        void onEditTextFocusChange(boolean gainFocus);
        void onFocusChange(boolean gainFocus);
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {
        public final EditText editText;
        /**
         * Reference to the outer adapter, which lets the top-level listener classes reach its
         * state.
         */
        final ChipViewAdapter adapter = ChipViewAdapter.this;

        public EditViewHolder(View itemView) {
            super(itemView);

            // Wires four listeners once per holder; each one reaches the adapter through this
            // holder.
            editText = itemView.findViewById(R.id.et_contact_search);
            editText.setOnClickListener(new EditViewClickListener(this));
            editText.setOnFocusChangeListener(new EditFocusChangeListener(this));
            editText.addTextChangedListener(new EditTextWatcher(this));
            editText.setOnKeyListener(new EditKeyListener(this));
        }



        public void updateFocus(int position) {
            // No chip highlighted: the field is cleared and its hint is chosen. hintType 1 always
            // shows hintText. hintType 0 shows it only at position 0, that is when there are no
            // chips. Any other value shows no hint.
            if (selectedPosition == RecyclerView.NO_POSITION) {
                editText.setText("");
                if (needsFocus) {
                    editText.requestFocus();
                    editText.setSelection(0);
                    editText.setCursorVisible(true);
                    needsFocus = false;
                }
                    if (hintType == 1) {
                        editText.setHint(hintText);
                    } else if(0 == hintType && position == 0){
                        editText.setHint(hintText);
                    } else {
                        editText.setHint("");
                    }

            } else {
                // A chip is highlighted: the field keeps focus so key events still reach
                // EditKeyListener, but the cursor is hidden at the end of the text.
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                editText.setCursorVisible(false);

            }
        }

        public static void showCursorAtEnd(final EditViewHolder holder) {
            if (holder.editText.isFocused() && holder.editText.isCursorVisible()) {
                // Cursor and focus are already displayed. Do nothing
            } else {
                // Update cursor visibility:
                holder.editText.setCursorVisible(true);

                // Update cursor position to the end of the text:
                holder.editText.setSelection(holder.editText.getText().toString().length());

                // Clear the chip selection after a short delay:
                Handler handler = new Handler();
                // The no-argument Handler uses the calling thread's looper. After 300 ms the task
                // clears the highlighted chip and rebinds it.
                handler.postDelayed(new ResetSelectionTask(holder), 300);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ChipViewAdapter adapter = ChipViewAdapter.this;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            if (v != null) {
                textView = v.findViewById(R.id.flex_box_recycler_view_text_item);
                v.setOnClickListener(new ChipClickListener(this));
            }
        }

        public TextView textView;

        public void updateViewSelection(boolean isSelected) {
            View v = this.rootView;
            if (isSelected) {
                v.setBackground(ResourcesCompat.getDrawable(v.getContext().getResources(), R.drawable.bg_recipient_chip_selected, null));
                selectedPosition = getAdapterPosition();
            } else {
                v.setBackground(ResourcesCompat.getDrawable(v.getContext().getResources(), R.drawable.bg_recipient_chip_default, null));
            }
        }

        public TextView getTextItem() {
            return textView;
        }

        public final View rootView;
    }
}
