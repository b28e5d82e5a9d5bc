/*
 * Turns a Kotlin error into a three-value list reply for Dart: the error class name, its text, and
 * its cause plus stack trace.
 */
package errors

object ErrorMapper {
    /** An error reply for Dart: [error class name, message, cause and stack trace]. */
    @JvmStatic
    fun wrapError(error: Throwable): List<Any?> =
        listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
}
