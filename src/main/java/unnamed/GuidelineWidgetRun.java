/*
 * Solves a ConstraintLayout Guideline's position inside the dependency graph. a() links the
 * guideline's single start node to one end of the parent's run on the guideline's axis and records
 * a fixed offset or marks the node for percent solving. It also makes both of the widget's own run
 * nodes depend on start. update() resolves the percent case once the parent end is known, and
 * applyToWidget() copies the resolved value into x or y.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class GuidelineWidgetRun extends WidgetRun {
    public GuidelineWidgetRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void a() {
        Guideline guideline = (Guideline) this.a_2;
        int relativeBegin = guideline.getRelativeBegin();
        int relativeEnd = guideline.getRelativeEnd();
        guideline.getRelativePercent();
        // Orientation 1 uses horizontal runs and x; any other orientation uses vertical runs and
        // y.
        if (guideline.getOrientation() == 1) {
            // -1 marks an unset offset; begin takes precedence over end, and the percent branch
            // runs only when both are -1.
            if (relativeBegin != -1) {
                this.start.g.add(this.a_2.mParent.mHorizontalRun.start);
                this.a_2.mParent.mHorizontalRun.start.f.add(this.start);
                this.start.c = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.g.add(this.a_2.mParent.mHorizontalRun.end);
                this.a_2.mParent.mHorizontalRun.end.f.add(this.start);
                // Stored negated so it counts back from the parent's end: relativeEnd 20 gives c =
                // -20.
                this.start.c = -relativeEnd;
            } else {
                DependencyNode dependencyNode = this.start;
                // No offset is stored here; the value comes later from update().
                dependencyNode.delegateToWidgetRun = true;
                dependencyNode.g.add(this.a_2.mParent.mHorizontalRun.end);
                this.a_2.mParent.mHorizontalRun.end.f.add(this.start);
            }
            connectTo(this.a_2.mHorizontalRun.start);
            connectTo(this.a_2.mHorizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            this.start.g.add(this.a_2.mParent.mVerticalRun.start);
            this.a_2.mParent.mVerticalRun.start.f.add(this.start);
            this.start.c = relativeBegin;
        } else if (relativeEnd != -1) {
            this.start.g.add(this.a_2.mParent.mVerticalRun.end);
            this.a_2.mParent.mVerticalRun.end.f.add(this.start);
            this.start.c = -relativeEnd;
        } else {
            DependencyNode dependencyNode = this.start;
            dependencyNode.delegateToWidgetRun = true;
            dependencyNode.g.add(this.a_2.mParent.mVerticalRun.end);
            this.a_2.mParent.mVerticalRun.end.f.add(this.start);
        }
        connectTo(this.a_2.mVerticalRun.start);
        connectTo(this.a_2.mVerticalRun.end);
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void applyToWidget() {
        if (((Guideline) this.a_2).getOrientation() == 1) {
            this.a_2.setX(this.start.value);
        } else {
            this.a_2.setY(this.start.value);
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void b() {
        this.start.clear();
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final boolean c() {
        return false;
    }

    /**
     * Adds a two-way link: the node goes in start.f and start goes in the node's g.
     */
    public final void connectTo(DependencyNode dependencyNode) {
        this.start.f.add(dependencyNode);
        dependencyNode.g.add(this.start);
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.Dependency
    public final void update(Dependency dependency) {
        DependencyNode dependencyNode = this.start;
        // Runs once, only after start is ready and before it is resolved.
        if (!dependencyNode.readyToSolve || dependencyNode.resolved) {
            return;
        }
        DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.g.get(0);
        Guideline guideline = (Guideline) this.a_2;
        // Scales the first node in start.g (the parent end, in percent mode) by the percent and
        // rounds half up: 0.5 of 301 is 150.5, plus 0.5 truncates to 151.
        this.start.resolve((int) ((guideline.getRelativePercent() * dependencyNode2.value) + 0.5f));
    }
}
