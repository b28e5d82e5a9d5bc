// Stand-in for Crashlytics' MetaDataStore under the name the merged code uses: what each session
// was told (user id, custom keys, rollouts).
package persistence

class MetadataStore {
    /**
     * Kept in memory only and lost with the instance; Crashlytics' MetaDataStore writes each
     * session's user id, keys and rollouts to files.
     */
    val sessions = HashMap<String, MutableMap<String, Any?>>()

    private fun session(id: String) = sessions.getOrPut(id) { HashMap() }

    fun writeUserId(sessionId: String, userId: String?) {
        session(sessionId)["userId"] = userId
    }

    fun writeKeys(sessionId: String, keys: Map<*, *>, isInternal: Boolean) {
        session(sessionId)[if (isInternal) "internalKeys" else "keys"] = keys
    }

    fun writeRollouts(sessionId: String, rollouts: List<*>) {
        session(sessionId)["rollouts"] = rollouts
    }
}
