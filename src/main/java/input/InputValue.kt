package input

/** What a selection field shows as chosen. */
class InputValue(@JvmField val text: String)
