// Stand-in for Compose foundation's LazyItemScope under the short name the merged feedback code uses
// (the scope a lazy list's item content runs in).
package androidx.compose.foundation.lazy

interface a_2
