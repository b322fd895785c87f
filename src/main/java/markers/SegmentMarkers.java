package markers;

import symbol.ResumeToken;

public final class SegmentMarkers {
    /** Stands where no segment is: the one shared instance. */
    public static final Object NO_SEGMENT = new ResumeToken("NO_SEGMENT");
}
