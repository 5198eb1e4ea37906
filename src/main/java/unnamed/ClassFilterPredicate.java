package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;
import com.melnofen.android.bbstudentshared.data.apt.AptGroupClassData;

import rx.functions.Func1;

/**
 * The "show full classes" filter of the class section replace page, read each time the list is
 * filtered.
 */
public final class ClassFilterPredicate implements Func1<AptGroupClassData, Boolean> {
    private final AptClassScheduleReplaceClassFragment fragment;

    public ClassFilterPredicate(AptClassScheduleReplaceClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(AptGroupClassData classData) {
        return fragment.isClassShown(classData);
    }
}
