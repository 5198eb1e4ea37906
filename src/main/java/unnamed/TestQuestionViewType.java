package unnamed;

/**
 * The row kinds of the test results list; NONE is a question type the list cannot show.
 */
public enum TestQuestionViewType {
    CHOICE,
    ESSAY,
    BLANK,
    NONE
}
