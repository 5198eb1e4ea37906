package com.melnofen.mobile.android.bbkit.view.recipientview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.ChipViewAdapter;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.RecipientContactAdapter;
import com.melnofen.mobile.android.bbkit.view.recipientview.autocomplete.DownOnlyAutoCompleteTextView;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChipRecipientRunnable;
import unnamed.ContactItemClickListener;
import unnamed.DelayedDropDownTask;
import unnamed.MapUtil;
import unnamed.RecipientSuggestionListener;
import unnamed.SwitchingClickListener;

/**
 * The Chip Recipient View Group.
 * <p>
 * For using this class, you need to interact with the following methods:
 * <p>
 * 1. updateRecipientList: When need to change the contacts list
 * <p>
 * 2. updateSelectedContactsList: When need update the selected contacts
 * <p>
 * 3. getSelectedContacts: When need to retrieve the selected contacts
 * <p>
 * 4. attachNestedScrollView: For attaching the parent nested scroll view
 */
@Instrumented
public class BbKitChipRecipientGroupView extends LinearLayout {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public Context context;

    /**
     * The RecyclerView, used to show the chips of the addresses
     */
    public RecyclerView chipRecyclerView;
    /**
     * The TextView, show when we are not in editable state. Allow user to click it to enter the editable state.
     */
    public TextView nonEditableTextView;
    /**
     * The ImageView, behavior will change with the state stored in its tag.
     * <p>
     * When it shows down arrow or up arrow, when clicked, the drop down callback of the listener is invoked
     * <p>
     * When it shows clear text button, when clicked, will clear the plain text which user input right now
     */
    public ImageView dropDownIcon;

    public boolean showDropDownIcon;

    /**
     * The auto complete TextView (Hidden by default). Used as the dropdown layout
     */
    public DownOnlyAutoCompleteTextView autoCompleteTextView;

    /**
     * The parent NestedScrollView attached by {@link #attachNestedScrollView(NestedScrollView)}
     */
    public NestedScrollView nestedScrollView;

    /**
     * The adapter of the chip RecyclerView
     */
    public ChipViewAdapter chipViewAdapter;
    /**
     * The adapter of the auto complete TextView
     */
    public RecipientContactAdapter contactListAdapter;

    public BbKitRecipientViewListener viewListener;

    /**
     * The list which contains all the recipients in the address
     */
    public List<ProfileModel> recipientList = new ArrayList<>();

    public String editFieldHint;

    public boolean autoFocusField;

    /**
     * Starts true and is cleared by the first delayed drop-down in setDropDownVisibility.
     */
    public boolean awaitingLayout = true;

    /**
     * Bound to the main looper so posted tasks run on the UI thread; onDetachedFromWindow clears
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BbKitChipRecipientGroupView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BbKitChipRecipientGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BbKitChipRecipientGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Static bridge to the private method, for callers outside this class.
     */
    public static int scrollToBottomPositionOf(BbKitChipRecipientGroupView view) {
        return view.getScrollToBottomPosition();
    }

    public static void applyNonEditableSelectedContacts(BbKitChipRecipientGroupView view, List list) {
        view.setNonEditableSelectedContacts(list);
    }

    public void setViewListener(BbKitRecipientViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Init all the listener and variables needed in this view
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Passing this as the root attaches the inflated layout to this view, so the findViewById
        // calls below search inside it.
        View rootView = inflate(context, R.layout.bbkit_recipient_address_bar, this);
        // Every attribute must be read before ta.recycle(); the TypedArray must not be used after
        // it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BbKitRecipientChipView, defStyleAttr, 0);

        showDropDownIcon = ta.getBoolean(R.styleable.BbKitRecipientChipView_bbkit_showDropDownIcon, false);

        boolean allowDuplicateContacts = ta.getBoolean(R.styleable.BbKitRecipientChipView_bbkit_allowDuplicateData, false);

        String recipientLabel = ta.getString(R.styleable.BbKitRecipientChipView_bbkit_recipientLabel);

        this.editFieldHint = ta.getString(R.styleable.BbKitRecipientChipView_bbkit_editFieldHint);

        // Falls back to 2 when the attribute is not set.
        int hintType = ta.getInt(R.styleable.BbKitRecipientChipView_bbkit_displayHint, 2);

        this.autoFocusField = ta.getBoolean(R.styleable.BbKitRecipientChipView_bbkit_autoFocusField, false);

        //The attribute has been parsed, clean it up
        ta.recycle();

        this.chipRecyclerView = rootView.findViewById(R.id.rv_chip_view);
        this.autoCompleteTextView = rootView.findViewById(R.id.hidden_auto_complete);
        this.nonEditableTextView = rootView.findViewById(R.id.tv_non_edit_recip_view);
        this.dropDownIcon = rootView.findViewById(R.id.iv_drop_down);

        TextView headerTitle = rootView.findViewById(R.id.tv_recipient_view_title);
        headerTitle.setText(recipientLabel);

        dropDownIcon.setOnClickListener(new DropDownClickListener(this));
        dropDownIcon.setVisibility(showDropDownIcon ? VISIBLE : GONE);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        chipRecyclerView.setLayoutManager(layoutManager);
        // The list starts empty; chips arrive only through updateSelectedContactsList.
        chipViewAdapter = new ChipViewAdapter(new ArrayList<>());
        chipViewAdapter.setHintType(hintType);
        chipViewAdapter.setHintText(editFieldHint);
        chipRecyclerView.setAdapter(chipViewAdapter);
        chipViewAdapter.setChipViewListener(new ChipActionListener(this));

        autoCompleteTextView.setThreshold(1);// To start complete from the first character

        autoCompleteTextView.setAdapter(getContactListAdapter());

        autoCompleteTextView.setDropDownBackgroundResource(android.R.color.transparent);

        autoCompleteTextView.setOnItemClickListener(new ContactItemClickListener(this, allowDuplicateContacts));

        // The non-editable summary is clickable, so the user can go back to editing the chips.
        nonEditableTextView.setOnClickListener(new SwitchingClickListener(10, this));

        // Runs last, after the chip adapter and its listener are in place.
        if (autoFocusField) {
            chipViewAdapter.focusEditField();
        }
    }

