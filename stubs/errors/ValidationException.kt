// Stand-in for kotlinx.serialization's internal JsonException under the name the merged TaskDispatcher
// uses (the served library keeps it internal).
package errors

import kotlinx.serialization.SerializationException

class ValidationException(message: String) : SerializationException(message)
