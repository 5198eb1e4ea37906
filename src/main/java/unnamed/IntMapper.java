/*
 * Maps an object to an int by kind. Kind 0 gives an ApplicationExitInfo's process id, 1 a jsoup
 * Evaluator's cost, 2 and 3 the constant 1, and any other kind the result of LogReporter.e applied
 * to a File.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;
import com.newrelic.agent.android.logging.LogReporter;

import java.io.File;
import java.util.function.ToIntFunction;

import org.jsoup.select.Evaluator;

public final class IntMapper implements ToIntFunction {
    public final int kind;

    public IntMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ApplicationExitInfo) obj).getPid();
            case 1:
                return ((Evaluator) obj).cost();
            case 2:
                // The result is 1 for every input, so summing these values counts the elements.
                int i = ImmutableMultiset.i;
                return 1;
            case 3:
                int i2 = ImmutableSortedMultiset.k;
                return 1;
            default:
                return LogReporter.e((File) obj);
        }
    }
}
