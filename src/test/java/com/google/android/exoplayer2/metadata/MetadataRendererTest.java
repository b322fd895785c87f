/*
 * Robolectric tests of MetadataRenderer driven by a scripted SampleStream. They cover which
 * formats it supports, and when event messages and the ID3 tags they wrap reach the output
 * relative to the playback position. They also cover how stream offsets turn sample times into
 * presentation times, and when held metadata is dropped. The helpers build streams, event messages
 * and ID3 tags byte by byte. delivered gathers every Metadata the renderer outputs, either during
 * render or once a Looper runs.
 */
package com.google.android.exoplayer2.metadata;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_16;
import static java.nio.charset.StandardCharsets.UTF_16BE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import metadatacodec.EventMessage;
import metadatacodec.MetadataBuffer;
import metadatacodec.TextInformationFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.SampleStream;
import playback.TrackFormat;
import playback.TrackFormatHolder;

@RunWith(RobolectricTestRunner.class)
public class MetadataRendererTest {
    private static final TrackFormat EMSG = new TrackFormat("application/x-emsg", 0, 0);
    private static final TrackFormat ID3 = new TrackFormat("application/id3", 0, 0);
    private static final Charset[] CHARSETS = {ISO_8859_1, UTF_16, UTF_16BE, UTF_8};

    private final List<Metadata> delivered = new ArrayList<>();

    /** Hands over its format first, then each sample at its time, then end of stream. */
    private static SampleStream stream(TrackFormat format, long[] timesUs, byte[]... samples) {
        // next starts at -1 so the first read is the format read; it is a one-element array
        // because the lambda cannot assign a captured local.
        int[] next = {-1};
        return (TrackFormatHolder holder, MetadataBuffer buffer, int flags) -> {
            // Post-increment hands out -1 for the format, then 0 to n-1 for the samples, then n
            // for the end; two samples give four reads.
            int i = next[0]++;
            if (i < 0) {
                holder.format = format;
                return -5;
            }
            // The read after the last sample sets flags to 4 and writes no data, which is the end
            // of stream named in the method comment.
            if (i == samples.length) {
                buffer.flags = 4;
            } else {
                buffer.timeUs = timesUs[i];
                buffer.ensureSpaceForWrite(samples[i].length);
                buffer.data.put(samples[i]);
            }
            return -4;
        };
    }

    private static byte[] eventMessage(String schemeIdUri, byte[] message) {
        // Scheme id and the value "1" go in as null-terminated strings, then the longs 3000 and 7,
        // then the message; 16 covers the two 8-byte longs, which the assertions read back as
        // durationMs 3000 and id 7.
        byte[] strings = (schemeIdUri + "\0" + "1\0").getBytes(UTF_8);
        return ByteBuffer.allocate(strings.length + 16 + message.length)
                .put(strings).putLong(3000).putLong(7).put(message).array();
    }

    /** An ID3 tag with TIT2 "Title" and TPE1 "Artist" in the given text encodings. */
    private static byte[] id3Tag(int version, int titleEncoding, int artistEncoding) {
        // CHARSETS is indexed by the same number that is written as the frame's encoding byte, so
        // each text is stored in the encoding its frame declares; Java's UTF_16 writes a byte
        // order mark first.
        byte[] title = "Title\0".getBytes(CHARSETS[titleEncoding]);
        // A 10-byte header, two 10-byte frame headers and two encoding bytes make 32 bytes plus
        // the texts. The tag size leaves out the header, which gives 22, and each frame size
        // counts its encoding byte.
        byte[] artist = "Artist\0".getBytes(CHARSETS[artistEncoding]);
        // Sizes under 128 read the same as syncsafe and plain numbers.
        return ByteBuffer.allocate(32 + title.length + artist.length)
                .put("ID3".getBytes(UTF_8)).put((byte) version).put((byte) 0).put((byte) 0)
                .putInt(22 + title.length + artist.length)
                .put("TIT2".getBytes(UTF_8)).putInt(1 + title.length).putShort((short) 0)
                .put((byte) titleEncoding).put(title)
                .put("TPE1".getBytes(UTF_8)).putInt(1 + artist.length).putShort((short) 0)
                .put((byte) artistEncoding).put(artist).array();
    }

    /** An event message at 1000 us, then one wrapping a v2.4 ID3 tag at 2000 us, stream offset 500 us. */
    private MetadataRenderer rendererWithEventMessages(Looper looper) {
        MetadataRenderer renderer = new MetadataRenderer(delivered::add, looper);
        // Offset 500 maps sample times 1000 and 2000 to presentation times 500 and 1500.
        renderer.replaceStream(new TrackFormat[] {EMSG}, stream(EMSG, new long[] {1000, 2000},
                eventMessage("urn:test", "hi".getBytes(UTF_8)),
                eventMessage("https://aomedia.org/emsg/ID3", id3Tag(4, 3, 1))), 0, 500);
        renderer.render(0, 0); // reads the format
        return renderer;
    }

