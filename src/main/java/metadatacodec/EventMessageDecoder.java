package metadatacodec;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Decodes an event message: scheme id uri and value as null-terminated strings, then duration (ms)
 * and id as 64-bit big-endian numbers, then the message bytes.
 */
public final class EventMessageDecoder implements PayloadDecoder {

    @Override
    public Metadata decode(MetadataBuffer buffer) {
        ByteBuffer data = buffer.data;
        String schemeIdUri = readNullTerminated(data);
        String value = readNullTerminated(data);
        long durationMs = data.getLong();
        long id = data.getLong();
        byte[] messageData = new byte[data.remaining()];
        data.get(messageData);
        return new Metadata(buffer.timeUs, new EventMessage(schemeIdUri, value, durationMs, id, messageData));
    }

    private static String readNullTerminated(ByteBuffer data) {
        int start = data.position();
        while (data.get() != 0) {
            // up to and past the terminating zero
        }
        return new String(data.array(), data.arrayOffset() + start, data.position() - start - 1,
                StandardCharsets.UTF_8);
    }
}
