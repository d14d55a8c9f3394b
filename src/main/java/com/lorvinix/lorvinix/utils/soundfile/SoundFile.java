/*
 * Decodes an audio file synchronously into 16-bit little-endian PCM held in memory. open filters
 * by extension, selects the first audio track with a MediaExtractor, starts an asynchronous
 * MediaCodec driven by a DecoderCallback that receives this SoundFile, then blocks on the
 * SoundFile monitor until decoderDone is true. Afterwards it derives frameCount, exposes the bytes
 * as decodedShorts and releases the extractor and codec.
 */
package com.lorvinix.lorvinix.utils.soundfile;

import app.presenter2.WaveformProgressListener;

import app.logging.LogDispatcher;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class SoundFile {
    public final Boolean debug = Boolean.valueOf(false);
    public final String logTag = "SoundFile Logger";
    public boolean active;
    /**
     * Typed as ProgressCallback, so the WaveformProgressListener passed to open must be assignable
     * to it.
     */
    public ProgressCallback listener = null;
    public File file;
    public MediaCodec codec = null;
    public MediaFormat format = null;
    public boolean extractorDone = false;
    public boolean decoderDone = false;
    public MediaExtractor extractor = null;
    public int extractedCount = 0;
    public int decodedCount = 0;
    public int sampleCount = 0;
    public int fileSize;
    public int channelCount;
    public int sampleRate;
    public long duration;
    public int frameCount;
    public ByteBuffer decodedBytes;
    public ShortBuffer decodedShorts;

    public SoundFile() {
        this.active = true;
    }

    public static SoundFile open(String fileName, WaveformProgressListener progressListener) throws FileNotFoundException, IOException, SoundFile.InvalidInputException {
        File inputFile = new File(fileName);
        if(!inputFile.exists()) {
            throw new FileNotFoundException(fileName);
        } else {
            // The extension check uses the lowercased last dot-separated part of the name.
            // "Mix.OGG" gives "ogg" and passes, while a name with no dot yields one component, and
            // open returns null instead of throwing.
            String[] components = inputFile.getName().toLowerCase().split("\\.");
            if(components.length < 2) {
                return null;
            } else if(!Arrays.asList(new String[]{"mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg"}).contains(components[components.length - 1])) {
                return null;
            } else {
                SoundFile soundFile = new SoundFile();

                MediaFormat format = null;
                soundFile.listener = progressListener;
                soundFile.extractor = new MediaExtractor();
                soundFile.file = inputFile;
                components = soundFile.file.getPath().split("\\.");
                String extension = components[components.length - 1];
                soundFile.fileSize = (int)soundFile.file.length();
                soundFile.extractor.setDataSource(soundFile.file.getPath());
                int numTracks = soundFile.extractor.getTrackCount();

                int i;
                // Stops at the first track whose MIME type starts with audio/, so format then
                // holds that track's format for everything below.
                for(i = 0; i < numTracks; ++i) {
                    format = soundFile.extractor.getTrackFormat(i);
                    String mime = format.getString("mime");
                    if(mime.startsWith("audio/")) {
                        soundFile.extractor.selectTrack(i);
                        break;
                    }
                }

                // i equals numTracks only when no audio track was found, including a file with
                // zero tracks. The extractor is released before throwing.
                if(i == numTracks) {
                    soundFile.extractor.release();
                    soundFile.extractor = null;
                    throw new SoundFile.InvalidInputException("No audio track found in " + soundFile.file);
                } else {
                    soundFile.channelCount = format.getInteger("channel-count");
                    soundFile.sampleRate = format.getInteger("sample-rate");
                    soundFile.duration = format.getLong("durationUs");
                    // Allocates 256 * 4096 = 1,048,576 bytes of heap buffer for the decoded PCM.
                    soundFile.decodedBytes = ByteBuffer.allocate('\u0100' * '\u1000');
                    LogDispatcher.INSTANCE.info(soundFile.logTag, "all start");
                    MediaCodec codec;
                    try {
                        codec = MediaCodec.createDecoderByType(format.getString("mime"));
                        codec.setCallback(new DecoderCallback(soundFile, format));
                        codec.configure(format, (Surface)null, (MediaCrypto)null, 0);
                        codec.start();
                    } catch (IOException | RuntimeException e) {
                        soundFile.extractor.release();
                        soundFile.extractor = null;
                        throw e;
                    }
                    soundFile.codec = codec;
                    // Wait until the decoder has finished
                    synchronized(soundFile) {
                        while(!soundFile.decoderDone) {
                            try {
                                soundFile.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }


                    LogDispatcher.INSTANCE.info(soundFile.logTag, "all set");
                    // Each frame takes two bytes per 16-bit sample times the channel count, so
                    // 1,048,576 bytes written in stereo give 1,048,576 / 4 = 262,144 frames. The
                    // position must be read before the rewind below resets it to zero.
                    soundFile.frameCount = soundFile.decodedBytes.position() / (soundFile.channelCount * 2);
                    ((Buffer)soundFile.decodedBytes).rewind();
                    // The byte order must be set before asShortBuffer, because the view takes the
                    // buffer's order at the moment it is created.
                    soundFile.decodedBytes.order(ByteOrder.LITTLE_ENDIAN);
                    soundFile.decodedShorts = soundFile.decodedBytes.asShortBuffer();
                    // The extractor and codec are freed only after decoding has finished and
                    // decodedShorts is in place.
                    soundFile.extractor.release();
                    soundFile.extractor = null;
                    soundFile.codec.stop();
                    soundFile.codec.release();
                    soundFile.codec = null;
                    LogDispatcher.INSTANCE.info(soundFile.logTag, "all done");
                    return soundFile;
                }
            }
        }
    }

    /**
     * Decodes fileName as {@link #open} does; the name the export screen's presenter uses.
     */
    public static SoundFile create(String fileName, WaveformProgressListener progressListener) throws FileNotFoundException, IOException, SoundFile.InvalidInputException {
        return open(fileName, progressListener);
    }

    public final void logState() {
        // debug is fixed to false, so this method never logs as written.
        if(this.debug.booleanValue()) {
            LogDispatcher.INSTANCE.debug(this.logTag, String.format("loop: {extracted:%d(done:%b) decoded:%d(done:%b) ", new Object[]{Integer.valueOf(this.extractedCount), Boolean.valueOf(this.extractorDone), Integer.valueOf(this.decodedCount), Boolean.valueOf(this.decoderDone)}));
        }

    }

    public interface ProgressCallback {
        boolean onProgress(double progress);
    }

    public static class InvalidInputException extends Exception {
        public InvalidInputException(String message) {
            super(message);
        }
    }
}
