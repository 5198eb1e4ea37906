/*
 * Evaluates named easing curves: given elapsed time, a duration, a start value and a change, it
 * returns the start plus the change scaled by the curve's progress at that time. Each curve first
 * divides elapsed time by the duration, and the in-out curves by half the duration. It then
 * applies a polynomial, sine, exponential, circular, elastic, overshoot or piecewise bounce
 * formula. The bounce curves call back into the same method. Many branches reassign timeElapsed
 * inside an expression; this only changes the local copy, but the order of operations within each
 * line matters.
 */
package com.melnofen.android.bbkit.drawable;

public class BbAnimationEvaluatorHelper {


    public static enum BbAnimationEvaluatorType {
        IN_QUAD,
        OUT_QUAD,
        IN_OUT_QUAD,
        IN_CUBIC,
        OUT_CUBIC,
        IN_OUT_CUBIC,
        IN_QUART,
        OUT_QUART,
        IN_OUT_QUART,
        IN_QUINT,
        OUT_QUINT,
        IN_OUT_QUINT,
        IN_SINE,
        OUT_SINE,
        IN_OUT_SINE,
        IN_EXPO,
        OUT_EXPO,
        IN_OUT_EXPO,
        IN_CIRC,
        OUT_CIRC,
        IN_OUTCIRC,
        IN_ELASTIC,
        OUT_ELASTIC,
        IN_OUT_ELASTIC,
        IN_BACK,
        OUT_BACK,
        IN_OUT_BACK,
        IN_BOUNCE,
        OUT_BOUNCE,
        IN_OUT_BOUNCE,

        DEFAULT;

    }

    public static float getPercentage(BbAnimationEvaluatorType type, float timeElapsed, float totalTime) {
        // Start 0 and change 1 make the result the eased fraction itself; with duration 1, IN_QUAD
        // at 0.5 gives 0.25. The back and elastic curves can leave the 0..1 range.
        return getPercentage(type, timeElapsed, totalTime, 0, 1);
    }

