package errors

/** An in-app view could not do what was asked. */
class InAppException(message: String) : Exception(message)
