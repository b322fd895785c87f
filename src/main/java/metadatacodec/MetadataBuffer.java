package metadatacodec;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/** Holds one metadata sample read from a stream. */
public final class MetadataBuffer {
    /** Flag bits; 4 marks the end of the stream. */
    public int flags;
    @Nullable public ByteBuffer data;
    public long timeUs;
    public long subsampleOffsetUs;

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    public boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes the written bytes readable. */
    public void flip() {
        data.flip();
    }

    /** Makes room for length more bytes, keeping those already written. */
    public void ensureSpaceForWrite(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
        } else if (data.remaining() < length) {
            ByteBuffer newData = ByteBuffer.allocate(data.position() + length);
            data.flip();
            newData.put(data);
            data = newData;
        }
    }
}
