/*
 * Turns a stream of metadata samples into timed Metadata callbacks. render reads at most one
 * sample at a time into the shared buffer and decodes it with the decoder made for the current
 * stream format. It flattens wrapped entries through decodeWrappedMetadata and holds the result in
 * pendingMetadata until the playback position, converted by getPresentationTimeUs, reaches its
 * time. Delivery goes straight to the listener or, when a looper was given, through a Handler
 * message that handleMessage turns back into a listener call. onStreamChanged must run before
 * render, since it creates the decoder and sets the stream offset.
 */
package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import rendercaps.RendererSupport;

import playback.TrackFormat;
import playback.RendererBase;

import metadatacodec.MetadataListener;
import metadatacodec.DecoderFactory;
import metadatacodec.MetadataBuffer;
import metadatacodec.PayloadDecoder;

import mediautil.Checks;

/**
 * A renderer for metadata.
 *
 * 用来渲染Metadata类型
 *
 */
@Deprecated
public final class MetadataRenderer extends RendererBase implements Handler.Callback {

    //Metadata的输出
    public final MetadataListener output;
    //输出的Handler
    @Nullable public final Handler outputHandler;
    //一个MetaDataDecoder工厂
    public final DecoderFactory decoderFactory;
    //用于读取输入数据的缓冲区
    public final MetadataBuffer buffer;
    //解码过的Metadata
    @Nullable public Metadata pendingMetadata;
    /**
     * Subsample offset taken from the last format read; it is copied into every buffer before
     * decoding so the decoder sees the value that came with that format.
     */
    public long subsampleOffsetUs;

    /**
     * Set by onStreamChanged and cleared by onDisabled; render dereferences it, so it must be
     * non-null whenever a sample is decoded.
     */
    public @Nullable PayloadDecoder decoder;

    /**
     * inputEnded is set once the end-of-stream sample is read; outputEnded follows only after the
     * last pending metadata has also been delivered, and isEnded reports it.
     */
    public boolean inputEnded;
    public boolean outputEnded;
    /**
     * Offset of the current stream, subtracted from positions to get presentation times; it starts
     * at, and onDisabled resets it to, the value that getPresentationTimeUs refuses through
     * checkState.
     */
    public long streamOffsetUs;

