// Stand-in for a media3 analytics event lambda (chosen by index) under the name the merged code uses.
package analytics

class IndexedAnalyticsEvent(@JvmField val index: Int)
