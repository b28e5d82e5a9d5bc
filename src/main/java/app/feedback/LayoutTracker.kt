/*
 * Keeps the panel's last reported position and size as one Pair in an atomic reference, so a
 * reader on another thread always gets both values from the same update.
 */
package app.feedback

import java.util.concurrent.atomic.AtomicReference

/** Where the feedback panel is on screen: its top-left Offset and its size (set as the screen lays it out). */
class LayoutTracker {
    val bounds = AtomicReference<Pair<*, *>?>(null)
}
