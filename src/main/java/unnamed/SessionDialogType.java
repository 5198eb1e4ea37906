/*
 * Names the two kinds of session dialog: reauthentication and inactive session.
 */
package unnamed;

public enum SessionDialogType {
    REAUTHENTICATION_DIALOG,
    INACTIVE_SESSION_DIALOG
}
