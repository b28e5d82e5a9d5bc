package callbacks

/** What a feedback screen runs when it is closed, dismissed or submitted. */
fun interface Action {
    fun invoke()
}

/** What a feedback screen hands its result to. */
fun interface ValueAction {
    fun invoke(value: Any?)
}
