/*
 * Holds the locally stored metadata for a message body. rid may be null.
 */
package uniffi.proton_mail_common

import uniffi.proton_api_mail.MimeType

data class LocalMessageBodyMetadata (
    var id: ULong, 
    var rid: MessageId?, 
    var header: String, 
    var parsedHeaders: Map<String, String>, 
    var mimeType: MimeType, 
    var addressId: String
) {
    
    companion object
}
