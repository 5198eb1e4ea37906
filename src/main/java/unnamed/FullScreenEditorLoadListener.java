package unnamed;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraTabletComposeMessageFullScreenFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;

/**
 * Load listener of the tablet full-screen compose editor: once the editor has loaded, the
 * original compose text is injected on the UI thread, as the fragment does when the editor is
 * already loaded.
 */
public final class FullScreenEditorLoadListener implements BbEditorView.EditorLoadListener {
    public final UltraTabletComposeMessageFullScreenFragment fragment;

    public FullScreenEditorLoadListener(UltraTabletComposeMessageFullScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadComplete() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UltraTabletComposeMessageFullScreenFragment host = fragment;
                host.getPresenter().refreshCookies();
                host.editorView.injectValuesToLoadHtml(host.editorFragment, host.courseId, host.getPresenter().getXSRFToken(), host.originalCompose, host.getString(R.string.bbcourse_messages_add_message));
                host.editorView.enableTabletFullView();
                host.updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(host.originalCompose.trim())));
            }
        });
    }
}