    private static void assertTextEntries(Metadata metadata) {
        TextInformationFrame title = (TextInformationFrame) metadata.entries[0];
        TextInformationFrame artist = (TextInformationFrame) metadata.entries[1];
        assertEquals(2, metadata.entries.length);
        assertEquals("TIT2 Title TPE1 Artist", title.id + " " + title.value + " " + artist.id + " " + artist.value);
    }

    @Test
    public void supportsFormatHandlesBothTypesUnencryptedLessEncryptedAndNoOtherType() {
        MetadataRenderer renderer = new MetadataRenderer(delivered::add, null);
        assertEquals(4, renderer.supportsFormat(EMSG));
        assertEquals(4, renderer.supportsFormat(ID3));
        // The ID3 type with the second constructor value set to 1 drops from 4 to 2, and a text
        // type gets 0.
        assertEquals(2, renderer.supportsFormat(new TrackFormat("application/id3", 1, 0)));
        assertEquals(0, renderer.supportsFormat(new TrackFormat("text/vtt", 0, 0)));
    }

    @Test
    public void renderDeliversOnTheCallingThreadOnceThePositionReachesTheTime() {
        MetadataRenderer renderer = rendererWithEventMessages(null);
        // The due check uses the sample time, not the presentation time: 999 delivers nothing even
        // though 500 has passed, and 1000 delivers.
        renderer.render(999, 0);
        assertTrue(delivered.isEmpty());
        renderer.render(1000, 0);
        assertEquals(1, delivered.size());
        EventMessage message = (EventMessage) delivered.get(0).entries[0];
        assertEquals(500, delivered.get(0).presentationTimeUs);
        assertEquals("urn:test 1 3000 7", message.schemeIdUri + " " + message.value + " " + message.durationMs + " " + message.id);
        assertArrayEquals("hi".getBytes(UTF_8), message.messageData);
    }

    @Test
    public void renderPostsSeveralDueInOrderThroughTheLooperUnpacksTheWrappedTagAndEnds() {
        MetadataRenderer renderer = rendererWithEventMessages(Looper.getMainLooper());
        // One render at 5000 passes both sample times and the end, so isEnded holds while nothing
        // has arrived yet; idling the looper then delivers both in order.
        renderer.render(5000, 0);
        assertTrue(delivered.isEmpty());
        assertTrue(renderer.isEnded());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, delivered.size());
        assertEquals(500, delivered.get(0).presentationTimeUs);
        assertEquals(1500, delivered.get(1).presentationTimeUs);
        // The second event message wraps an ID3 tag, and what arrives is its decoded text frames.
        assertTextEntries(delivered.get(1));
    }

    @Test
    public void streamChangeRebasesHeldMetadata() {
        MetadataRenderer renderer = new MetadataRenderer(delivered::add, null);
        renderer.replaceStream(new TrackFormat[] {EMSG},
                stream(EMSG, new long[] {6000}, eventMessage("urn:test", new byte[0])), 0, 5000);
        // The first render reads the format; the second holds the 6000 sample at 6000 - 5000 =
        // 1000.
        renderer.render(0, 0);
        renderer.render(0, 0);
        assertEquals(1000, renderer.pendingMetadata.presentationTimeUs);
        renderer.replaceStream(new TrackFormat[] {ID3}, stream(ID3, new long[] {9000}, id3Tag(3, 0, 2)), 0, 2000);
        // Rebasing keeps the sample time: 6000 minus the new offset 2000 is 4000.
        assertEquals(1000 + 5000 - 2000, renderer.pendingMetadata.presentationTimeUs);
        // Delivery still waits for sample time 6000, and by 9000 the ID3 sample of the new stream
        // has arrived too.
        renderer.render(5999, 0);
        assertTrue(delivered.isEmpty());
        renderer.render(6000, 0);
        renderer.render(9000, 0);
        assertEquals(2, delivered.size());
        assertTextEntries(delivered.get(1));
    }

    @Test
    public void positionResetAndDisableDropHeldMetadata() {
        MetadataRenderer renderer = rendererWithEventMessages(null);
        renderer.render(0, 0);
        assertNotNull(renderer.pendingMetadata);
        // Reset and disable each drop the held item, and a dropped item is never delivered.
        renderer.onPositionReset(0, false);
        assertNull(renderer.pendingMetadata);
        renderer.render(0, 0);
        assertNotNull(renderer.pendingMetadata);
        renderer.onDisabled();
        assertNull(renderer.pendingMetadata);
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void presentationTimeBeforeAnyStreamOffsetThrows() {
        MetadataRenderer renderer = new MetadataRenderer(delivered::add, null);
        // No replaceStream has given this renderer an offset, and the lookup throws.
        assertThrows(IllegalStateException.class, () -> renderer.getPresentationTimeUs(0));
    }
}
