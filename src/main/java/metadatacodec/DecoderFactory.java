/*
 * Maps a track format's sample MIME type to a metadata decoder. In DEFAULT, supportsFormat accepts
 * exactly the two types that createDecoder handles, so checking it first keeps createDecoder from
 * throwing.
 */
package metadatacodec;

import playback.TrackFormat;

/** Creates the decoder for a metadata format. */
public interface DecoderFactory {

    boolean supportsFormat(TrackFormat format);

    PayloadDecoder createDecoder(TrackFormat format);

    /** Decodes event messages (application/x-emsg) and ID3 tags (application/id3). */
    DecoderFactory DEFAULT = new DecoderFactory() {
        @Override
        public boolean supportsFormat(TrackFormat format) {
            return EventMessage.MIME_TYPE.equals(format.sampleMimeType)
                    || Id3Decoder.MIME_TYPE.equals(format.sampleMimeType);
        }

        @Override
        public PayloadDecoder createDecoder(TrackFormat format) {
            if (EventMessage.MIME_TYPE.equals(format.sampleMimeType)) {
                return new EventMessageDecoder();
            } else if (Id3Decoder.MIME_TYPE.equals(format.sampleMimeType)) {
                return new Id3Decoder();
            }
            // A null MIME type reaches this line without a NullPointerException, because equals is
            // called on the constants.
            throw new IllegalArgumentException("No decoder for " + format.sampleMimeType);
        }
    };
}
