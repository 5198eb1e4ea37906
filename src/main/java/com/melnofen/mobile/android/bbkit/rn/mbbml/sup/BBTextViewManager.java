package com.melnofen.mobile.android.bbkit.rn.mbbml.sup;

import com.facebook.react.views.text.ReactTextShadowNode;
import com.facebook.react.views.text.ReactTextViewManager;

/**
 * Text view manager whose text nodes are BBTextShadowNodes, so raw text under a BBSup node is laid
 * out as superscript.
 */
public class BBTextViewManager extends ReactTextViewManager {

    @Override
    public ReactTextShadowNode createShadowNodeInstance() {
        return new BBTextShadowNode();
    }
}
