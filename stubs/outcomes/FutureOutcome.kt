// Stand-in for Guava's future failure/cancellation outcome under the name the merged code uses.
package outcomes

class FutureOutcome(@JvmField val value: Any?)
