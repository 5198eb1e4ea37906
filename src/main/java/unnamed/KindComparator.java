/*
 * Comparator whose kind, fixed at construction, selects how two objects are ordered. Kinds cover
 * int arrays by first element, grade rules by score range, string map entries, chart points by x,
 * files by lowercase name, PDF page parts by cache order, views by elevation or top edge, strings
 * by the prefix before the last underscore, solver variables by id, scopes by URI and features by
 * name then version. Every other kind compares Longs. Three shared instances cover scopes,
 * features and longs.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.core.SolverVariable;
import androidx.core.view.ViewCompat;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.github.barteksc.pdfviewer.model.PagePart;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/**
 * One comparator for many element types. The kind picks the branch in compare, and both arguments
 * must be of that branch's type or the cast throws ClassCastException. (Kinds 6, 8 to 10, 13, 15
 * and 19 reached only RecyclerView's, Play services' and other libraries' internals, and no project
 * code created them: they were taken out.)
 */
public final class KindComparator implements Comparator {
    public static final KindComparator SCOPES_BY_URI = new KindComparator(16);
    public static final KindComparator FEATURES_BY_NAME = new KindComparator(17);
    /**
     * Kind 21 has no branch of its own and reaches the final Long comparison, as does any other
     * unmatched kind.
     */
    public static final KindComparator LONGS = new KindComparator(21);
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int i = this.kind;
        if (i == 0) {
            // Orders by first element only, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            return ((int[]) left)[0] - ((int[]) right)[0];
        }
        if (i == 1) {
            GradeRule leftRule = (GradeRule) left;
            GradeRule rightRule = (GradeRule) right;
            // Nulls sort first: two nulls are equal, and a null rule comes before any non-null
            // rule.
            if (leftRule == null && rightRule == null) {
                return 0;
            }
            if (leftRule == null) {
                return -1;

            }
            if (rightRule == null) {
                return 1;
            }
            // The min-score difference is cast to int. Only when that result is 0 are the max
            // scores compared, in the same way.
            int minScore = (int) (leftRule.getMinScore() - rightRule.getMinScore());
            if (minScore == 0) {
                return (int) (leftRule.getMaxScore() - rightRule.getMaxScore());
            }
            return minScore;
        } else if (i == 2) {
            Map.Entry leftEntry = (Map.Entry) left;
            Map.Entry rightEntry = (Map.Entry) right;
            // Keys decide first and values break ties. Both must be Strings, and a null key or
            // value throws NullPointerException.
            int keyCompare = ((String) leftEntry.getKey()).compareTo((String) rightEntry.getKey());
            if (keyCompare == 0) {
                return ((String) leftEntry.getValue()).compareTo((String) rightEntry.getValue());
            }
            return keyCompare;
        } else if (i == 3) {
            Point leftPoint = (Point) left;
            Point rightPoint = (Point) right;
            // Float.compare puts NaN after every other value and -0.0 before 0.0.
            return Float.compare(leftPoint.getX(), rightPoint.getX());
        } else if (i == 4) {
            File leftFile = (File) left;
            File rightFile = (File) right;
            // Case is ignored: "B.txt" sorts after "a.txt", although a plain compareTo would put
            // "B" first (66 < 97).
            return leftFile.getName().toLowerCase().compareTo(rightFile.getName().toLowerCase());
        } else if (i == 5) {
            PagePart leftPart = (PagePart) left;
            PagePart rightPart = (PagePart) right;
            // Equal cache orders tie, and a larger cache order sorts later.
            if (leftPart.getCacheOrder() == rightPart.getCacheOrder()) {
                return 0;
            }
            return leftPart.getCacheOrder() > rightPart.getCacheOrder() ? 1 : -1;
        } else if (i == 7) {
            View leftView = (View) left;
            View rightView = (View) right;
            // ViewCompat.getZ adds translationZ to elevation. Higher Z sorts first, so the order
            // is descending.
            float leftElevation = ViewCompat.getZ(leftView);
            float rightElevation = ViewCompat.getZ(rightView);
            if (leftElevation > rightElevation) {
                return -1;
            }
            return leftElevation < rightElevation ? 1 : 0;
        } else if (i == 11) {
            String leftText = (String) left;
            String rightText = (String) right;
            // Only the text before the last underscore counts, so "a_1" and "a_2" tie at "a". A
            // string with no underscore makes lastIndexOf return -1, and substring then throws.
            return leftText.substring(0, leftText.lastIndexOf("_")).compareTo(rightText.substring(0, rightText.lastIndexOf("_")));
        } else if (i == 12) {
            SolverVariable leftVariable = (SolverVariable) left;
            SolverVariable rightVariable = (SolverVariable) right;
            return leftVariable.id - rightVariable.id;
        } else if (i == 14) {
            View upperView = (View) left;
            View lowerView = (View) right;
            // Ascending by top edge, so views nearer the top of their parent come first.
            return upperView.getTop() - lowerView.getTop();
        } else if (i == 16) {
            Scope rightScope = (Scope) right;
            Scope leftScope = (Scope) left;
            Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
            // Gives the same ordering as kind 18: by scope URI string.
            return leftScope.getScopeUri().compareTo(rightScope.getScopeUri());
        } else if (i == 17) {
            Feature rightFeature = (Feature) right;
            Feature leftFeature = (Feature) left;
            Parcelable.Creator<ApiFeatureRequest> creator2 = ApiFeatureRequest.CREATOR;
            // The name decides first. Only equal names fall back to version, compared as longs, so
            // the lower version sorts first.
            if (!leftFeature.getName().equals(rightFeature.getName())) {
                return leftFeature.getName().compareTo(rightFeature.getName());
            }
            return Long.compare(leftFeature.getVersion(), rightFeature.getVersion());
        } else if (i == 18) {
            Scope leftScope = (Scope) left;
            Scope rightScope = (Scope) right;
            return leftScope.getScopeUri().compareTo(rightScope.getScopeUri());
        } else if (i == 20) {
            // Compares keys only, so entries with equal keys tie whatever their values, unlike
            // kind 2.
            return ((String) ((Map.Entry) left).getKey()).compareTo((String) ((Map.Entry) right).getKey());
        } else {
            // Both arguments must be Long, and unboxing a null throws NullPointerException.
            return Long.compare(((Long) left).longValue(), ((Long) right).longValue());
        }
    }
}
