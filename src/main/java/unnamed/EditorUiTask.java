package unnamed;

/**
 * UI-thread work of the discussion reply editor's listener, chosen by kind. 5 expands the reply
 * editor.
 */
public final class EditorUiTask implements Runnable {
    public final int kind;
    public final DiscussionReplyEditorListener listener;

    public EditorUiTask(int kind, DiscussionReplyEditorListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                this.listener.controller.fragment.expandUltraBbEditor();
                return;
            default:
                return;
        }
    }
}
