package bridges

/** What the SDK hands a message to on the host's side. */
fun interface Bridge {
    fun send(message: String)
}
