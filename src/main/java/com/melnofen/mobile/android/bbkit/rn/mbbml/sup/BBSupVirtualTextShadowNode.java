package com.melnofen.mobile.android.bbkit.rn.mbbml.sup;

import com.facebook.react.views.text.ReactBaseTextShadowNode;

/**
 * Virtual node with no view of its own. BBTextShadowNode finds its raw text children and gives
 * them a superscript span.
 */
public class BBSupVirtualTextShadowNode extends ReactBaseTextShadowNode {
  @Override
  public boolean isVirtual() {
    return true;
  }
  
  public BBSupVirtualTextShadowNode() {
    super();
  }

  private BBSupVirtualTextShadowNode(BBSupVirtualTextShadowNode virtualText) {
    super();
  }

  /**
   * Copies keep this type so BBTextShadowNode still recognises them. The served engine (0.71) copies
   * no shadow nodes and has no copy constructor of text nodes, so nothing calls this and a copy
   * starts with default text attributes.
   */
  public BBSupVirtualTextShadowNode mutableCopy() {
    return new BBSupVirtualTextShadowNode(this);
  }
}
