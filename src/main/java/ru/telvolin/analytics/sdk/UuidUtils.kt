package ru.telvolin.analytics.sdk

private val uuidRegex =
        "^(?!00000000-0000-0000-0000-000000000000)[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}\$".toRegex()

/**
 * A null input is never a UUID, so callers may pass nullable values straight in.
 */
internal fun String?.isUuid(): Boolean {
    return this != null && uuidRegex.matches(this)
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

internal fun String.shortId(): String {
    return substring(this, 0, trim = 13)
}

internal fun uuidHash(str: String): UInt {
    // Any failure falls back to 0L.hashCode(), which is 0.
    return runCatching {
        str.toByteArray(Charsets.UTF_8).contentHashCode().toUInt()
    }.getOrDefault(0L.hashCode().toUInt())
}

/** Log form of a long value: at most [max] characters, shown up to [visible] then elided. */
internal fun String.formatForLog(visible: Int, max: Int): String =
    take(max).let { if (it.length > visible) it.take(visible) + "...(" + length + ")" else it }

/** Log form of an id: the masked short form. */
internal fun String.formatIdForLog(): String = shortId()
