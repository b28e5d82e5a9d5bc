// Stand-in for kotlinx.serialization's internal naming checks under the name the merged TaskDispatcher
// uses: whether json decodes the alternative names (JsonNames) of descriptor's elements.
package naming

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

object NamingChecks {
    fun check(descriptor: SerialDescriptor, json: Json): Boolean = json.configuration.useAlternativeNames
}
