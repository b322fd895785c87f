/*
 * Carries one decoded event message as a Metadata entry. Only messages whose scheme id equals
 * ID3_SCHEME_ID expose their payload as a nested ID3 tag, through an ID3 format and the raw bytes;
 * any other message returns null from both getters.
 */
package metadatacodec;

import com.google.android.exoplayer2.metadata.Metadata;

import playback.TrackFormat;

/** An event message (emsg); the one with the AOM ID3 scheme wraps an ID3 tag. */
public final class EventMessage implements Metadata.Entry {
    public static final String MIME_TYPE = "application/x-emsg";
    public static final String ID3_SCHEME_ID = "https://aomedia.org/emsg/ID3";
    /**
     * This format is built once and shared by every ID3-wrapping message, with zero crypto type
     * and zero offset.
     */
    private static final TrackFormat ID3_FORMAT = new TrackFormat(Id3Decoder.MIME_TYPE, 0, 0);

    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public TrackFormat getWrappedMetadataFormat() {
        return ID3_SCHEME_ID.equals(schemeIdUri) ? ID3_FORMAT : null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return ID3_SCHEME_ID.equals(schemeIdUri) ? messageData : null;
    }
}
