package com.google.android.exoplayer2.metadata;

import androidx.annotation.Nullable;

import playback.TrackFormat;

/** Decoded metadata: its entries and the time at which they are to be delivered. */
public final class Metadata {

    /** One piece of metadata, e.g. an event message or an ID3 frame. */
    public interface Entry {

        /** The format of the metadata this entry wraps, or null when it wraps none. */
        @Nullable
        default TrackFormat OooOO0() {
            return null;
        }

        /** The bytes of the metadata this entry wraps, or null when it wraps none. */
        @Nullable
        default byte[] Oooo0OO() {
            return null;
        }
    }

    // The presentation time, in microseconds.
    public final long OooOOO0;
    // The entries.
    public final Entry[] OooOO0o;

    public Metadata(long presentationTimeUs, Entry... entries) {
        this.OooOOO0 = presentationTimeUs;
        this.OooOO0o = entries;
    }
}
