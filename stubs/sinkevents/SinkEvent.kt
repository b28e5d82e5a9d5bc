// Stand-in for a library event under the name the merged code uses.
package sinkevents

class SinkEvent(@JvmField val payload: Any?)
