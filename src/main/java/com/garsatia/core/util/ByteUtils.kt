package com.garsatia.core.util

import androidx.annotation.Keep

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

@Keep
object ByteUtils {
    /**
     * Turns a signed byte into 0..255 before hex conversion. Without it, byte -1 would give
     * "ffffffff" instead of "ff".
     */
    private const val MASK: Int = 255

    /**
     * This method hashes the passed message using SHA256
     *
     * @param message - the string to be hashed
     * @return The 256 bit hash
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun hash(message: String): String {
        // Throws NoSuchAlgorithmException if no provider offers SHA-256. UTF-8 encoding makes the
        // same string always give the same 64-character digest.
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(message.toByteArray(charset = Charsets.UTF_8))
        return bytesToHexString(bytes = messageDigest.digest())
    }

    /**
     * This method creates a hex string out of each byte
     *
     * @param bytes
     * @return The string with the hex codes from each byte
     */

    fun bytesToHexString(bytes: ByteArray): String {
        val bytesString: StringBuffer = StringBuffer()
        for (byteString in bytes) {
            val hex = Integer.toHexString(MASK and byteString.toInt())
            if (hex.length == 1) { // if length is 1 add a leading zero
                bytesString.append('0')
            }
            bytesString.append(hex)
        }
        // Two uppercase hex digits per byte, e.g. bytes 0x0A, 0xFF give "0AFF". Locale.ROOT keeps
        // the case mapping independent of the device locale.
        return bytesString.toString().uppercase(Locale.ROOT)
    }

    /**
     * Generates a set of random bytes
     *
     * @param lengthInBytes the length of the random byte array you want to be returned
     * @return byte[] some random bytes
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getSomeBytes(lengthInBytes: Int): ByteArray {
        // Throws NoSuchAlgorithmException where SHA1PRNG is not available. A negative
        // lengthInBytes makes the array allocation throw.
        val sr: SecureRandom = SecureRandom.getInstance("SHA1PRNG")
        val bytes = ByteArray(lengthInBytes)
        sr.nextBytes(bytes)
        return bytes
    }

    /**
     * This method obfuscates/masks input away as much as possible
     *
     * @param value The string we should strip base sensitive data from
     * @return A map of string keys with 1 string value each
     */
    fun obfuscateInput(value: String): LinkedHashMap<String, Any> {
        //A regex matching 13-17 digits, optionally separated by spaces or dashes
        val cardNumberRegex =
            Pattern.compile("\\b(?:\\d[ -]*){12,16}\\d\\b")

        //1. Digits
        val digitRegx = Pattern.compile("\\d")
        // Digits are replaced before letters, so "Ab 12-3" becomes "XX 00-0". Spaces and
        // punctuation pass through unchanged.
        val pastedValueObfus = digitRegx.matcher(value).replaceAll("0")

        //2. Letters
        val stringRegx = Pattern.compile("[a-zA-Z\\u00C0-\\u017F]")
        var pastedValue = stringRegx.matcher(pastedValueObfus).replaceAll("X")

        //3. Whether the whole input is a card number
        val panExists: Boolean = cardNumberRegex.matcher(value).matches()

        // The card check runs on the original value and must match the whole string. "4111 1111
        // 1111 1111" gives true, but the same digits with other text around them give false.
        return linkedMapOf(
            Pair(first = "pastedValue", second = pastedValue),
            Pair(first = "panCleaned", second = panExists.toString())
        )
    }

    /**
     * Gives "rvnand-<index>-<64 hex chars>". Only the hash of id appears in the result.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun prep(index: String, id: String): String = "rvnand-$index-${hash(message = id)}"

}
