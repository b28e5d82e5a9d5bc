package app.ruler

/** The layout of a rating ruler: how many lines (labels) it has. */
class RulerSpec(@JvmField val count: Int)
