/*
 * Holds a decrypted message body string together with its local metadata.
 */
package uniffi.proton_mail_common

data class DecryptedMessageBody (
    var metadata: LocalMessageBodyMetadata, 
    var body: String
) {
    
    companion object
}
