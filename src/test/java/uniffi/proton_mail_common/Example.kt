package uniffi.proton_mail_common

import java.nio.ByteBuffer
import java.util.HexFormat
import uniffi.proton_api_mail.MimeType

/**
 * Usage: <body> <MIME type> <address id> <remote id, or - for none> [key=value ...]
 * Writes the message body as the native side reads it, prints those bytes in hex, and reads them back.
 */
fun main(args: Array<String>) {
    val headers = args.drop(4).associate { it.substringBefore('=') to it.substringAfter('=') }
    val metadata = LocalMessageBodyMetadata(
        1UL,
        args[3].takeIf { it != "-" },
        headers.entries.joinToString("\r\n") { (k, v) -> "$k: $v" },
        headers,
        MimeType.valueOf(args[1]),
        args[2],
    )
    val value = DecryptedMessageBody(metadata, args[0])
    val buf = ByteBuffer.allocate(FfiConverterTypeDecryptedMessageBody.allocationSize(value).toInt())
    FfiConverterTypeDecryptedMessageBody.write(value, buf)
    println(HexFormat.of().formatHex(buf.array()))
    println(FfiConverterTypeDecryptedMessageBody.read(buf.flip()))
}
