// Stand-in for OkHttp's MediaType under the short name the merged code uses (its constructor is
// private in the library): c the type/subtype pattern, d the parameter pattern.
package request

import java.util.regex.Pattern

class u_2(@JvmField val mediaType: String, @JvmField val parameterNamesAndValues: Array<String?>) {
    override fun toString() = mediaType

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField
        val c: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        @JvmField
        val d: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
