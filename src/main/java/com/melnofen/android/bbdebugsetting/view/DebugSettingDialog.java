/*
 * A titled dialog that starts in a progress state and is switched to a result by stop.
 * createDialog stores the title in the arguments, onCreateView binds the views and shows the
 * title, and onStart sizes the window. stop then hides the progress bar and shows the message and
 * an OK button, whose clicks go to the listener set with setOnDialogClickedListener.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melnofen.android.bbdebugsetting.R;

public class DebugSettingDialog extends DialogFragment implements View.OnClickListener {

  public interface OnDialogClickedListener {
    void onClick(View view);
  }

  public Button            okButton;

  public TextView          messageView;

  public ProgressBar       progressBar;

  @Nullable
  public OnDialogClickedListener clickListener;

  public static DebugSettingDialog createDialog(String title) {
    DebugSettingDialog dialog = new DebugSettingDialog();

    Bundle args = new Bundle();
    args.putString("debug_setting_dialog_title", title);
    dialog.setArguments(args);

    return dialog;
  }

  @Override public void onClick(View v) {
    if (clickListener != null) {
      clickListener.onClick(v);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bbdebugsetting_dialog_fragment, container, false);
    TextView titleView = view.findViewById(R.id.tv_title);
    messageView = view.findViewById(R.id.tv_message);
    okButton = view.findViewById(R.id.btn_ok);
    progressBar = view.findViewById(R.id.pb_progress);
    Bundle bundle = getArguments();
    if (bundle != null) {
      titleView.setText(bundle.getString("debug_setting_dialog_title"));
    }
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      DisplayMetrics metrics = new DisplayMetrics();
      requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // The width is three quarters of the display width, so a 1080 px wide display gives an 810
      // px wide window, and the height follows the content.
      int width = (int) (metrics.widthPixels * 0.75);
      int height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(width, height);
    }
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The no-title feature has to be requested on the window before its content is set, so it is
    // requested here rather than in onStart.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public void setOnDialogClickedListener(OnDialogClickedListener listener) {
    clickListener = listener;
  }

  /**
   * Needs onCreateView to have bound the views first. An empty or null message falls back to
   * Successful or Failed, chosen by the success flag; any other message is shown as given.
   */
  public void stop(boolean success, String message) {
    String resultText;
    if (TextUtils.isEmpty(message)) {
      resultText = success ? "Successful" : "Failed";
    } else {
      resultText = message;
    }
    messageView.setText(resultText);
    messageView.setVisibility(View.VISIBLE);
    okButton.setVisibility(View.VISIBLE);
    okButton.setOnClickListener(this);
    progressBar.setVisibility(View.GONE);
  }
}
