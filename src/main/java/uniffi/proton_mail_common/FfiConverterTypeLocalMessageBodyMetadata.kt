/*
 * Serializes LocalMessageBodyMetadata field by field into a byte buffer and reads the fields back
 * in the same order: id, rid, header, parsedHeaders, mimeType, addressId. allocationSize sums the
 * encoded size of each field, so all three methods must change together when a field is added or
 * moved.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_api_mail.FfiConverterTypeMimeType

object FfiConverterTypeLocalMessageBodyMetadata: FfiConverterRustBuffer<LocalMessageBodyMetadata> {
    override fun read(buf: ByteBuffer): LocalMessageBodyMetadata {
        return LocalMessageBodyMetadata(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeMessageId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterMapStringString.read(buf),
            FfiConverterTypeMimeType.read(buf),
            uniffi.proton_api_core.FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: LocalMessageBodyMetadata): ULong = (
            FfiConverterULong.allocationSize(value.id) +
            FfiConverterOptionalTypeMessageId.allocationSize(value.rid) +
            FfiConverterString.allocationSize(value.header) +
            FfiConverterMapStringString.allocationSize(value.parsedHeaders) +
            FfiConverterTypeMimeType.allocationSize(value.mimeType) +
            uniffi.proton_api_core.FfiConverterString.allocationSize(value.addressId)
    )

    override fun write(value: LocalMessageBodyMetadata, buf: ByteBuffer) {
        FfiConverterULong.write(value.id, buf)
        FfiConverterOptionalTypeMessageId.write(value.rid, buf)
        FfiConverterString.write(value.header, buf)
        FfiConverterMapStringString.write(value.parsedHeaders, buf)
        FfiConverterTypeMimeType.write(value.mimeType, buf)
        uniffi.proton_api_core.FfiConverterString.write(value.addressId, buf)
    }
}