    /**
     * duration must be non-zero: float division never throws, so a zero duration gives Infinity or
     * NaN instead of an error. Times outside 0..duration are passed straight into the formulas.
     */
    public static float getPercentage(BbAnimationEvaluatorType type, float timeElapsed, float duration, float startValue, float changeValue) {
        float returnVal;
        switch (type) {
            case IN_QUAD:
                returnVal = changeValue * (timeElapsed /= duration) * timeElapsed + startValue;
                break;
            case OUT_QUAD:
                // The negated fraction times (fraction - 2) is the mirrored parabola: at half
                // time, -1 * 0.5 * -1.5 = 0.75.
                returnVal = -changeValue * (timeElapsed /= duration) * (timeElapsed - 2) + startValue;
                break;
            case IN_OUT_QUAD:
                // Time is rescaled so that 0..1 is the first half and 1..2 the second; at 0.25 of
                // a unit duration it becomes 0.5, giving 0.5 * 0.25 = 0.125.
                if ((timeElapsed /= duration / 2) < 1)
                    returnVal = changeValue / 2 * timeElapsed * timeElapsed + startValue;
                else {
                    // The pre-decrement shifts the second half into 0..1: at 0.75, time 1.5
                    // becomes 0.5, and -0.5 * (0.5 * -1.5 - 1) = 0.875.
                    returnVal = -changeValue / 2 * ((--timeElapsed) * (timeElapsed - 2) - 1) + startValue;
                }
                break;
            case IN_CUBIC:
                returnVal = changeValue * (timeElapsed /= duration) * timeElapsed * timeElapsed + startValue;
                break;
            case OUT_CUBIC:
                // Shifting the fraction into -1..0 makes the cube end flat at 1: at half time,
                // -0.125 + 1 = 0.875.
                returnVal = changeValue * ((timeElapsed = timeElapsed / duration - 1) * timeElapsed * timeElapsed + 1) + startValue;
                break;
            case IN_OUT_CUBIC:
                if ((timeElapsed /= duration / 2) < 1)
                    returnVal = changeValue / 2 * timeElapsed * timeElapsed * timeElapsed + startValue;
                else {
                    // The second half shifts time by -2: at 0.75 of the duration, 0.5 * (-0.125 +
                    // 2) = 0.9375.
                    returnVal = changeValue / 2 * ((timeElapsed -= 2) * timeElapsed * timeElapsed + 2) + startValue;
                }
                break;
            case IN_QUART:
                returnVal = changeValue * (timeElapsed /= duration) * timeElapsed * timeElapsed * timeElapsed + startValue;
                break;
            case OUT_QUART:
                returnVal = -changeValue * ((timeElapsed = timeElapsed / duration - 1) * timeElapsed * timeElapsed * timeElapsed - 1) + startValue;
                break;
            case IN_OUT_QUART:
                if ((timeElapsed /= duration / 2) < 1)
                    returnVal = changeValue / 2 * timeElapsed * timeElapsed * timeElapsed * timeElapsed + startValue;
                else {
                    returnVal = -changeValue / 2 * ((timeElapsed -= 2) * timeElapsed * timeElapsed * timeElapsed - 2) + startValue;
                }
                break;
            case IN_QUINT:
                returnVal = changeValue * (timeElapsed /= duration) * timeElapsed * timeElapsed * timeElapsed * timeElapsed + startValue;
                break;
            case OUT_QUINT:
                returnVal = changeValue * ((timeElapsed = timeElapsed / duration - 1) * timeElapsed * timeElapsed * timeElapsed * timeElapsed + 1) + startValue;
                break;
            case IN_OUT_QUINT:
                if ((timeElapsed /= duration / 2) < 1)
                    returnVal = changeValue / 2 * timeElapsed * timeElapsed * timeElapsed * timeElapsed * timeElapsed + startValue;
                else {
                    returnVal = changeValue / 2 * ((timeElapsed -= 2) * timeElapsed * timeElapsed * timeElapsed * timeElapsed + 2) + startValue;
                }
                break;
            case IN_SINE:
                // At half time this gives 1 - cos(π/4) ≈ 0.293.
                returnVal = (float) (-changeValue * Math.cos(timeElapsed / duration * (Math.PI / 2)) + changeValue + startValue);
                break;
            case OUT_SINE:
                returnVal = (float) (changeValue * Math.sin(timeElapsed / duration * (Math.PI / 2)) + startValue);
                break;
            case IN_OUT_SINE:
                returnVal = (float) (-changeValue / 2 * (Math.cos(Math.PI * timeElapsed / duration) - 1) + startValue);
                break;
            case IN_EXPO:
                // The formula yields about 0.001 at time zero rather than 0, so zero elapsed time
                // returns exactly the start.
                returnVal = (timeElapsed == 0) ? startValue : (float) (changeValue * Math.pow(2, 10 * (timeElapsed / duration - 1)) + startValue);
                break;
            case OUT_EXPO:
                // The formula reaches only about 0.999 at full duration, so that case returns the
                // exact end instead.
                returnVal = (timeElapsed == duration) ? startValue + changeValue : (float) (changeValue * (-Math.pow(2, -10 * timeElapsed / duration) + 1) + startValue);
                break;
            case IN_OUT_EXPO:
                if (timeElapsed == 0)
                    returnVal = startValue;
                else if (timeElapsed == duration)
                    returnVal = startValue + changeValue;
                else if ((timeElapsed /= duration / 2) < 1)
                    returnVal = (float) (changeValue / 2 * Math.pow(2, 10 * (timeElapsed - 1)) + startValue);
                else {
                    returnVal = (float) (changeValue / 2 * (-Math.pow(2, -10 * --timeElapsed) + 2) + startValue);
                }
                break;
            case IN_CIRC:
                // Time must stay within 0..duration: a fraction above 1 makes the square-root
                // argument negative, and Math.sqrt then returns NaN.
                returnVal = (float) (-changeValue * (Math.sqrt(1 - (timeElapsed /= duration) * timeElapsed) - 1) + startValue);
                break;
            case OUT_CIRC:
                returnVal = (float) (changeValue * Math.sqrt(1 - (timeElapsed = timeElapsed / duration - 1) * timeElapsed) + startValue);
                break;
            case IN_OUTCIRC:
                if ((timeElapsed /= duration / 2) < 1)
                    returnVal = (float) (-changeValue / 2 * (Math.sqrt(1 - timeElapsed * timeElapsed) - 1) + startValue);
                else {
                    returnVal = (float) (changeValue / 2 * (Math.sqrt(1 - (timeElapsed -= 2) * timeElapsed) + 1) + startValue);
                }
                break;
            case IN_ELASTIC:
                float s;
                float p;
                float a = changeValue;
                if (timeElapsed == 0) {
                    returnVal = startValue;
                    break;
                }
                if ((timeElapsed /= duration) == 1) {
                    returnVal = startValue + changeValue;
                    break;
                }
                // p grows with the duration and the sine multiplies time back by the duration, so
                // one oscillation always spans 0.3 of the progress.
                p = (float) (duration * .3);
                // a equals changeValue. A negative change takes this branch and gets p / 4; a
                // positive change gets asin(1) = π/2, which also gives p / 4, so the phase shift
                // is a quarter period either way.
                if (a < Math.abs(changeValue)) {
                    s = p / 4;
                } else
                    s = (float) (p / (2 * Math.PI) * Math.asin(changeValue / a));
                // timeElapsed -= 1 runs before the sine reads it, so both the exponent and the
                // sine use time shifted into -1..0.
                returnVal = (float) (-(a * Math.pow(2, 10 * (timeElapsed -= 1)) * Math.sin((timeElapsed * duration - s) * (2 * Math.PI) / p)) + startValue);
                break;
            case OUT_ELASTIC:
                a = changeValue;
                if (timeElapsed == 0) {
                    returnVal = startValue;
                    break;
                }
                if ((timeElapsed /= duration) == 1) {
                    returnVal = startValue + changeValue;
                    break;
                }
                p = (float) (duration * .3);
                if (a < Math.abs(changeValue)) {
                    s = p / 4;
                } else
                    s = (float) (p / (2 * Math.PI) * Math.asin(changeValue / a));
                // The amplitude decays as 2^(-10 t), so the swing around the end value fades out
                // as time nears the duration.
                returnVal = (float) (a * Math.pow(2, -10 * timeElapsed) * Math.sin((timeElapsed * duration - s) * (2 * Math.PI) / p) + changeValue + startValue);
                break;
            case IN_OUT_ELASTIC:
                a = changeValue;
                if (timeElapsed == 0) {
                    returnVal = startValue;
                    break;
                }
                // Time is rescaled to 0..2, so the end case tests for 2.
                if ((timeElapsed /= duration / 2) == 2) {
                    returnVal = startValue + changeValue;
                    break;
                }
                p = (float) (duration * (.3 * 1.5));
                if (a < Math.abs(changeValue)) {
                    s = p / 4;
                } else
                    s = (float) (p / (2 * Math.PI) * Math.asin(changeValue / a));
                // Each half runs at half amplitude, and both shift time by 1 before the exponent
                // and sine use it.
                if (timeElapsed < 1) {
                    returnVal = (float) (-.5 * (a * Math.pow(2, 10 * (timeElapsed -= 1)) * Math.sin((timeElapsed * duration - s) * (2 * Math.PI) / p)) + startValue);
                } else
                    returnVal = (float) (a * Math.pow(2, -10 * (timeElapsed -= 1)) * Math.sin((timeElapsed * duration - s) * (2 * Math.PI) / p) * .5 + changeValue + startValue);
                break;
            case IN_BACK:
                // Overshoot constant: at 0.2 of a unit duration, 0.04 * (2.70158 * 0.2 - 1.70158)
                // ≈ -0.046, slightly below the start.
                s = 1.70158f;
                returnVal = changeValue * (timeElapsed /= duration) * timeElapsed * ((s + 1) * timeElapsed - s) + startValue;
                break;
            case OUT_BACK:
                s = 1.70158f;
                returnVal = changeValue * ((timeElapsed = timeElapsed / duration - 1) * timeElapsed * ((s + 1) * timeElapsed + s) + 1) + startValue;
                break;
            case IN_OUT_BACK:
                // Whichever branch runs multiplies s by 1.525, giving about 2.595; only one branch
                // runs per call, so s is scaled once.
                s = 1.70158f;
                if ((timeElapsed /= duration / 2) < 1)
                    returnVal = changeValue / 2 * (timeElapsed * timeElapsed * (((s *= (1.525)) + 1) * timeElapsed - s)) + startValue;
                else
                    returnVal = changeValue / 2 * ((timeElapsed -= 2) * timeElapsed * (((s *= (1.525)) + 1) * timeElapsed + s) + 2) + startValue;
                break;
            case IN_BOUNCE:
                // Reverses OUT_BOUNCE in both time and value: the result at time t is the change
                // minus the out-bounce at duration - t.
                returnVal = changeValue - getPercentage(BbAnimationEvaluatorType.OUT_BOUNCE, duration - timeElapsed, duration, 0, changeValue) + startValue;
                break;

            case OUT_BOUNCE:
                // Four parabolic arcs split at 1/2.75, 2/2.75 and 2.5/2.75 of the duration. 7.5625
                // is 2.75 squared, so the first arc reaches exactly 1 at 1/2.75.
                if ((timeElapsed /= duration) < (1 / 2.75)) {
                    returnVal = (float) (changeValue * (7.5625 * timeElapsed * timeElapsed) + startValue);
                } else if (timeElapsed < (2 / 2.75)) {
                    // Each later arc is centred in its interval and bottoms out at 0.75, 0.9375 or
                    // 0.984375, so the bounces get smaller. At half time: (0.5 - 0.5455)^2 *
                    // 7.5625 + 0.75 = 0.765625.
                    returnVal = (float) (changeValue * (7.5625 * (timeElapsed -= (1.5 / 2.75)) * timeElapsed + .75) + startValue);
                } else if (timeElapsed < (2.5 / 2.75)) {
                    returnVal = (float) (changeValue * (7.5625 * (timeElapsed -= (2.25 / 2.75)) * timeElapsed + .9375) + startValue);
                } else {
                    returnVal = (float) (changeValue * (7.5625 * (timeElapsed -= (2.625 / 2.75)) * timeElapsed + .984375) + startValue);
                }
                break;
            case IN_OUT_BOUNCE:
                // Each half replays a full bounce at double speed with half the change. The inner
                // calls pass a start of 0, so startValue is added only once.
                if (timeElapsed < duration / 2)
                    returnVal = (float) (getPercentage(BbAnimationEvaluatorType.IN_BOUNCE, timeElapsed * 2, duration, 0, changeValue) * .5 + startValue);
                else
                    returnVal = (float) (changeValue * .5 + getPercentage(BbAnimationEvaluatorType.OUT_BOUNCE, timeElapsed * 2 - duration, duration, 0, changeValue) * .5 + startValue);

                break;
            default:
                // Linear fraction only; startValue and changeValue are not applied here.
                returnVal = timeElapsed / duration;
                break;


        }
        return returnVal;
    }
}
