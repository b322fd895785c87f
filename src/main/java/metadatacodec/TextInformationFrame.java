package metadatacodec;

import com.google.android.exoplayer2.metadata.Metadata;

/** An ID3 text information frame, e.g. TIT2 (title) or TPE1 (artist). */
public final class TextInformationFrame implements Metadata.Entry {
    public final String id;
    public final String value;

    public TextInformationFrame(String id, String value) {
        this.id = id;
        this.value = value;
    }
}
