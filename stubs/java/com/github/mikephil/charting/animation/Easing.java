// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.animation;

/** Named easing curves for chart animations. */
public class Easing {
    public enum EasingOption {
        EaseOutQuart
    }

    public static EasingFunction getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseOutQuart:
            default:
                return input -> {
                    float t = input - 1f;
                    return -(t * t * t * t - 1f);
                };
        }
    }
}
