package com.melnofen.mobile.android.bbkit.view;

import unnamed.AutoCompleteItem;

/**
 * One option of a kit auto-complete field: the text it shows and its type.
 */
public interface BbKitAutoCompleteOption extends AutoCompleteItem {

    /**
     * The kind of an option; the adapter uses the ordinal as the row's view type.
     */
    enum Type {
        DATA
    }
}
