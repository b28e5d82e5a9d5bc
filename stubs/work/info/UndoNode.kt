// Stand-in for a node of Compose foundation's text-field undo stack under the name the merged feedback
// code uses: value, and next the node below it.
package work.info

class UndoNode(@JvmField val kind: Int, @JvmField val next: Any?, @JvmField val value: Any?)
