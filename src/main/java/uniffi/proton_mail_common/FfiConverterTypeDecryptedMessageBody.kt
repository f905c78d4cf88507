/*
 * Serializes a DecryptedMessageBody into a buffer as its metadata followed by its body string, and
 * reads it back in that same order. read, write and allocationSize must keep the same field order.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer

object FfiConverterTypeDecryptedMessageBody: FfiConverterRustBuffer<DecryptedMessageBody> {
    override fun read(buf: ByteBuffer): DecryptedMessageBody {
        return DecryptedMessageBody(
            FfiConverterTypeLocalMessageBodyMetadata.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: DecryptedMessageBody): ULong = (
            FfiConverterTypeLocalMessageBodyMetadata.allocationSize(value.metadata) +
            FfiConverterString.allocationSize(value.body)
    )

    override fun write(value: DecryptedMessageBody, buf: ByteBuffer) {
        FfiConverterTypeLocalMessageBodyMetadata.write(value.metadata, buf)
        FfiConverterString.write(value.body, buf)
    }
}
