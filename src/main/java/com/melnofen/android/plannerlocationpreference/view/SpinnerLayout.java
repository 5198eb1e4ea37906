package com.melnofen.android.plannerlocationpreference.view;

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

import com.melnofen.android.plannerlocationpreference.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a Spinner with a label and a text view, and fans selection events out to any number of
 * registered listeners. The first onItemSelected event is swallowed: its text and accessibility
 * description are still updated, but listeners are not called. Items are replaced wholesale
 * through notifyListItemChanged, and setSelection ignores out-of-range indexes.
 */
public class SpinnerLayout extends FrameLayout implements AdapterView.OnItemSelectedListener {

    private Spinner spinner;
    private ArrayAdapter<CharSequence> adapter;
    private ViewGroup contentContainer;
    /**
     * Listeners are appended, never replaced. Duplicates are allowed, and null entries are skipped
     * at dispatch.
     */
    private List<AdapterView.OnItemSelectedListener> listeners = new ArrayList<>();
    // The first selection event is not forwarded to listeners
    private boolean ignoreNextSelection = true;
    private TextView spinnerLabel;
    private TextView spinnerText;

    public SpinnerLayout(Context context) {
        super(context);
        initViews();
    }

    public SpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.bbplanner_location_preference_spinner_layout, this, true);
        spinner = (Spinner) findViewById(R.id.spinner);
        spinnerLabel = (TextView) findViewById(R.id.spinner_label);
        spinnerText = (TextView) findViewById(R.id.spinner_text);
        // The closed spinner uses the platform simple item layout, while the open dropdown uses
        // this module's item layout.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.bbplanner_location_preference_spinner_item_layout);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        contentContainer = (ViewGroup) findViewById(R.id.content_container);
        // Label and text are hidden from accessibility because onItemSelected puts both into the
        // spinner's content description instead.
        spinnerLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        spinnerText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public ArrayAdapter<CharSequence> getAdapter() {
        return adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Label plus selected item as the spinner's content description for TalkBack
        spinner.setContentDescription(spinnerLabel.getText().toString() + String.valueOf(adapter.getItem(position)));
        // Show the selected item's text
        ((TextView) findViewById(R.id.spinner_text)).setText(adapter.getItem(position));
        // The display updates above run for every event, including the one withheld from listeners
        // here.
        if (ignoreNextSelection) {
            ignoreNextSelection = false;
        } else {
            for (AdapterView.OnItemSelectedListener listener : listeners) {
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // onNothingSelected is always forwarded; it neither checks nor clears the ignore flag.
        for (AdapterView.OnItemSelectedListener listener : listeners) {
            if (listener != null) {
                listener.onNothingSelected(parent);
            }
        }
    }

    /**
     * Despite the name, this adds to the list. Registering the same listener twice delivers each
     * event twice.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Matches by identity and removes only the first occurrence; a null or unregistered argument
     * does nothing.
     */
    public void removeOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        AdapterView.OnItemSelectedListener listenerToBeRemoved = null;
        for (AdapterView.OnItemSelectedListener l : listeners) {
            if (l != null && l == listener) {
                listenerToBeRemoved = l;
                break;
            }
        }
        if (listenerToBeRemoved != null) {
            listeners.remove(listenerToBeRemoved);
        }
    }

    /**
     * Replaces every item. It does not reset the ignore flag or the spinner's current selection
     * index.
     */
    public void notifyListItemChanged(List<CharSequence> items) {
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setSelection(int index) {
        // Indexes outside 0 to count-1 are silently ignored; for example, index 3 with three items
        // does nothing.
        if (index >= 0 && index < spinner.getAdapter().getCount()) {
            spinner.setSelection(index);
        }
    }
}
