package ru.telvolin.analytics.sdk

private val uuidRegex =
        "^(?!00000000-0000-0000-0000-000000000000)[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}\$".toRegex()

/**
 * A null input is never a UUID, so callers may pass nullable values straight in.
 */
internal fun isUuid(str: String?): Boolean {
    return str != null && uuidRegex.matches(str)
}

// Replaces the characters from startIndex up to (length - trim) with '#', or "" on failure
internal fun substring(str: String, startIndex: Int, trim: Int): String {
    // Example: shortId on a 36-character UUID gives endIndex 23, so only the last 13 characters
    // stay readable.
    var endIndex = str.length - trim
    // A string no longer than trim is masked in full instead of being left untouched.
    if (endIndex <= 0) {
        endIndex = str.length
    }
    // An out-of-range index makes replaceRange throw, which yields "" instead.
    return runCatching {
        str.replaceRange(startIndex, endIndex, "#".repeat(endIndex)).toString()
    }.getOrElse { "" }
}

internal fun shortId(str: String): String {
    return substring(str, 0, trim = 13)
}

internal fun uuidHash(str: String): UInt {
    // Any failure falls back to 0L.hashCode(), which is 0.
    return runCatching {
        J7.g_2.e.Z(str, Charsets.UTF_8).hashCode().toUInt()
    }.getOrDefault(0L.hashCode().toUInt())
}
