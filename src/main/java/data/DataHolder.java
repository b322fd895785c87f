package data;

/** Holds the work configuration's data. */
public class DataHolder {
}
