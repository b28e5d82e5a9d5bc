package app.tasks

import java.io.File
import java.io.IOException

/**
 * IOException raised when a coded output stream writing to a flat byte array runs out of
 * space, or carrying a message built from a file, an optional second file and a reason.
 */
class OutOfSpaceException : IOException {

    constructor(
        file: File,
        invalidPath: File?,
        reason: String?
    ) : super(describePath(file, invalidPath, reason))

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message)

    constructor(e: IndexOutOfBoundsException?) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.",
        e
    )

    /**
     * The Int is never read. It only separates this overload from the (String?, Throwable?) one.
     */
    constructor(source: String, cause: IndexOutOfBoundsException?, unused: Int) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.: $source",
        cause
    )

    constructor(cause: Throwable?): super(cause)

    constructor(): super()

}

/**
 * Builds "file -> invalidPath: reason", leaving out each of the last two parts when it is null.
 * For example a, b, "denied" gives "a -> b: denied", and a, null, null gives "a".
 */
private fun describePath(
    file: File,
    invalidPath: File?,
    reason: String?
): String {
    val messageBuilder = StringBuilder(file.toString())
    invalidPath?.let { path -> messageBuilder.append(" -> $path") }
    reason?.let { message -> messageBuilder.append(": $message") }
    return messageBuilder.toString()
}
