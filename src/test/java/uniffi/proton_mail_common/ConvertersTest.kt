/*
 * Checks that each converter's allocationSize, write and read agree, so that a value fills its
 * buffer exactly and reads back equal. Also checks that the metadata record's bytes match a fixed
 * field-by-field hex layout, with or without a remote id.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import java.util.HexFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import uniffi.proton_api_mail.MimeType

class ConvertersTest {
    /** Writes value into a buffer of exactly allocationSize bytes, and checks that write() fills it. */
    private fun <T> written(converter: FfiConverterRustBuffer<T>, value: T): ByteBuffer {
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        assertEquals(0, buf.remaining())
        // flip sets the limit to the written length and moves the position back to 0; without it,
        // read would find no bytes left.
        return buf.flip()
    }

    /**
     * Formats the whole backing array, which equals the written bytes only because written
     * allocates exactly allocationSize.
     */
    private fun hex(buf: ByteBuffer) = HexFormat.of().formatHex(buf.array())

    private val metadata = LocalMessageBodyMetadata(1UL, "r", "h", mapOf("k" to "v"), MimeType.TEXT_HTML, "a")

    @Test
    fun decryptedMessageBodyRoundTrips() {
        // Non-ASCII text makes byte counts differ from character counts, so a size taken from
        // characters would fail here.
        val value = DecryptedMessageBody(metadata.copy(header = "Subject: ünïcode ✓"), "héllo wörld ✉")
        assertEquals(value, FfiConverterTypeDecryptedMessageBody.read(written(FfiConverterTypeDecryptedMessageBody, value)))
    }

    @Test
    fun localMessageBodyMetadataHasTheNativeLayout() {
        val converter = FfiConverterTypeLocalMessageBodyMetadata
        // id, rid (tag 1, then the string), header, parsedHeaders, mimeType (ordinal + 1), addressId
        val fields = listOf("0000000000000001", "010000000172", "0000000168",
            "00000001" + "000000016b" + "0000000176", "00000002", "0000000161")
        val buf = written(converter, metadata)
        assertEquals(fields.joinToString(""), hex(buf))
        assertEquals(metadata, converter.read(buf))

        val noRemoteId = metadata.copy(rid = null)
        val nullBuf = written(converter, noRemoteId)
        // A missing id replaces the tag and string with a single 00 byte, and every other field
        // keeps its bytes.
        assertEquals(fields.toMutableList().apply { this[1] = "00" }.joinToString(""), hex(nullBuf))
        assertEquals(noRemoteId, converter.read(nullBuf))
    }

    @Test
    fun mapKeepsTheLastValueOfARepeatedKey() {
        // The bytes are built by hand because a Kotlin map cannot hold a repeated key to write.
        val repeated = HexFormat.of().parseHex("00000002" + "000000016b" + "0000000131" + "000000016b" + "0000000132")
        assertEquals(mapOf("k" to "2"), FfiConverterMapStringString.read(ByteBuffer.wrap(repeated)))

        // An empty map is just a zero count, four bytes.
        val empty = written(FfiConverterMapStringString, emptyMap())
        assertEquals("00000000", hex(empty))
        assertEquals(emptyMap<String, String>(), FfiConverterMapStringString.read(empty))
    }
}
