package keys

/** The key a feedback holder is kept under. */
data class HolderKey(val name: String)
