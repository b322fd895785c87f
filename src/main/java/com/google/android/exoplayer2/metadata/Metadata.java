package com.google.android.exoplayer2.metadata;

import androidx.annotation.Nullable;

import playback.TrackFormat;

/** Decoded metadata: its entries and the time at which they are to be delivered. */
public final class Metadata {

    /** One piece of metadata, e.g. an event message or an ID3 frame. */
    public interface Entry {

        /** The format of the metadata this entry wraps, or null when it wraps none. */
        @Nullable
        default TrackFormat getWrappedMetadataFormat() {
            return null;
        }

        /** The bytes of the metadata this entry wraps, or null when it wraps none. */
        @Nullable
        default byte[] getWrappedMetadataBytes() {
            return null;
        }
    }

    // The presentation time, in microseconds.
    public final long presentationTimeUs;
    // The entries.
    public final Entry[] entries;

    public Metadata(long presentationTimeUs, Entry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }
}
