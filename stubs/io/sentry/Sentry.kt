// Stand-in for Sentry's core types (the merged code calls members the served library does not
// have) under their names: its options, scopes, logger and profile chunks.
package io.sentry

interface ILogger {
    fun log(message: String)
}

interface IScopes

open class SentryOptions {
    @JvmField
    var logger: ILogger? = null
}

class ProfileChunk {
    class Builder {
        val sent = ArrayList<IScopes>()
    }
}
