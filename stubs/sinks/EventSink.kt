// Stand-in for a library event consumer under the name the merged code uses.
package sinks

fun interface EventSink {
    fun accept(event: sinkevents.SinkEvent)
}
