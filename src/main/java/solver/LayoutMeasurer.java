package solver;

import ui.constraint.Anchor;

/** The layout solver, as far as the measurer uses it: variables fixed to values. */
public class LayoutMeasurer {

    /** Makes the solver variable of an anchor. */
    public SolverVariable createVariable(Anchor anchor) {
        return new SolverVariable();
    }

    /** Fixes the variable to the value. */
    public void addEquality(SolverVariable variable, int value) {
        variable.value = value;
    }
}
