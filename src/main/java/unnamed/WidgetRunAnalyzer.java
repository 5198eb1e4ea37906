/*
 * Passes a WidgetRun to its superclass constructor and adds nothing else.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunAnalyzer extends androidx.constraintlayout.core.widgets.analyzer.a
{
    public WidgetRunAnalyzer(WidgetRun _wgt)
    {
        super(_wgt);
    }
}
