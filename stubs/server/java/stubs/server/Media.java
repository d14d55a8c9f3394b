/*
 * Part of the stand-in for the app's REST backend (see StubServer): the media that the real
 * server's file hosts would give, made at request time. Songs are a short sine tone as 16-bit
 * PCM WAV, and as the fragmented MP4 segment of their HLS index; cover art and pictures are a solid square PNG in a colour taken from the name.
 */
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;

/** Generates song audio and placeholder images. */
final class Media {
    private static final int RATE = 8000;

    private Media() {
    }

    /** A mono sine tone of the given length and pitch, as a WAV file. */
    static byte[] tone(int seconds, int hertz) {
        int samples = RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hertz * i / RATE) * 8000));
        }
        return b.array();
    }

    /**
     * The same tone as one fragmented MP4 HLS segment: an init part (ftyp, moov with one 'sowt'
     * track of 16-bit little-endian PCM) and one fragment (moof, mdat) of samples of 800 frames.
     */
    static byte[] toneSegment(int seconds, int hertz) {
        byte[] wav = tone(seconds, hertz);
        byte[] pcm = java.util.Arrays.copyOfRange(wav, 44, wav.length);
        int frames = 800;
        int samples = (pcm.length / 2 + frames - 1) / frames;
        int last = pcm.length - (samples - 1) * frames * 2;
        byte[] ftyp = box("ftyp", ascii("isom"), i32(0x200), ascii("isomiso6mp41"));
        byte[] mvhd = box("mvhd", i32(0), i32(0), i32(0), i32(RATE), i32(0), i32(0x10000), i16(0x100), new byte[10],
                matrix(), new byte[24], i32(2));
        byte[] tkhd = box("tkhd", i32(7), i32(0), i32(0), i32(1), i32(0), i32(0), new byte[8], i16(0), i16(0), i16(0x100),
                i16(0), matrix(), i32(0), i32(0));
        byte[] mdhd = box("mdhd", i32(0), i32(0), i32(0), i32(RATE), i32(0), i16(0x55c4), i16(0));
        byte[] hdlr = box("hdlr", i32(0), i32(0), ascii("soun"), new byte[12], new byte[1]);
        byte[] sowt = box("sowt", new byte[6], i16(1), i16(0), i16(0), i32(0), i16(1), i16(16), i16(0), i16(0), i32(RATE << 16));
        byte[] stbl = box("stbl", box("stsd", i32(0), i32(1), sowt), box("stts", i32(0), i32(0)), box("stsc", i32(0), i32(0)),
                box("stsz", i32(0), i32(0), i32(0)), box("stco", i32(0), i32(0)));
        byte[] dinf = box("dinf", box("dref", i32(0), i32(1), box("url ", i32(1))));
        byte[] minf = box("minf", box("smhd", i32(0), i32(0)), dinf, stbl);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)),
                box("mvex", box("trex", i32(0), i32(1), i32(1), i32(0), i32(0), i32(0))));
        // Every sample but the last has the default size; the trun lists each size so the last fits.
        ByteBuffer sizes = ByteBuffer.allocate(samples * 4);
        for (int i = 0; i < samples; i++) sizes.putInt(i == samples - 1 ? last : frames * 2);
        byte[] mfhd = box("mfhd", i32(0), i32(1));
        byte[] tfhd = box("tfhd", i32(0x020008), i32(1), i32(frames));
        byte[] tfdt = box("tfdt", i32(0x01000000), new byte[8]);
        int trunSize = 8 + 12 + samples * 4;
        int moofSize = 8 + mfhd.length + 8 + tfhd.length + tfdt.length + trunSize;
        byte[] trun = box("trun", i32(0x000201), i32(samples), i32(moofSize + 8), sizes.array());
        byte[] moof = box("moof", mfhd, box("traf", tfhd, tfdt, trun));
        return concat(ftyp, moov, moof, box("mdat", pcm));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(i32(8 + body.length), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static byte[] i32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] i16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The unity matrix of mvhd and tkhd. */
    private static byte[] matrix() {
        return concat(i32(0x10000), i32(0), i32(0), i32(0), i32(0x10000), i32(0), i32(0), i32(0), i32(0x40000000));
    }

    /** A 64x64 square in one colour that the name picks. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