    private RecipientContactAdapter getContactListAdapter() {
        contactListAdapter = new RecipientContactAdapter(context, R.layout.bbkit_recipient_contact_item_layout,
                R.id.tv_contact_name, recipientList);
        contactListAdapter.setSuggestionListener(new RecipientSuggestionListener(this));
        return contactListAdapter;
    }

    /**
     * @return 65% of the bottom of the chip RecyclerView
     */
    private int getScrollToBottomPosition() {
        // Example: a RecyclerView bottom of 400 px gives 260.
        return (int) (chipRecyclerView.getBottom() * 0.65F);
    }

    /**
     * Builds a one-line summary such as "Ann, Bob, +3" that fits the TextView width. With no
     * contacts it shows the hint in grey instead.
     */
    private void setNonEditableSelectedContacts(List<ChipItemModel> contacts) {
        String recipientString;
        final String ORIGINAL_EXCEED_STRING = ", +1234";
        if (contacts.isEmpty()) {
            recipientString = editFieldHint;
            nonEditableTextView.setTextColor(ContextCompat.getColor(nonEditableTextView.getContext(), R.color.bbkit_ghost_grey));
        } else {
            String tempString = "";
            StringBuilder stringBuilder = new StringBuilder();
            int index = 0;
            // index counts the names that fit. tempString holds the names accepted so far, without
            // a trailing separator.
            for (int i = 0; i < contacts.size(); i++) {
                stringBuilder.append(contacts.get(i).getProfileDisplayName());
                TextView textView = nonEditableTextView;
                // The width is measured with the sample suffix ", +1234" included, so a count of
                // up to four digits still fits after the names.
                String standard_string = MapUtil.join(stringBuilder.toString(), ORIGINAL_EXCEED_STRING);
                float width = textView.getPaint().measureText(standard_string);
                // getMeasuredWidth() is 0 before layout, and width >= 0 always holds. With two or
                // more contacts, nothing fits until the view is measured. A single contact is
                // always shown in full, however wide it is.
                if (width >= textView.getMeasuredWidth() && contacts.size() != 1) {
                    // Setting i to the size ends the loop at the first name that no longer fits.
                    i = contacts.size();
                } else {
                    tempString = stringBuilder.toString();
                    stringBuilder.append(", ");
                    index = i + 1;
                }
            }
            String contactListString = tempString;
            int res = contacts.size() - index;
            // If even the first name did not fit, tempString stays empty and only the "+N" count
            // is shown.
            if (res > 0) {
                contactListString = contactListString.isEmpty() ? "+" + res
                        : contactListString.concat(", +").concat(res + "");
            }
            recipientString = contactListString;
            nonEditableTextView.setTextColor(ContextCompat.getColor(nonEditableTextView.getContext(), R.color.bbkit_recipient_contact_title_blue));
        }
        nonEditableTextView.setText(recipientString);
    }

