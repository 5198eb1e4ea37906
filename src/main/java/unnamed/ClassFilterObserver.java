/*
 * An rx Observer for the class filter stream of the replace page. Each emitted batch is appended
 * to the fragment's display classes, and the list is refreshed only once, at completion.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.data.apt.AptGroupClassData;

import java.util.List;

import rx.Observer;

/**
 * Receives the filtered classes of the class section replace page in batches and shows them once
 * the filtering completes.
 */
public final class ClassFilterObserver implements Observer<List<AptGroupClassData>> {
    private final AptClassScheduleReplaceClassFragment fragment;

    public ClassFilterObserver(AptClassScheduleReplaceClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AptGroupClassData> classes) {
        // Appends without checking whether the fragment is added, and only the refresh below is
        // guarded.
        fragment.addDisplayClasses(classes);
    }

    @Override
    public void onCompleted() {
        // Skipped when the fragment is no longer added, so a completion that arrives after it has
        // left does nothing.
        if (fragment.isAdded()) {
            fragment.updateRecycleDataList();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged. Batches that already arrived stay added, but the list is not
        // refreshed, since rx sends no completion after an error.
        Logr.error(ClassFilterObserver.class.getSimpleName(), "class filter failed: " + e);
    }
}
