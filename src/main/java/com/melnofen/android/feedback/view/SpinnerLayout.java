/*
 * A labelled dropdown that inflates its own layout and wraps a Spinner backed by a
 * HideableSpinnerAdapter. This view is the spinner's only selection listener. It copies each
 * chosen item into spinnerText, switching to a grey italic placeholder style when hideFirstItem is
 * on and position 0 is chosen. It then passes the event on to every listener in its own list. The
 * first selection event is kept from those listeners, and later events reach each registered
 * listener in the order it was added.
 */
package com.melnofen.android.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HideableSpinnerAdapter;

public class SpinnerLayout extends FrameLayout implements AdapterView.OnItemSelectedListener {


    public Spinner spinner;
    public HideableSpinnerAdapter adapter;
    /**
     * A raw list of OnItemSelectedListener objects. Null entries and duplicates are accepted, and
     * every non-null entry is called on each dispatched event.
     */
    public final ArrayList listeners;
    public TextView label;
    public boolean hideFirstItem;
    public BbKitTextView spinnerText;
    // The first selection comes from the initial layout, not from the user.
    public boolean ignoreFirstSelection = true;
    public int selectionIndex;

    /**
     * Inflating with attachToRoot set to true makes the inflated children part of this layout, so
     * the findViewById calls that follow are made on this view.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bbfeedback_spinner_layout, this, true);
        spinner = (Spinner) findViewById(R.id.spinner);
        label = (TextView) findViewById(R.id.spinner_label);
        spinnerText = (BbKitTextView) findViewById(R.id.spinner_text);
        // Starting in italic matches the placeholder style that onItemSelected later gives to a
        // hidden first item.
        spinnerText.setFontStyle(BbKitFontStyle.ITALIC);
        adapter = new HideableSpinnerAdapter(this, getContext());
        adapter.setDropDownViewResource(R.layout.bbfeedback_spinner_item_layout);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        ViewGroup parent = (ViewGroup) findViewById(R.id.content_container);
        // Only the spinner is announced: onItemSelected gives it a content description made of the
        // label text followed by the chosen item.
        label.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        spinnerText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }


    public SpinnerLayout(Context context) {
        super(context);
        listeners = new ArrayList();
        initView();
    }

    public SpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        listeners = new ArrayList();
        initView();
    }

    public SpinnerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listeners = new ArrayList();
        initView();
    }

    public ArrayAdapter<CharSequence> getAdapter() {
        return adapter;
    }

    public boolean isHideFirstItem() {
        return hideFirstItem;
    }

    /**
     * Replaces the whole item list. It does not change the current position, and it does not reset
     * ignoreFirstSelection.
     */
    public void notifyListItemChanged(List<CharSequence> items) {
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 gets the placeholder style only when hideFirstItem is set. Every other case
        // gets the normal dark, regular style.
        if (hideFirstItem && position == 0) {
            spinnerText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey));
            spinnerText.setFontStyle(BbKitFontStyle.ITALIC);
        } else {
            spinnerText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));
            spinnerText.setFontStyle(BbKitFontStyle.REGULAR);
        }

        spinner.setContentDescription(label.getText().toString() + adapter
                .getItem(position));
        spinnerText.setText(adapter.getItem(position));

        // Display updates above run for every event. Only the listener dispatch is skipped, and
        // only once per instance, because the flag is never set back to true.
        if (ignoreFirstSelection) {
            ignoreFirstSelection = false;
            return;
        }
        AdapterView.OnItemSelectedListener listener;
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            listener = (AdapterView.OnItemSelectedListener) iterator.next();
            if (listener != null)
                listener.onItemSelected(parent, view, position, id);
        }
    }

    /**
     * This path is not gated by ignoreFirstSelection. It is forwarded even before the first
     * selection has been passed on.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            AdapterView.OnItemSelectedListener listener = (AdapterView.OnItemSelectedListener) iterator.next();
            if (listener != null)
                listener.onNothingSelected(parent);
        }
    }

    /**
     * Matches by identity and removes only the first match. Null entries are skipped, so passing
     * null removes nothing, and a listener added twice needs two calls.
     */
    public void removeOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        AdapterView.OnItemSelectedListener onItemSelectedListener = null;
        for (Iterator iterator = listeners.iterator();
             iterator.hasNext(); ) {
            AdapterView.OnItemSelectedListener l = (AdapterView.OnItemSelectedListener) iterator.next();
            if (l == null || l != listener)
                continue;

            onItemSelectedListener = l;
            break;
        }

        if (onItemSelectedListener != null)
            listeners.remove(onItemSelectedListener);
    }

    public void setHideFirstItem(boolean hide) {
        hideFirstItem = hide;
    }

    /**
     * Adds to the list rather than replacing earlier listeners. Registering the same listener
     * twice makes it fire twice for each event.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Out-of-range positions are ignored. With 3 items, -1 and 3 both do nothing, while 0 to 2 are
     * handed to the Spinner.
     */
    public void setSelection(int position) {
        if (position >= 0 && position < spinner.getAdapter().getCount()) {
            spinner.setSelection(position);
        }
    }


}
