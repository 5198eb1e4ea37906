/*
 * Registers the BBSup component as a virtual text node. React gets BBSupVirtualTextShadowNode
 * shadow nodes and no native view, so the text is styled inside an enclosing text's spannable.
 */
package com.melnofen.mobile.android.bbkit.rn.mbbml.sup;

import android.view.View;

import com.facebook.react.common.annotations.VisibleForTesting;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * View manager for {@link BBSupVirtualTextShadowNode} components.
 */
@ReactModule(name = "RCTVirtualText")
public class SupViewManager extends BaseViewManager<View, BBSupVirtualTextShadowNode> {
  @VisibleForTesting
  public static final String REACT_CLASS = "BBSup";

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  public View createViewInstance(ThemedReactContext context) {
    // Virtual shadow nodes never get native views, so reaching this method is an error.
    throw new IllegalStateException("Attempt to create a native view for BBSup");
  }

  /**
   * There is nothing to update here, because no native view exists.
   */
  @Override
  public void updateExtraData(View root, Object extraData) {
  }

  @Override
  public Class<BBSupVirtualTextShadowNode> getShadowNodeClass() {
    return BBSupVirtualTextShadowNode.class;
  }

  @Override
  public BBSupVirtualTextShadowNode createShadowNodeInstance() {
    return new BBSupVirtualTextShadowNode();
  }
}
