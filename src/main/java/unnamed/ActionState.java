package unnamed;

/**
 * What the user chose to do on the class section replace page. Saved with the page's state.
 */
public enum ActionState {
    NONE,
    REPLACE,
    CHANGE,
    REMOVE
}
