package unnamed;

/**
 * Where the class section replace page is: just opened, running its replace animation, or
 * showing the class options. Saved with the page's state.
 */
public enum ViewState {
    INIT,
    ANIMATION,
    COMPLETED
}