    /**
     * @param output The output that receives metadata.
     * @param outputLooper The looper to invoke the listener on. May be {@code null} to invoke the
     *     listener on the calling thread.
     */
    public MetadataRenderer(MetadataListener output, @Nullable Looper outputLooper) {
        super(5);
        this.output = output;
        // Without a looper the handler stays null, and render then calls output directly.
        this.outputHandler = outputLooper == null ? null : new Handler(outputLooper, this);
        this.decoderFactory = DecoderFactory.DEFAULT;
        buffer = new MetadataBuffer();
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(TrackFormat format) {
        if (decoderFactory.supportsFormat(format)) {
            //返回支持的格式
            return RendererSupport.create(format.cryptoType == 0 ? 4 : 2, 0, 0);
        } else {
            return RendererSupport.create(0, 0, 0);
        }
    }

    @Override
    public void onDisabled() {
        pendingMetadata = null;
        decoder = null;
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // A seek discards any held metadata and clears both end flags, so reading resumes from the
        // new position even after the stream had ended.
        pendingMetadata = null;
        inputEnded = false;
        outputEnded = false;
    }

    @Override
    public void onStreamChanged(
            //格式
            TrackFormat[] formats,
            long startPositionUs,
            long offsetUs) {
        // Only the first format of the new stream selects the decoder.
        decoder = decoderFactory.createDecoder(formats[0]);
        if (pendingMetadata != null) {
            // Re-bases the held metadata from the old offset to the new one so it keeps the same
            // absolute time. For example, pending 1000, old offset 5000 and new offset 2000 give
            // 1000 + 5000 - 2000 = 4000.
            long presentationTimeUs = pendingMetadata.presentationTimeUs + streamOffsetUs - offsetUs;
            pendingMetadata =
                    pendingMetadata.presentationTimeUs != presentationTimeUs
                            ? new Metadata(presentationTimeUs, pendingMetadata.entries)
                            : pendingMetadata;
        }
        // The offset is stored only after the re-basing above, which needs the old value.
        streamOffsetUs = offsetUs;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Loops as long as an item was delivered, so several samples already due at positionUs are
        // all emitted in one call; it stops once the pending item lies in the future or nothing
        // new was held.
        boolean renderedSomething = true;
        while (renderedSomething) {
            // A new sample is read only after the previous one has been delivered, so at most one
            // decoded item is held at a time.
            if (!inputEnded && pendingMetadata == null) {
                buffer.clear();
                //存放读取到的format
                formatHolder.clear();
                //加载Sample到formatHolder和buffer
                int result = readSource(formatHolder, buffer, 0);
                //返回-4说明读取到了数据
                if (result == -4) {
                    //数据流的最后一帧
                    if (buffer.getFlag(4)) {
                        //说明流结束了
                        inputEnded = true;
                    } else {

                        buffer.subsampleOffsetUs = subsampleOffsetUs;
                        buffer.flip();
                        //解析得到Metadata
                        Metadata metadata = decoder.decode(buffer);
                        // A decoder may return null, and entries may flatten to an empty list; in
                        // both cases nothing is held and the next render call reads the following
                        // sample.
                        if (metadata != null) {
                            ArrayList<Metadata.Entry> entries = new ArrayList<>(metadata.entries.length);
                            decodeWrappedMetadata(metadata, entries);
                            if (!entries.isEmpty()) {
                                //解析得到的Metadata复制给pendingMetadata
                                pendingMetadata = new Metadata(getPresentationTimeUs(buffer.timeUs), entries.toArray(
                                        new Metadata.Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    //读取到了格式
                    subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
                }
            }

            renderedSomething = false;
            // An item is due when its time is at or before the position in stream time; for
            // example position 7000 with offset 2000 gives 5000, so an item at 5000 is sent and
            // one at 5001 waits.
            if (pendingMetadata != null && pendingMetadata.presentationTimeUs <= getPresentationTimeUs(positionUs)) {
                if (outputHandler != null) {
                    // The held object travels as the message payload; the field is cleared right
                    // after, so no later code here touches the sent instance.
                    outputHandler.obtainMessage(0, pendingMetadata).sendToTarget();
                } else {
                    output.onMetadata(pendingMetadata);
                }
                pendingMetadata = null;
                renderedSomething = true;
            }
            if (inputEnded && pendingMetadata == null) {
                outputEnded = true;
            }
        }
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return outputEnded;
    }

    /**
     * Converts a renderer position into stream time by subtracting streamOffsetUs; both values
     * must be set, otherwise checkState throws.
     */
    public final long getPresentationTimeUs(long positionUs) {
        Checks.checkState(positionUs != -9223372036854775807L);
        Checks.checkState(streamOffsetUs != -9223372036854775807L);
        return positionUs - streamOffsetUs;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                output.onMetadata((Metadata) msg.obj);
                return true;
            default:
                // Only message code 0, the one render sends, is expected; any other code throws.
                throw new IllegalStateException();
        }
    }

    /**
     * Recursively replaces each entry that wraps metadata in a supported format by the entries
     * decoded from its bytes, appending in order to listOut; other entries are kept as they are.
     * For example, one plain entry plus a wrapper holding two supported entries yields three
     * entries. A wrapper whose payload decodes to null contributes nothing. Because it refills the
     * shared buffer, it must only run after the outer decode has finished with that buffer.
     */
    public final void decodeWrappedMetadata(Metadata metadata, ArrayList<Metadata.Entry> listOut) {
        for (int i = 0; i < metadata.entries.length; i++) {
            //获取Metadata的条目，遍历
            Metadata.Entry entry = metadata.entries[i];
            TrackFormat entryFormat = entry.getWrappedMetadataFormat();
            //找到可以解析这种条目数据的解码器
            if (entryFormat != null && decoderFactory.supportsFormat(entryFormat)) {
                // A fresh decoder per wrapped entry, separate from the stream's decoder.
                PayloadDecoder entryDecoder = decoderFactory.createDecoder(entryFormat);
                byte[] entryData = entry.getWrappedMetadataBytes();
                buffer.clear();
                buffer.ensureSpaceForWrite(entryData.length);
                buffer.data.put(entryData);
                buffer.flip();
                Metadata inMetadata = entryDecoder.decode(buffer);
                if (inMetadata != null) {
                    decodeWrappedMetadata(inMetadata, listOut);
                }
            } else {
                //若没有找到对应的解码器，则说明这个条目是不支持的
                listOut.add(entry);
            }
        }
    }
}
