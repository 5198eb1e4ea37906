package com.melnofen.android.feature.vertical;

import android.text.Editable;

/**
 * Some use cases for listen to search view text changes.
 * */
public interface SearchViewListener {
    /**
     * @param s The current text.
     * */
    void onTextChanged(CharSequence s);

    /**
     * Called once the change is complete; s is the editable text itself, not a snapshot.
     */
    void onAfterTextChanged(Editable s);

    /**
     * @param s The text before any change ahead.
     * */
    void onBeforeTextChanged(CharSequence s);
}
