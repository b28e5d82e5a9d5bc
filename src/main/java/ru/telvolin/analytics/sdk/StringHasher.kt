/*
 * Hashes a string to hex by mixing its bytes into two 64-bit accumulators. Bytes are read
 * little-endian in 16-byte blocks. The last 1 to 15 bytes are folded in more simply, then the
 * length is mixed in and both halves pass through a final avalanche. The output joins both halves'
 * unpadded hex digits, so its length varies.
 */
package ru.telvolin.analytics.sdk

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object StringHasher {
    private const val MULTIPLIER_1 = -8663945395140668459L
    private const val MULTIPLIER_2 = 5545529020109919103L
    private const val FMIX_MULTIPLIER_1 = -49064778989728563L
    private const val FMIX_MULTIPLIER_2 = -4265267296055464877L

    fun hash(data: String): String {

        // Kotlin's toByteArray encodes as UTF-8, so a non-ASCII character takes several bytes.
        val bytes = data.toByteArray()
        // This counts chars, not bytes, and it is the length mixed in at the end. For multibyte
        // text it is smaller than the number of bytes hashed.
        val length = data.length
        val buf = ByteBuffer.wrap(bytes)
        // Byte order decides how getLong packs eight bytes, so changing it changes every hash.
        buf.order(ByteOrder.LITTLE_ENDIAN)
        var out1 = 0L
        var out2 = 0L
        // Each pass consumes 16 bytes. A 20-byte input runs one pass and leaves 4 bytes for the
        // tail.
        while (buf.remaining() >= 16) {
            val a1 = buf.getLong()
            val a2 = buf.getLong()
            val a = a1 * MULTIPLIER_1
            val a_h = a.rotateLeft(31) * MULTIPLIER_2
            out1 = out1 xor a_h
            out1 = out1.rotateLeft(27) + out2
            out1 = out1 * 5 + 0x52dce729
            val b = a2 * MULTIPLIER_2
            val b_h = b.rotateLeft(33) * MULTIPLIER_1
            out2 = out2 xor b_h
            // This uses the out1 just updated above, so the two halves must be mixed in this
            // order.
            out2 = out2.rotateLeft(31) + out1
            out2 = out2 * 5 + 0x38495ab5
        }
        // compact moves the unread tail to index 0 and flip limits the buffer to the tail's
        // length. After that, absolute indexes address the tail and remaining() equals its size.
        buf.compact()
        buf.flip()
        if (buf.remaining() > 0) {
            val k1: Long
            val k2: Long
            // Tail bytes 0..7 form k1 and bytes 8..14 form k2, each little-endian. The 0xff mask
            // stops bytes of 0x80 and above from sign-extending.
            when (buf.remaining()) {
                15 -> {
                    k2 = (buf[8].toLong() and 0xffL) xor ((buf[9].toLong() and 0xffL) shl 8) xor ((buf[10].toLong() and 0xffL) shl 16) xor ((buf[11].toLong() and 0xffL) shl 24) xor ((buf[12].toLong() and 0xffL) shl 32) xor ((buf[13].toLong() and 0xffL) shl 40) xor ((buf[14].toLong() and 0xffL) shl 48)
                    // The absolute reads leave the position at 0, so this getLong reads bytes
                    // 0..7.
                    k1 = buf.getLong()
                }

                14 -> {
                    k2 = (buf[8].toLong() and 0xffL) xor ((buf[9].toLong() and 0xffL) shl 8) xor ((buf[10].toLong() and 0xffL) shl 16) xor ((buf[11].toLong() and 0xffL) shl 24) xor ((buf[12].toLong() and 0xffL) shl 32) xor ((buf[13].toLong() and 0xffL) shl 40)
                    k1 = buf.getLong()
                }

                13 -> {
                    k2 = (buf[8].toLong() and 0xffL) xor ((buf[9].toLong() and 0xffL) shl 8) xor ((buf[10].toLong() and 0xffL) shl 16) xor ((buf[11].toLong() and 0xffL) shl 24) xor ((buf[12].toLong() and 0xffL) shl 32)
                    k1 = buf.getLong()
                }

                12 -> {
                    k2 = (buf[8].toLong() and 0xffL) xor ((buf[9].toLong() and 0xffL) shl 8) xor ((buf[10].toLong() and 0xffL) shl 16) xor ((buf[11].toLong() and 0xffL) shl 24)
                    k1 = buf.getLong()
                }

                11 -> {
                    k2 = (buf[8].toLong() and 0xffL) xor ((buf[9].toLong() and 0xffL) shl 8) xor ((buf[10].toLong() and 0xffL) shl 16)
                    k1 = buf.getLong()
                }

                10 -> {
                    k2 = (buf[8].toLong() and 0xffL) xor ((buf[9].toLong() and 0xffL) shl 8)
                    k1 = buf.getLong()
                }

                9 -> {
                    k2 = buf[8].toLong() and 0xffL
                    k1 = buf.getLong()
                }

                8 -> {
                    k1 = buf.getLong()
                    k2 = 0L
                }

                7 -> {
                    // With fewer than eight bytes, getLong would underflow, so k1 is assembled
                    // byte by byte.
                    k1 =
                        (buf[0].toLong() and 0xffL) xor ((buf[1].toLong() and 0xffL) shl 8) xor ((buf[2].toLong() and 0xffL) shl 16) xor ((buf[3].toLong() and 0xffL) shl 24) xor ((buf[4].toLong() and 0xffL) shl 32) xor ((buf[5].toLong() and 0xffL) shl 40) xor ((buf[6].toLong() and 0xffL) shl 48)
                    k2 = 0L
                }

                6 -> {
                    k1 =
                        (buf[0].toLong() and 0xffL) xor ((buf[1].toLong() and 0xffL) shl 8) xor ((buf[2].toLong() and 0xffL) shl 16) xor ((buf[3].toLong() and 0xffL) shl 24) xor ((buf[4].toLong() and 0xffL) shl 32) xor ((buf[5].toLong() and 0xffL) shl 40)
                    k2 = 0L
                }

                5 -> {
                    k1 =
                        (buf[0].toLong() and 0xffL) xor ((buf[1].toLong() and 0xffL) shl 8) xor ((buf[2].toLong() and 0xffL) shl 16) xor ((buf[3].toLong() and 0xffL) shl 24) xor ((buf[4].toLong() and 0xffL) shl 32)
                    k2 = 0L
                }

                4 -> {
                    k1 =
                        (buf[0].toLong() and 0xffL) xor ((buf[1].toLong() and 0xffL) shl 8) xor ((buf[2].toLong() and 0xffL) shl 16) xor ((buf[3].toLong() and 0xffL) shl 24)
                    k2 = 0L
                }

                3 -> {
                    k1 =
                        (buf[0].toLong() and 0xffL) xor ((buf[1].toLong() and 0xffL) shl 8) xor ((buf[2].toLong() and 0xffL) shl 16)
                    k2 = 0L
                }

                2 -> {
                    k1 = (buf[0].toLong() and 0xffL) xor ((buf[1].toLong() and 0xffL) shl 8)
                    k2 = 0L
                }

                1 -> {
                    k1 = buf[0].toLong() and 0xffL
                    k2 = 0L
                }

                else -> throw AssertionError("Code should not reach here!")
            }
            // The tail is multiplied and rotated like a block but only xored in, with no
            // rotate-add step.
            val a1 = k1 * MULTIPLIER_1
            val a_h1 = a1.rotateLeft(31) * MULTIPLIER_2
            out1 = out1 xor a_h1
            val b1 = k2 * MULTIPLIER_2
            val b_h1 = b1.rotateLeft(33) * MULTIPLIER_1
            out2 = out2 xor b_h1
        }
        val len = length.toLong()
        out1 = out1 xor len
        out2 = out2 xor len
        out1 = out1 + out2
        out2 = out2 + out1
        out1 = out1.fmix(33)
        out2 = out2.fmix(33)
        out1 = out1 + out2
        out2 = out2 + out1


        val longArray = longArrayOf(out1, out2)
        val stringBuilder = StringBuilder()
        for (i in 0 until 2) {
            // toHexString prints the unsigned value without leading zeros, so the output has 2 to
            // 32 digits. An empty string hashes to "00" because every step keeps zero at zero.
            stringBuilder.append(java.lang.Long.toHexString(longArray[i]))
        }
        return stringBuilder.toString()
    }

    /**
     * Alternates xor-shift and multiply to spread high bits downward.
     */
    private fun Long.fmix(shift: Int): Long {
        var k = this
        k = k xor (k ushr shift)
        k *= FMIX_MULTIPLIER_1
        k = k xor (k ushr shift)
        k *= FMIX_MULTIPLIER_2
        k = k xor (k ushr shift)
        return k
    }
}
