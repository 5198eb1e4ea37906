package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import java.util.Objects;

import fj.F;
import fj.Ordering;

/**
 * The second step of the grade-rule Equal and Ord that FjFunction2 (27 and 28) builds for the
 * grade scales of an assessment: it holds the first rule and takes the second.
 * 0: equal when both rules cover the same range with the same label, so duplicate scales are
 * dropped.
 * 1: orders the rules from the highest minimum score down, the order the grade pill reads them in
 * (the first rule whose minimum a score reaches wins).
 */
public final class GradeRuleFunction implements F {
    public final GradeRule rule;
    public final int type;

    public GradeRuleFunction(GradeRule rule, int type) {
        this.rule = rule;
        this.type = type;
    }

    @Override
    public final Object f(Object obj) {
        GradeRule other = (GradeRule) obj;
        switch (this.type) {
            case 0:
                return Boolean.valueOf(Double.compare(this.rule.getMinScore(), other.getMinScore()) == 0
                        && Double.compare(this.rule.getMaxScore(), other.getMaxScore()) == 0
                        && Objects.equals(this.rule.getText(), other.getText()));
            default:
                return Ordering.fromInt(Double.compare(other.getMinScore(), this.rule.getMinScore()));
        }
    }
}
