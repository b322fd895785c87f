package metadatacodec;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Decodes an ID3v2.3 or v2.4 tag. Text information frames (ids starting with T) become entries;
 * other frames are skipped.
 */
public final class Id3Decoder implements PayloadDecoder {
    public static final String MIME_TYPE = "application/id3";

    // By the encoding byte of a text frame: ISO-8859-1, UTF-16 with BOM, UTF-16BE, UTF-8.
    private static final Charset[] CHARSETS = {
        StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8
    };

    @Override
    public Metadata decode(MetadataBuffer buffer) {
        ByteBuffer data = buffer.data;
        // Header: "ID3", major version, revision, flags, syncsafe tag size.
        int start = data.position();
        int majorVersion = data.get(start + 3);
        data.position(start + 6);
        int end = start + 10 + syncsafe(data.getInt());
        ArrayList<Metadata.Entry> frames = new ArrayList<>();
        // Frames: 4-char id, size (syncsafe in v2.4), 2 flag bytes, body; a zero byte starts padding.
        while (data.position() < end && data.get(data.position()) != 0) {
            byte[] id = new byte[4];
            data.get(id);
            int size = majorVersion == 4 ? syncsafe(data.getInt()) : data.getInt();
            data.position(data.position() + 2);
            int bodyStart = data.position();
            if (id[0] == 'T') {
                String value = new String(data.array(), data.arrayOffset() + bodyStart + 1, size - 1,
                        CHARSETS[data.get(bodyStart)]);
                int nul = value.indexOf('\0');
                frames.add(new TextInformationFrame(new String(id, StandardCharsets.ISO_8859_1),
                        nul < 0 ? value : value.substring(0, nul)));
            }
            data.position(bodyStart + size);
        }
        return new Metadata(buffer.timeUs, frames.toArray(new Metadata.Entry[0]));
    }

    /** A 28-bit number stored 7 bits per byte. */
    private static int syncsafe(int n) {
        return (n & 0x7F) | (n >> 8 & 0x7F) << 7 | (n >> 16 & 0x7F) << 14 | (n >> 24 & 0x7F) << 21;
    }
}
