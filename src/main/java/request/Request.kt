package request

import builder.Builder

class Request internal constructor(

        val url: HttpUrl,

        val method: String,

        val headers: Headers,

        /** Returns this request's body, or null if this request does not have a body. */
        val body: RequestBody?,

        /** Returns this request's tags, or an empty map if it has none. */
        val tags: Map<Class<*>, Any>
) {

    /**
     * Cached parse of the headers; stays null until cacheControl is first read.
     */
    private var lazyCacheControl: CacheControl? = null

    /**
     * Returns the cache control directives for this request, parsed once from its headers.
     * This is never null.
     */
    val cacheControl: CacheControl
        get() {
            // Not synchronized, so concurrent first reads may each parse the headers before one
            // result is kept.
            var result = lazyCacheControl
            if (result == null) {
                result = CacheControl.parse(headers)
                lazyCacheControl = result
            }
            return result
        }

    fun newBuilder(): Builder {
        val builder = Builder(false)
        builder.tags = LinkedHashMap()
        builder.url = url
        builder.method = method
        builder.body = body
        // toMutableMap makes a new map, so tag changes made through the builder do not alter this
        // request's tags.
        builder.tags = if (tags.isEmpty()) LinkedHashMap() else tags.toMutableMap()
        builder.headers = headers.newBuilder()
        return builder
    }

    override fun toString(): String = buildString {
        append("Request{method=")
        append(method)
        append(", url=")
        append(url)
        // The headers section is left out entirely when there are none, e.g. "Request{method=GET,
        // url=...}".
        if (headers.size != 0) {
            append(", headers=[")
            // Each header prints as name:value, joined by ", ", e.g. "headers=[Accept:text/html,
            // Host:example]".
            headers.forEachIndexed { index, (name, value) ->
                if (index > 0) {
                    append(", ")
                }
                append(name)
                append(':')
                append(value)
            }
            append(']')
        }
        if (tags.isNotEmpty()) {
            append(", tags=")
            append(tags)
        }
        append('}')
    }
}
