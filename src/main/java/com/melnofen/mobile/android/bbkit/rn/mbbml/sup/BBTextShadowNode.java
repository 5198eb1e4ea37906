/*
 * Adds superscript styling to React text by walking the shadow-node tree after the parent class
 * has built its spannable. Offsets come from summing the lengths of raw text nodes in tree order.
 * Each raw run whose direct parent is a BBSupVirtualTextShadowNode gets a SuperscriptSpan.
 */
package com.melnofen.mobile.android.bbkit.rn.mbbml.sup;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;

import com.facebook.react.uimanager.NativeViewHierarchyOptimizer;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.views.text.ReactBaseTextShadowNode;
import com.facebook.react.views.text.ReactRawTextShadowNode;
import com.facebook.react.views.text.ReactTextShadowNode;

import java.lang.reflect.Field;

public class BBTextShadowNode extends ReactTextShadowNode {

  @Override
  public void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
    super.onBeforeLayout(nativeViewHierarchyOptimizer);
    try {
      // The prepared spannable is private to ReactTextShadowNode, so reflection reads it. Any
      // failure is printed, and layout goes on without superscripts.
      Field f = ReactTextShadowNode.class.getDeclaredField("mPreparedSpannableText");
      f.setAccessible(true);
      Spannable spannable = (Spannable) f.get(this);
      // scanPos is the running offset shared by the recursive scan, so it restarts at 0 for each
      // layout.
      scanPos = 0;
      scanTextNodes(this, spannable);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private int scanPos;

  private void scanTextNodes(ReactBaseTextShadowNode node, Spannable spannable) {
    int n = node.getChildCount();
    for (int i = 0; i < n; i++) {
      ReactShadowNode childNode = node.getChildAt(i);
      if (childNode instanceof ReactRawTextShadowNode) {
        String text = ((ReactRawTextShadowNode) childNode).getText();
        // Example: raw "x" followed by a sup node holding raw "2" gives ranges 0–1 and 1–2, and
        // only 1–2 is made superscript.
        int start = scanPos;
        scanPos += text.length();
        int end = scanPos;
        if (childNode.getParent() != null && childNode.getParent() instanceof BBSupVirtualTextShadowNode) {
          spannable.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }
      else if (childNode instanceof ReactBaseTextShadowNode || childNode instanceof BBSupVirtualTextShadowNode) {
        scanTextNodes((ReactBaseTextShadowNode) childNode, spannable);
      }
    }
  }
}
