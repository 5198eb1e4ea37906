/*
 * Collects every line fed to it by Guava's line processing into a list, in order, and returns that
 * same live list as the result. processLine always returns true, so reading never stops early.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.util.ArrayList;
import java.util.List;

public final class LineCollector implements LineProcessor<List<String>>
{
    public final ArrayList lines = Lists.newArrayList();
    
    @Override
    public final List<String> getResult() {
        return (List<String>)this.lines;
    }
    
    @Override
    public final boolean processLine(final String s) {
        this.lines.add(s);
        return true;
    }
}
