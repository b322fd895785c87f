package solver;

/** A variable of the layout solver; value holds what it was solved to. */
public class SolverVariable {
    public int value;
}
