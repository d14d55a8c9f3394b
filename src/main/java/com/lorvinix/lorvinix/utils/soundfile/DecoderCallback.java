package com.lorvinix.lorvinix.utils.soundfile;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Feeds a SoundFile's extractor into its decoder and collects the decoded PCM bytes into
 * decodedBytes, growing it as needed. Progress goes to the file's listener after each sample read;
 * a listener that answers false stops the decoding. Once the decoder reports the end of the stream,
 * stops or fails, decoderDone is set and the thread waiting in SoundFile.open is woken.
 */
public final class DecoderCallback extends MediaCodec.Callback {
    private final SoundFile soundFile;
    /** The format the decoder was configured with; the channels and rate start from it. */
    private final MediaFormat format;

    public DecoderCallback(SoundFile soundFile, MediaFormat format) {
        this.soundFile = soundFile;
        this.format = format;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        if (soundFile.extractorDone) {
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        int size = input == null ? -1 : soundFile.extractor.readSampleData(input, 0);
        if (size < 0 || !soundFile.active) {
            // No more samples (or the listener cancelled): the decoder is told the stream ended.
            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            soundFile.extractorDone = true;
        } else {
            long sampleTime = soundFile.extractor.getSampleTime();
            codec.queueInputBuffer(index, 0, size, sampleTime, 0);
            soundFile.extractor.advance();
            soundFile.extractedCount++;
            if (soundFile.listener != null && soundFile.duration > 0) {
                double progress = Math.min(1.0, (double) sampleTime / soundFile.duration);
                if (!soundFile.listener.onProgress(progress)) {
                    soundFile.active = false;
                }
            }
        }
        soundFile.logState();
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        ByteBuffer output = codec.getOutputBuffer(index);
        if (output != null && info.size > 0) {
            output.position(info.offset);
            output.limit(info.offset + info.size);
            ensureCapacity(info.size);
            soundFile.decodedBytes.put(output);
        }
        codec.releaseOutputBuffer(index, false);
        soundFile.decodedCount++;
        soundFile.logState();
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            finish();
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        finish();
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat newFormat) {
        // The decoded stream may differ from what the container declared in format.
        if (newFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            soundFile.channelCount = newFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        if (newFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            soundFile.sampleRate = newFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
    }

    /**
     * Grows decodedBytes so that another {@code extra} bytes fit, at least doubling it, and keeps
     * what was decoded so far.
     */
    private void ensureCapacity(int extra) {
        ByteBuffer current = soundFile.decodedBytes;
        if (current.remaining() >= extra) {
            return;
        }
        int needed = current.position() + extra;
        ByteBuffer grown = ByteBuffer.allocate(Math.max(needed, current.capacity() * 2));
        current.flip();
        grown.put(current);
        soundFile.decodedBytes = grown;
    }

    private void finish() {
        synchronized (soundFile) {
            soundFile.decoderDone = true;
            soundFile.notifyAll();
        }
    }
}
