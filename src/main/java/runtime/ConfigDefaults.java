package runtime;

public final class ConfigDefaults {
    public static final int DEFAULT_VALUE = 0;
}
