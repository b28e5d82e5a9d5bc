package common

/** The state of a rating ruler: the value it is scrolled to. */
class RulerState(@JvmField var value: Float = 0f)
