package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_api_core.FfiConverterRustBuffer

/**
 * The type a message body is in. Serialized as an Int, ordinal + 1, by FfiConverterTypeMimeType.
 */
enum class MimeType {
    TEXT_PLAIN,
    TEXT_HTML,
}

object FfiConverterTypeMimeType: FfiConverterRustBuffer<MimeType> {
    override fun read(buf: ByteBuffer): MimeType = MimeType.entries[buf.getInt() - 1]

    override fun allocationSize(value: MimeType): ULong = 4UL

    override fun write(value: MimeType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
