/*
 * Converts a String to and from a four-byte length followed by its UTF-8 bytes, so sizes and
 * counts are in encoded bytes, not characters.
 */
package uniffi.proton_api_core

import java.nio.ByteBuffer

/**
 * An Int count of the string's UTF-8 bytes, then those bytes.
 */
object FfiConverterString: FfiConverterRustBuffer<String> {
    override fun read(buf: ByteBuffer): String {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes.toString(Charsets.UTF_8)
    }

    /**
     * For "héllo" this is 4 + 6 = 10, because é takes two UTF-8 bytes.
     */
    override fun allocationSize(value: String): ULong = 4UL + value.toByteArray(Charsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
