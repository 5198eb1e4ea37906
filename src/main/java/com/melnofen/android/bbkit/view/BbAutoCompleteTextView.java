/*
 * A composite input widget that inflates an edit field, a suggestion list, two loading indicators,
 * an error hint and a sub text into itself. Each edit goes through TextChangeWatcher, which clears
 * the adapter and passes the text to the action listener, so the host can refill the adapter and
 * call startLoading and finishLoading. Tapping a row, after a fade-in animation when the row
 * supports one, goes to selectItemAt. That method writes the item into the field with
 * textChangeEnabled off, hides the list and reports the position. Touching the field turns
 * forwarding back on. Focus changes show or hide the list.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bbkit.view.BbTextView;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.adapter.BbAutoCompleteAdapter;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbCustomAnimation.SimpleCustomAnimatedViewListener;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;

public class BbAutoCompleteTextView extends RelativeLayout
{
	public ViewGroup rootView;
	public BbEditText editText;
	public BbBendyView bendyLine;
	public BbLoadingView editTextLoadingView;
	public ListView listView;
	public BbLoadingView loadingView;
	public TextView errorView;
	public BbAutoCompleteAdapter adapter;
	public BbTextView subTextView;


	public BbAutoCompleteActionListener actionListener;

	public TextWatcher textWatcher;
	public ItemClickListener itemClickListener;
	public FocusChangeListener focusListener;

	/**
	 * Tracks whether loadingView's animation is running, so that a repeated startLoading does not
	 * restart it.
	 */
	public boolean loading;

	// Suppresses text-change callbacks while the text is set from a list selection
	public boolean textChangeEnabled = true;

	public BbAutoCompleteTextView(Context context)
	{
		super(context);
		initViews();
	}

	public BbAutoCompleteTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public BbAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	public final void initViews()
	{
		// Because this widget is passed as the inflate root, the layout's children attach directly
		// to it, and the returned view is this widget.
		rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.auto_complete_text_view, this);
		editText = (BbEditText) rootView.findViewById(R.id.auto_complete_edit_text);
		bendyLine = (BbBendyView) rootView.findViewById(R.id.auto_complete_edit_text_bendy_line);
		editTextLoadingView = (BbLoadingView) rootView.findViewById(R.id.auto_complete_edit_text_loading_view);
		listView = (ListView) rootView.findViewById(R.id.auto_complete_list_view);
		loadingView = (BbLoadingView) rootView.findViewById(R.id.auto_complete_loading_view);
		errorView = (TextView) rootView.findViewById(R.id.auto_complete_hint_text);
		subTextView = (BbTextView) rootView.findViewById(R.id.auto_complete_sub_text);

		// isInEditMode is true in the layout editor preview, so the listeners are attached only at
		// runtime.
		if (!isInEditMode()) {
			editText.setOnTouchListener(new TextTouchListener());

			textWatcher = new TextChangeWatcher();
			editText.addTextChangedListener(textWatcher);

			focusListener = new FocusChangeListener();
			editText.setOnFocusChangeListener(focusListener);

			itemClickListener = new ItemClickListener();
			listView.setOnItemClickListener(itemClickListener);
		}

		loading = false;
	}

	public void showErrorHint(String msg)
	{
		errorView.setText(msg);
		errorView.setVisibility(View.VISIBLE);
		// The message is also announced for accessibility, so screen-reader users hear it even if
		// the hint is off screen.
		AccessibilityUtil.announceText(this, msg);
	}

	public void clearErrorHint()
	{
		errorView.setVisibility(View.GONE);
	}

	public void finishLoading()
	{
		loadingView.setVisibility(View.GONE);
		// The view is reset after hiding, so the next startLoading begins the animation from its
		// start.
		loadingView.reset();

		loading = false;
	}

	public void startLoading()
	{
		loadingView.setVisibility(View.VISIBLE);

		// While already loading, further calls only reassert visibility. Only the first call after
		// finishLoading resets and starts the animation.
		if (!loading) {
			loadingView.reset();
			loadingView.loading();
		}

		loading = true;
	}

	public BbAutoCompleteActionListener getActionListener()
	{
		return actionListener;
	}

	public BbBendyView getBendyLine()
	{
		return bendyLine;
	}

	public EditText getEditText()
	{
		return editText;
	}

	public BbLoadingView getEditTextLoadingView()
	{
		return editTextLoadingView;
	}

	public TextView getErrorView()
	{
		return errorView;
	}

	public ListView getListView()
	{
		return listView;
	}

	public BbLoadingView getLoadingView()
	{
		return loadingView;
	}

	public BbTextView getSubTextView()
	{
		return subTextView;
	}

	public String getText()
	{
		return editText.getText().toString();
	}

	public boolean isEditTextFocused()
	{
		if (editText == null) {
			return false;
		}
		return editText.isFocused();
	}

	public final void selectItemAt(int position)
	{
		// This is cleared before setText so that the onTextChanged it triggers does not forward
		// the chosen item as a new query. It stays false until the next touch on the field.
		textChangeEnabled = false;
		editText.setText((CharSequence) adapter.getItem(position));
		// Dropping focus fires FocusChangeListener with hasFocus false, so the action listener
		// hears of the focus loss before the item click.
		editText.clearFocus();

		listView.setVisibility(View.GONE);

		// The keyboard is hidden only on non-tablet devices. On tablets it is left as it is.
		if (!DeviceUtil.isTablet(getContext())) {
			KeyboardUtil.hideKeyboard(getContext(), editText);
		}

		if (adapter != null) {
			// The list is emptied so that the next focus loss or reappearance does not show stale
			// suggestions.
			adapter.clear();
		}

		if (actionListener != null) {
			actionListener.onBbAutoCompleteListItemClick(position);
		}
	}

	public void setActionListener(BbAutoCompleteActionListener actionListener)
	{
		this.actionListener = actionListener;
	}

	public void setAdapter(BbAutoCompleteAdapter adapter)
	{
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	public void setHint(CharSequence hint)
	{
		editText.setHint(hint);
	}

	public void setListViewOverscrollMode(int overscrollMode)
	{
		if (listView != null) {
			listView.setOverScrollMode(overscrollMode);
		}
	}

	public void setSubText(String text)
	{
		this.subTextView.setText(text);
	}

	public void setText(String text)
	{
		editText.setText(text);
	}

	public interface BbAutoCompleteActionListener
	{
		void onBbAutoCompleteFocusChange(boolean hasFocus);

		void onBbAutoCompleteListItemClick(int position);

		void onBbAutoCompleteTextChange(String text);
	}

	public class FocusChangeListener
			implements View.OnFocusChangeListener
	{
		public FocusChangeListener()
		{
		}

		public void onFocusChange(View v, boolean hasFocus)
		{
			// Gaining focus shows the list and discards any old suggestions. Losing focus hides
			// the list only when the adapter is missing or empty, so a filled list stays visible.
			if (hasFocus) {
				listView.setVisibility(View.VISIBLE);
				if (adapter != null) {
					adapter.clear();
				}
			} else if (adapter == null || adapter.isEmpty()) {
				listView.setVisibility(View.GONE);
			}

			if (actionListener != null) {
				actionListener.onBbAutoCompleteFocusChange(hasFocus);
			}
		}
	}

	public class ItemClickListener
			implements AdapterView.OnItemClickListener
	{
		public ItemClickListener()
		{
		}

		public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
		{
			// Rows that can animate play a fade-in, and the selection is deferred until
			// onAnimatedEnd. The captured position is final for that reason. Other rows are
			// selected at once.
			if ((view instanceof BbCustomAnimationView)) {
				BbCustomAnimationView animView = (BbCustomAnimationView) view;
				animView.setAnimatedViewListener(new SimpleCustomAnimatedViewListener()
				{
					@Override
					public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationtype)
					{
						BbAutoCompleteTextView.this.selectItemAt(position);
					}
				});
				animView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
			} else {
				selectItemAt(position);
			}
		}
	}

	public class TextChangeWatcher
			implements TextWatcher
	{
		public TextChangeWatcher() {}

		public void afterTextChanged(Editable s) {}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// The sub text is visible only for one or two characters. For example, "ab" (length 2)
			// shows it, while "" and "abc" (length 3) hide it.
			int charCounter = s.length();

			if (subTextView.getText() != null) {
				if (charCounter > 0 && charCounter < 3) {
					subTextView.setVisibility(View.VISIBLE);
				} else {
					subTextView.setVisibility(View.GONE);
				}
			}

			if (adapter != null) {
				// Every edit discards the current suggestions, so the list never shows results for
				// older text. The host refills the adapter from the forwarded text.
				adapter.clear();
			}

			// Programmatic text set by selectItemAt is not forwarded. A plain setText call is
			// still forwarded unless a selection has disabled forwarding since the last touch.
			if ((actionListener != null) && (textChangeEnabled)) {
				actionListener.onBbAutoCompleteTextChange(s.toString());
			}
		}
	}

	public class TextTouchListener
			implements View.OnTouchListener
	{
		public TextTouchListener()
		{
		}

		public boolean onTouch(View v, MotionEvent event)
		{
			// A touch on the field re-arms text-change forwarding after a list selection.
			// Returning false lets the EditText handle the touch itself, for example to place the
			// cursor.
			textChangeEnabled = true;
			editText.requestFocus();
			return false;
		}
	}
}
