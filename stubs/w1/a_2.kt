// Stand-in for the short name the merged code (app/feedback/MultiCollector kind 5) gives
// androidx.core's Consumer.
package w1

typealias a_2<T> = androidx.core.util.Consumer<T>
