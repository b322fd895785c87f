package ui.constraint;

import solver.SolverVariable;

/** One edge (or the baseline) of a widget. */
public class Anchor {
    public int margin;
    public SolverVariable solverVariable;
}
