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
     * Any kind not from 0 to 20, including 21, falls to the last branch and compares Longs.
     */
    public static final KindComparator LONGS = new KindComparator(21);
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            // Orders by the first element, so each array needs at least one element.
            return ((int[]) obj)[0] - ((int[]) obj2)[0];
        }
        if (i == 1) {
            GradeRule gradeRule = (GradeRule) obj;
            GradeRule gradeRule2 = (GradeRule) obj2;
            // Null rules sort before non-null ones, and two nulls are equal.
            if (gradeRule == null && gradeRule2 == null) {
                return 0;
            }
            if (gradeRule == null) {
                return -1;

            }
            if (gradeRule2 == null) {
                return 1;
            }
            // Orders by min score first, with ties falling back to max score. Each difference is
            // cast to int.
            int minScore = (int) (gradeRule.getMinScore() - gradeRule2.getMinScore());
            if (minScore == 0) {
                return (int) (gradeRule.getMaxScore() - gradeRule2.getMaxScore());
            }
            return minScore;
        } else if (i == 2) {
            Map.Entry entry = (Map.Entry) obj;
            Map.Entry entry2 = (Map.Entry) obj2;
            // Orders by key, then by value when keys match. Both must be Strings.
            int keyCompare = ((String) entry.getKey()).compareTo((String) entry2.getKey());
            if (keyCompare == 0) {
                return ((String) entry.getValue()).compareTo((String) entry2.getValue());
            }
            return keyCompare;
        } else if (i == 3) {
            Point inst1 = (Point) obj;
            Point inst2 = (Point) obj2;
            return Float.compare(inst1.getX(), inst2.getX());
        } else if (i == 4) {
            File file = (File) obj;
            File file2 = (File) obj2;
            // Lowercasing makes the order ignore case, e.g. "B.pdf" sorts after "a.pdf".
            return file.getName().toLowerCase().compareTo(file2.getName().toLowerCase());
        } else if (i == 5) {
            PagePart pagePart = (PagePart) obj;
            PagePart pagePart2 = (PagePart) obj2;
            // Orders by cache order, ascending, comparing the values rather than subtracting them.
            if (pagePart.getCacheOrder() == pagePart2.getCacheOrder()) {
                return 0;
            }
            return pagePart.getCacheOrder() > pagePart2.getCacheOrder() ? 1 : -1;
        } else if (i == 7) {
            View view = (View) obj;
            View view2 = (View) obj2;
            float elevation1 = ViewCompat.getZ(view);
            float elevation2 = ViewCompat.getZ(view2);
            // A higher Z comes first, so the order runs from top to bottom in elevation.
            if (elevation1 > elevation2) {
                return -1;
            }
            return elevation1 < elevation2 ? 1 : 0;
        } else if (i == 11) {
            String str = (String) obj;
            String str2 = (String) obj2;
            // Compares only the part before the last "_", so "a_b_1" and "a_b_2" tie as "a_b". A
            // string with no "_" makes substring throw StringIndexOutOfBoundsException.
            return str.substring(0, str.lastIndexOf("_")).compareTo(str2.substring(0, str2.lastIndexOf("_")));
        } else if (i == 12) {
            SolverVariable solverVariable = (SolverVariable) obj;
            SolverVariable solverVariable2 = (SolverVariable) obj2;
            return solverVariable.id - solverVariable2.id;
        } else if (i == 14) {
            View view3 = (View) obj;
            View view4 = (View) obj2;
            // Orders by top edge, so the view nearest the top comes first.
            return view3.getTop() - view4.getTop();
        } else if (i == 16) {
            // The assignments are swapped but the call restores the order, giving ascending URI
            // order, the same as kind 18.
            Scope scope = (Scope) obj2;
            Scope scope1 = (Scope) obj;
            Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
            return scope1.getScopeUri().compareTo(scope.getScopeUri());
        } else if (i == 17) {
            Feature feature = (Feature) obj2;
            Feature feature2 = (Feature) obj;
            Parcelable.Creator<ApiFeatureRequest> creator2 = ApiFeatureRequest.CREATOR;
            // Orders by name, then by version ascending when names match.
            if (!feature2.getName().equals(feature.getName())) {
                return feature2.getName().compareTo(feature.getName());
            }
            return Long.compare(feature2.getVersion(), feature.getVersion());
        } else if (i == 18) {
            Scope scope2 = (Scope) obj;
            Scope scope3 = (Scope) obj2;
            return scope2.getScopeUri().compareTo(scope3.getScopeUri());
        } else if (i == 20) {
            // Compares keys only, so entries with equal keys tie whatever their values.
            return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
        } else {
            return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
        }
    }
}
