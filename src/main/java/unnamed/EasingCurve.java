/*
 * Maps animation progress through one of many easing formulas, chosen by the type fixed at
 * construction, for MPAndroidChart animations. getInterpolation switches on that type. The bounce
 * cases share jumpingBallHelper, and case 19 also calls AsyncBase.EASE_IN_BOUNCE. Most curves map
 * 0 to 0 and 1 to 1, but the back and elastic curves pass outside 0..1 on the way.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

/**
 * Represents different curves that can be used for animations.
 */
public final class EasingCurve implements EasingFunction {

    /**
     * Selects the formula. Values 0 to 26 pick a case, and any other value, including a negative
     * one, falls to the quartic ease-out default.
     */
    public final int type;

    public EasingCurve(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float input) {
        float result;
        float v;
        float f;
        float v10;
        float x;
        switch (this.type) {
            case 0:
                // Each ease-in-out case doubles the input, so result runs from 0 to 2. Below 1 is
                // the accelerating half, and result-2 mirrors the decelerating half. For example,
                // input 0.25 gives result 0.5 and returns 0.5*0.0625=0.03125.
                result = input / 0.5f;
                if (result < 1) {
                    return 0.5f * result * result * result * result;
                }
                x = result - 2;
                return -0.5f * (x * x * x * x - 2);
            case 1:
                return -(float) Math.cos(input * (Math.PI / 2)) + 1;
            case 2:
                return (float) Math.sin(input * (Math.PI / 2));
            case 3:
                return ((float) Math.cos(input * Math.PI) - 1) * -0.5f;
            case 4:
                // Input 0 is returned directly because the formula would give 2^-10, about 0.001,
                // instead of 0. Case 5 forces exactly 1 at input 1 in the same way.
                return input != 0 ? (float) Math.pow(2, (input - 1) * 10) : 0.0f;
            case 5:
                return input != 1 ? -(float) Math.pow(2, input * -10) + 1 : 1.0f;
            case 6:
                // The endpoints are returned directly so that both exponential halves land exactly
                // on 0 and 1.
                if (input == 0)
                    return 0.0f;
                if (input == 1)
                    return 1.0f;
                result = input / 0.5f;
                v = (result < 1) ? (float) Math.pow(2, (result - 1) * 10) : -(float) Math.pow(2, (result - 1) * -10) + 2;
                return v * 0.5f;
            case 7:
                return -((float) Math.sqrt(1 - input * input) - 1);
            case 8:
                x = input - 1;
                return (float) Math.sqrt(1 - x * x);
            case 9:
                result = input / 0.5f;
                if (result < 1) {
                    return ((float) Math.sqrt(1 - result * result) - 1) * -0.5f;
                }
                x = result - 2;
                return 0.5f * ((float) Math.sqrt(1 - x * x) + 1);
            case 10:
                return input;
            case 11:
                if (input == 0)
                    return 0.0f;
                if (input == 1)
                    return 1.0f;
                // The elastic cases multiply an exponential envelope by a sine wave. f is the
                // phase offset of that sine.
                f = 0.047746483f * (float) Math.asin(1);
                x = input - 1;
                return -((float) Math.pow(2, 10 * x) * (float) Math.sin((x - f) * (Math.PI * 2) / 0.3f));
            case 12:
                if (input == 0)
                    return 0.0f;
                if (input == 1)
                    return 1.0f;
                f = 0.047746483f * (float) Math.asin(1);
                return 1 + (float) Math.pow(2, -10 * input) * (float) Math.sin((input - f) * (Math.PI * 2) / 0.3f);
            case 13:
                if (input == 0)
                    return 0.0f;
                // A result of 2 means the input was 1, so the curve ends exactly at 1 instead of
                // going through the formula.
                if ((result = input / 0.5f) == 2)
                    return 1.0f;
                v10 = 0.07161973f * (float) Math.asin(1);
                x = result - 1;
                if (result < 1) {
                    return (float) Math.pow(2, 10 * x) * (float) Math.sin((x * 1 - v10) * (Math.PI * 2) / 0.45000002f) * -0.5f;
                } else {
                    return (float) Math.pow(2, -10 * x) * (float) Math.sin((x * 1 - v10) * (Math.PI * 2) / 0.45000002f) * 0.5f + 1;
                }
            case 14:
                // Back ease-in goes below 0 for inputs under about 0.63 (1.70158/2.70158) and then
                // rises to exactly 1 at input 1. Case 15 mirrors this and overshoots above 1.
                return (input * 2.70158f - 1.70158f) * (input * input);
            case 15:
                x = input - 1.0f;
                return (x * 2.70158f + 1.70158f) * (x * x) + 1;
            case 16:
                result = input / 0.5f;
                if (result < 1)
                    return ((3.5949094f * result - 2.5949094f) * (result * result)) * 0.5f;
                x = result - 2;
                return ((3.5949094f * x + 2.5949094f) * (x * x) + 2) * 0.5f;
            case 17:
                return 1 - jumpingBallHelper(1 - input);
            case 18:
                return jumpingBallHelper(input);
            case 19:
                // The first half feeds input*2 to AsyncBase.EASE_IN_BOUNCE and halves the result.
                // The second half shifts jumpingBallHelper into the range 0.5..1.
                if (input < 0.5f)
                    return AsyncBase.EASE_IN_BOUNCE.getInterpolation(input * 2) * 0.5f;
                return jumpingBallHelper(input * 2 - 1) * 0.5f + 0.5f;
            case 20:
                return input * input;
            case 21:
                return (input - 2) * -input;
            case 22:
                result = input / 0.5f;
                if (result < 1) {
                    return 0.5f * result * result;
                }
                x = result - 1;
                return ((x - 2) * x - 1) * -0.5f;
            case 23:
                return input * input * input;
            case 24:
                x = input - 1.0f;
                return x * x * x + 1;
            case 25:
                result = input / 0.5f;
                if (result < 1) {
                    return 0.5f * result * result * result;
                } else {
                    x = result - 2;
                    return 0.5f * (x * x * x + 2);
                }
            case 26:
                return input * input * input * input;
            default:
                // The quartic ease-out is 1-(1-t)^4. For example, input 0.5 gives 1-0.0625=0.9375.
                return -((input - 1) * (input - 1) * (input - 1) * (input - 1) - 1);
        }
    }

    // Piecewise bounce curve shared by the bounce variants.
    private static float jumpingBallHelper(float t) {
        // Four parabolic arcs meet at these breakpoints. The first rises from 0 to 1, and the
        // later arcs bottom out at 0.75, 0.9375 and 0.984375. At t=1 the result is
        // 0.015625+0.984375=1. Case 17 flips this curve as 1-helper(1-input).
        if (t < 0.36363637f) {
            return 7.5625f * t * t;
        }
        float s;
        if (t < 0.72727275f) {
            s = t - 0.54545456f;
            return 7.5625f * s * s + 0.75f;
        } else if (t < 0.90909094f) {
            s = t - 0.8181818f;
            return 7.5625f * s * s + 0.9375f;
        } else {
            s = t - 0.95454544f;
            return 7.5625f * s * s + 0.984375f;
        }
    }
}
