/*
 * Connects an editor view's callbacks to the full-screen compose-message fragment. Raw editor
 * content is logged, posted on the default EventBus as an edit-type compose message, and then the
 * fragment moves to its list page. Text changes are handed to the fragment's activity to run on
 * the UI thread.
 */
package unnamed;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.composemessage.UltraTabletComposeMessageFullScreenFragment;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.greenrobot.eventbus.EventBus;

public final class ComposeEditorListener implements BbEditorView.EditorListener {
   public final UltraTabletComposeMessageFullScreenFragment fragment;

   public ComposeEditorListener(UltraTabletComposeMessageFullScreenFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onBbEditorRawData(String jsonContent) {
      LogInstrumentation.e("BbEditorCollExpand", "Send Data : " + jsonContent);
      // The post comes before MoveToListPage, so subscribers get the content before the page
      // switch.
      EventBus.getDefault().post(new TabletComposeMessage(jsonContent, TabletComposeMessage.MessageComposeType.EDIT));
      this.fragment.MoveToListPage();
   }

   @Override
   public final void onViewExpand() {
   }

   @Override
   public final void onTextChanged(String text) {
      try {
         // If the fragment has no activity, for example after it is detached, the exception is
         // caught and logged instead of reaching the editor.
         this.fragment.getActivity().runOnUiThread(new CreateDialogState(9, this, text));
      } catch (Exception e) {
         Logr.error("UltraTabletComposeMessageFullScreenFragment", "Exception caught", e);
      }

   }
}
