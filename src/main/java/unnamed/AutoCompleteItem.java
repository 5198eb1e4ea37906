/*
 * Contract for an autocomplete entry: its shown text and option type.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteOption;

public interface AutoCompleteItem {
     CharSequence getDisplayText();
     BbKitAutoCompleteOption.Type getType();
}
