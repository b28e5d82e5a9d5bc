/*
 * A toolbar icon wrapper plus two 24 by 24 arrows named Forward and Back.
 */
package app.feedback

/** An icon of the text toolbar. */
class ToolbarIcon(@JvmField val icon: n0.f_2)

/** The toolbar's forward and back arrows (placeholders: the renderer stand-in draws no vector). */
val forwardIcon = n0.f_2("Forward", 24f, 24f, emptyList())
val backIcon = n0.f_2("Back", 24f, 24f, emptyList())
