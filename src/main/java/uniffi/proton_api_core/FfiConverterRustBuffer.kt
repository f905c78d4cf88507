package uniffi.proton_api_core

import java.nio.ByteBuffer

/**
 * Writes a value into, and reads it back from, a buffer in the layout the native side reads.
 */
interface FfiConverterRustBuffer<T> {
    fun read(buf: ByteBuffer): T

    /**
     * Must equal the bytes write() emits.
     */
    fun allocationSize(value: T): ULong

    fun write(value: T, buf: ByteBuffer)
}
