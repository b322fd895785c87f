/*
 * An enum whose only constant is DEFAULT.
 */
package runtime;

public enum ExecutorState {
    DEFAULT
}
