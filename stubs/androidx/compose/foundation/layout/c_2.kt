// Stand-in for Compose foundation's BoxWithConstraintsScope under the short name the merged code uses
// (app/ui/handlers/ComposeLambda kinds 0 and 1): the measure scope and the constraints its content is
// composed under.
package androidx.compose.foundation.layout

class c_2(@JvmField val scope: x0.l0_2, @JvmField val constraints: Long)
