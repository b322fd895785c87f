package metadatacodec;

import com.google.android.exoplayer2.metadata.Metadata;

/** Receives the metadata a renderer delivers. */
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
