package playback;

import metadatacodec.MetadataBuffer;

/** Base of a renderer: reads the sample stream that the player hands over. */
public abstract class RendererBase {
    /** The track type this renderer plays, e.g. 5 for metadata. */
    public final int trackType;
    public final TrackFormatHolder formatHolder = new TrackFormatHolder();
    private SampleStream stream;

    public RendererBase(int trackType) {
        this.trackType = trackType;
    }

    /**
     * Called by the player to hand over a sample stream and its formats. offsetUs is the offset of
     * the stream's sample times from the playback position.
     */
    public final void replaceStream(
            TrackFormat[] formats, SampleStream stream, long startPositionUs, long offsetUs) {
        this.stream = stream;
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    /** Reads from the stream: -5 a format was read, -4 a sample, -3 nothing. */
    public final int readSource(TrackFormatHolder formatHolder, MetadataBuffer buffer, int flags) {
        return stream.readData(formatHolder, buffer, flags);
    }

    public abstract int supportsFormat(TrackFormat format);

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining);

    public abstract void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs);

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public abstract String getName();

    public abstract boolean isReady();

    public abstract boolean isEnded();
}
