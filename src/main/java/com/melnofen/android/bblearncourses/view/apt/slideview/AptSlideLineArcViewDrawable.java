/*
 * Arc animation drawable that starts with the DEFAULT evaluator type and keeps that type across
 * status checks.
 */
package com.melnofen.android.bblearncourses.view.apt.slideview;

import com.melnofen.android.bbkit.drawable.BbAnimationEvaluatorHelper;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableArc;

public class AptSlideLineArcViewDrawable extends BbCustomAnimationDrawableArc {
    public AptSlideLineArcViewDrawable() {
        setBbAnimationEvaluatorType(BbAnimationEvaluatorHelper.BbAnimationEvaluatorType.DEFAULT);
    }

    @Override
    public boolean checkAnimationStatusDelegate() {
        BbAnimationEvaluatorHelper.BbAnimationEvaluatorType evaluatorType = getBbAnimationEvaluatorType();
        // Whatever evaluator type the superclass check leaves behind is replaced by the one saved
        // before it.
        boolean result = super.checkAnimationStatusDelegate();
        setBbAnimationEvaluatorType(evaluatorType);
        return result;
    }
}
