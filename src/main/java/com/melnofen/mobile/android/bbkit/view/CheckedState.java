/*
 * Tri-state check value where toggle gives the next state: unchecked and checked swap, and partial
 * selection toggles to checked.
 */
package com.melnofen.mobile.android.bbkit.view;

public enum  CheckedState {
    UNCHECKED {
        @Override
        public CheckedState toggle() {
            return CHECKED;
        }
    }, CHECKED {
        @Override
        public CheckedState toggle() {
            return UNCHECKED;
        }
    }, PARTIAL_SELECTED {
        @Override
        public CheckedState toggle() {
            return CHECKED;
        }
    };

    public abstract CheckedState toggle();
}
