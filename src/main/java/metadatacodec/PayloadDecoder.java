package metadatacodec;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/** Decodes the bytes of one metadata sample. */
public interface PayloadDecoder {
    @Nullable
    Metadata decode(MetadataBuffer buffer);
}