    /**
     * Call this method when need attach the parent NestedScrollView (When we have a nested layout: NestedScrollView->...->BbkitRecipientLayout
     *
     * @param nestedScrollView the parent scroll view
     */
    public void attachNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Call this method when we need to update the recipient contact list.
     *
     * @param apiContactList the contact list
     */
    public void updateRecipientList(List<ProfileModel> apiContactList) {
        // Keeps the caller's list reference, not a copy. A new adapter is built because the
        // adapter receives the list when it is constructed.
        recipientList = apiContactList;
        if (contactListAdapter != null) {
            this.contactListAdapter = getContactListAdapter();
            this.autoCompleteTextView.setAdapter(contactListAdapter);
            // The new adapter starts without selection state, so it is given the current chips.
            this.contactListAdapter.updateSelectedContacts(chipViewAdapter.getSelectedContacts());
        } else {
            LogInstrumentation.e("RecipientViewError", "contactsListAdapter is Null");
        }
    }

    /**
     * By calling this method, we can update the selected list of the data and the view accordingly
     *
     * @param selectedContacts contacts list to show as chips
     */
    public void updateSelectedContactsList(List<ChipItemModel> selectedContacts) {
        if (this.chipViewAdapter != null) {
            // Adds a trailing item with an empty ProfileModel to the caller's list, which changes
            // that list in place. DropDownClickListener treats the last adapter position as the
            // edit field.
            selectedContacts.add(new ChipItemModel(new ProfileModel(), false));
            this.chipViewAdapter.updateData(selectedContacts);
        } else {
            LogInstrumentation.e("RecipientViewError", "chipViewAdapter is Null");
        }
    }

    /**
     * Get the current selected contacts
     *
     * @return the selected contacts
     */
    public List<ProfileModel> getSelectedContacts() {
        List<ProfileModel> profileModelList = new ArrayList<>();
        for (ChipItemModel chipItemModel : chipViewAdapter.getSelectedContacts()) {
            profileModelList.add(chipItemModel.getProfileModel());
        }
        return profileModelList;
    }

    public boolean isEditableFieldVisible() {
        return chipRecyclerView.getVisibility() == VISIBLE;
    }

    /**
     * This method will set value and show the nonEditableFieldView
     */
    public void switchNonEditableField() {
        //set value for the Textview
        nonEditableTextView.setVisibility(VISIBLE);
        chipRecyclerView.setVisibility(GONE);
        // Deferred to the text view's message queue rather than run inline.
        nonEditableTextView.post(new ChipRecipientRunnable(this, 0));
    }

    public void switchToEditableField() {
        nonEditableTextView.setVisibility(GONE);
        chipRecyclerView.setVisibility(VISIBLE);
    }

    /**
     * Shows the drop down of the auto complete TextView. The first time the field gets the focus while the
     * available height is below 200, a task is posted with a delay of 300 ms instead.
     *
     * @param isVisible if the field has the focus
     * @param delayed   if the drop down should be shown
     */
    public final void setDropDownVisibility(final boolean isVisible, boolean delayed) {
        // Only the first focus that finds less than 200 available height takes the delayed path.
        // Nothing here sets awaitingLayout back to true.
        if (awaitingLayout && isVisible && autoCompleteTextView.getAvailableHeight() < 200) {
            awaitingLayout = false;

            DelayedDropDownTask task = new DelayedDropDownTask(0, this, delayed);
            // This task is on handler, so onDetachedFromWindow cancels it if it has not run yet.
            handler.postDelayed(task, 300);
        } else if (delayed) {
            // Reached only when delayed is true, so a false value never opens the drop-down here.
            autoCompleteTextView.showDropDown();
        }
    }

    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Posted through the view, not handler, so onDetachedFromWindow does not remove it.
            post(new ChipRecipientRunnable(this, 1));
        }
    }

    /**
     * When we remove the window, we clear the queue in the handler
     */
    @Override
    public void onDetachedFromWindow() {
        // Drops the pending delayed drop-down task so it cannot run after the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void updateArrowIconState(boolean dropDownShown) {
        // Only the background changes. The tag that DropDownClickListener reads stays as it was.
        ActionButtonState state = dropDownShown ? ActionButtonState.DROP_DOWN_CLOSE : ActionButtonState.DROP_DOWN_OPEN;
        if (state == ActionButtonState.DROP_DOWN_OPEN) {
            dropDownIcon.setBackgroundResource(R.drawable.ic_recipient_down_arrow);
            return;
        }
        dropDownIcon.setBackgroundResource(R.drawable.ic_recipient_up_arrow);
    }

    /**
     * Stored as the dropDownIcon tag. CLEAR makes a click clear the typed text; the other two
     * states forward the click to the listener.
     */
    public enum ActionButtonState {
        CLEAR,
        DROP_DOWN_OPEN,
        DROP_DOWN_CLOSE
    }

    /**
     * onDropDownClicked and updateActionButtonState must be implemented; the other callbacks are
     * optional.
     */
    public static abstract class BbKitRecipientViewListener {
        public void onEditTextChanged(String plainText) {

        }

        public abstract void onDropDownClicked();

        public void onTextFocusChanged(boolean hasFocus) {

        }

        public abstract ActionButtonState updateActionButtonState();
    }
}
