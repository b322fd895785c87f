package playback;

import androidx.annotation.Nullable;

/** Receives the format when a read from a sample stream gives one. */
public final class TrackFormatHolder {
    @Nullable public TrackFormat format;

    public void clear() {
        format = null;
    }
}
