package playback;

import metadatacodec.MetadataBuffer;

/** The samples of one track, handed to a renderer by the player. */
public interface SampleStream {

    /** Reads a format into formatHolder (returns -5), a sample into buffer (-4), or nothing (-3). */
    int readData(TrackFormatHolder formatHolder, MetadataBuffer buffer, int flags);
}
