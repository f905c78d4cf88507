/*
 * Brings the core converter interface and String converter into this package under their own
 * names, and adds converters for an unsigned 64-bit value and for an optional message id that
 * defers to the String converter.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer

typealias FfiConverterRustBuffer<T> = uniffi.proton_api_core.FfiConverterRustBuffer<T>

typealias FfiConverterString = uniffi.proton_api_core.FfiConverterString

/**
 * A message's remote id.
 */
typealias MessageId = String

object FfiConverterULong: FfiConverterRustBuffer<ULong> {
    /**
     * Values above Long.MAX_VALUE survive through the signed bit pattern: ULong.MAX_VALUE is
     * written as -1 and read back unchanged.
     */
    override fun read(buf: ByteBuffer): ULong = buf.getLong().toULong()

    override fun allocationSize(value: ULong): ULong = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}

/**
 * One byte 0 for null; or 1, then the id.
 */
object FfiConverterOptionalTypeMessageId: FfiConverterRustBuffer<MessageId?> {
    override fun read(buf: ByteBuffer): MessageId? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    /**
     * A null id takes 1 byte, and "ab" takes 1 + 4 + 2 = 7.
     */
    override fun allocationSize(value: MessageId?): ULong =
        1UL + (value?.let { FfiConverterString.allocationSize(it) } ?: 0UL)

    override fun write(value: MessageId?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
