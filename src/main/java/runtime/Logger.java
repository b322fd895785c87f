package runtime;

/** The logger of the work configuration. */
public class Logger {
}
