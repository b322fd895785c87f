package playback;

/** The format of a track's samples. */
public final class TrackFormat {
    public final String sampleMimeType;
    /** 0 when the samples are not encrypted. */
    public final int cryptoType;
    public final long subsampleOffsetUs;

    public TrackFormat(String sampleMimeType, int cryptoType, long subsampleOffsetUs) {
        this.sampleMimeType = sampleMimeType;
        this.cryptoType = cryptoType;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
