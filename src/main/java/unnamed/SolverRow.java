/*
 * Contract for a row of the constraint LinearSystem, which the solver reads for its key variable,
 * can clear or copy from another row, and asks for a pivot candidate.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public interface SolverRow {

    void addError(SolverVariable entry);

    void clear();

    SolverVariable getKey();

    SolverVariable getPivotCandidate(LinearSystem linearSystem, boolean[] blArray);

    void initFromRow(SolverRow solverRow);

    boolean isEmpty();
}
