package segments;

/** One segment of a segmented queue. */
public class Segment {
}
