/*
 * Formats a byte as two lowercase hex digits; for example, -1 gives "ff".
 */
package ru.telvolin.analytics.sdk

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
