package settings;

/** Settings of the house ads; adMode 2 skips AdFailureTracker. */
public class AdSettings {
    public static int adMode;
}
