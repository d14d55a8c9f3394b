package app.audio

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Builds the header of an .m4a file (ISO base media boxes ftyp and moov, then the mdat box header)
 * for one AAC-LC track whose raw encoded frames are written straight after the header, in order,
 * as one chunk. Each encoded frame is one sample of 1024 PCM frames.
 */
object AacHeaderWriter {

    private val SAMPLE_RATES = intArrayOf(
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    )

    /**
     * [frameSizes] holds the byte size of each encoded frame; entries of 0 (unused slots at the
     * end of the caller's array) are not samples.
     */
    @JvmStatic
    fun buildHeader(sampleRate: Int, channels: Int, bitrate: Int, frameSizes: IntArray): ByteArray {
        val sizes = frameSizes.filter { it > 0 }
        val duration = sizes.size * 1024
        val dataSize = sizes.sum()

        val ftyp = box("ftyp", bytes {
            writeType("M4A "); writeInt(0); writeType("isom"); writeType("M4A "); writeType("mp42")
        })
        val mvhd = fullBox("mvhd", bytes {
            writeInt(0); writeInt(0); writeInt(sampleRate); writeInt(duration)
            writeInt(0x00010000); writeShort(0x0100); writeShort(0); writeInt(0); writeInt(0)
            writeMatrix()
            repeat(6) { writeInt(0) }
            writeInt(2)
        })
        val tkhd = fullBox("tkhd", bytes {
            writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(duration)
            writeInt(0); writeInt(0); writeShort(0); writeShort(0); writeShort(0x0100); writeShort(0)
            writeMatrix()
            writeInt(0); writeInt(0)
        }, flags = 7)
        val mdhd = fullBox("mdhd", bytes {
            writeInt(0); writeInt(0); writeInt(sampleRate); writeInt(duration)
            writeShort(0x55C4) // "und"
            writeShort(0)
        })
        val hdlr = fullBox("hdlr", bytes {
            writeInt(0); writeType("soun"); writeInt(0); writeInt(0); writeInt(0)
            write("SoundHandler".toByteArray(Charsets.US_ASCII)); writeByte(0)
        })
        val smhd = fullBox("smhd", bytes { writeShort(0); writeShort(0) })
        val dinf = box("dinf", fullBox("dref", bytes {
            writeInt(1)
            write(fullBox("url ", ByteArray(0), flags = 1))
        }))
        val stbl = box(
            "stbl",
            stsd(sampleRate, channels, bitrate, sizes.maxOrNull() ?: 0),
            fullBox("stts", bytes { writeInt(1); writeInt(sizes.size); writeInt(1024) }),
            fullBox("stsc", bytes { writeInt(1); writeInt(1); writeInt(sizes.size); writeInt(1) }),
            fullBox("stsz", bytes { writeInt(0); writeInt(sizes.size); sizes.forEach { writeInt(it) } }),
            // The chunk offset is patched below once the header length is known.
            fullBox("stco", bytes { writeInt(1); writeInt(0) })
        )
        val moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", smhd, dinf, stbl))))
        val header = ftyp + moov + bytes { writeInt(8 + dataSize); writeType("mdat") }

        // stco is the last box of moov: its single offset is the last 4 bytes before mdat.
        val offsetAt = ftyp.size + moov.size - 4
        val dataOffset = header.size
        for (i in 0 until 4) {
            header[offsetAt + i] = (dataOffset ushr (24 - 8 * i)).toByte()
        }
        return header
    }

    /** The sample description: one mp4a entry with its elementary stream descriptor. */
    private fun stsd(sampleRate: Int, channels: Int, bitrate: Int, maxFrameSize: Int): ByteArray {
        val rateIndex = SAMPLE_RATES.indexOf(sampleRate).let { if (it < 0) 15 else it }
        // AudioSpecificConfig: object type 2 (AAC LC), frequency index, channel configuration.
        val audioConfig = byteArrayOf(
            ((2 shl 3) or (rateIndex shr 1)).toByte(),
            (((rateIndex and 1) shl 7) or (channels shl 3)).toByte()
        )
        val decoderSpecificInfo = descriptor(0x05, audioConfig)
        val decoderConfig = descriptor(0x04, bytes {
            writeByte(0x40) // MPEG-4 audio
            writeByte(0x15) // audio stream
            writeByte(maxFrameSize ushr 16); writeShort(maxFrameSize and 0xFFFF)
            writeInt(bitrate); writeInt(bitrate)
        } + decoderSpecificInfo)
        val slConfig = descriptor(0x06, byteArrayOf(2))
        val esDescriptor = descriptor(0x03, bytes { writeShort(0); writeByte(0) } + decoderConfig + slConfig)
        val esds = fullBox("esds", esDescriptor)
        val mp4a = box("mp4a", bytes {
            repeat(6) { writeByte(0) }
            writeShort(1)
            writeInt(0); writeInt(0)
            writeShort(channels); writeShort(16); writeShort(0); writeShort(0)
            writeInt(sampleRate shl 16)
        }, esds)
        return fullBox("stsd", bytes { writeInt(1) } + mp4a)
    }

    private fun descriptor(tag: Int, payload: ByteArray): ByteArray =
        byteArrayOf(tag.toByte(), payload.size.toByte()) + payload

    private fun box(type: String, vararg children: ByteArray): ByteArray {
        val size = 8 + children.sumOf { it.size }
        return bytes {
            writeInt(size); writeType(type)
            children.forEach { write(it) }
        }
    }

    private fun fullBox(type: String, payload: ByteArray, flags: Int = 0): ByteArray =
        box(type, bytes { writeInt(flags) } + payload)

    private fun DataOutputStream.writeType(type: String) = write(type.toByteArray(Charsets.US_ASCII))

    /** The identity transformation matrix of mvhd and tkhd. */
    private fun DataOutputStream.writeMatrix() {
        intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000).forEach { writeInt(it) }
    }

    private fun bytes(write: DataOutputStream.() -> Unit): ByteArray {
        val buffer = ByteArrayOutputStream()
        DataOutputStream(buffer).apply(write).flush()
        return buffer.toByteArray()
    }
}
