/*
 * Attaches a global layout listener to the first child of the activity's content frame, and
 * records that child's frame layout params and declared height in a fresh helper object that is
 * handed to the callback.
 */
package com.melnofen.android.submissiondetail.helper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.GlobalLayoutCallback;

public class AssessmentWebViewHelper {

    public View contentView;
    public FrameLayout.LayoutParams frameLayoutParams;
    public int originalHeight;
    public int keyboardHeight;

    // 监听布局变化，并记录内容视图的原始高度
    public static void performInputKeyboardActions(AppCompatActivity mainContent) {
        AssessmentWebViewHelper assessmentWebViewHelper = new AssessmentWebViewHelper();
        FrameLayout content = mainContent.findViewById(android.R.id.content);
        assessmentWebViewHelper.contentView = content.getChildAt(0);
        // The listener gets this helper instance, whose frameLayoutParams and originalHeight are
        // assigned just after.
        assessmentWebViewHelper.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(3, assessmentWebViewHelper));
        assessmentWebViewHelper.frameLayoutParams = (FrameLayout.LayoutParams) assessmentWebViewHelper.contentView.getLayoutParams();
        // This is the height from the layout params, so it can be MATCH_PARENT or WRAP_CONTENT
        // rather than a pixel size.
        assessmentWebViewHelper.originalHeight = assessmentWebViewHelper.frameLayoutParams.height;
    }
}
