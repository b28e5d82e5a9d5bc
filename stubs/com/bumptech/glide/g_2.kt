// Stand-in for a draw target the shrinker named com.bumptech.glide.g_2 (app/ui/handlers/DispatchLambda
// kind 25: b the canvas it draws on).
package com.bumptech.glide

class g_2(@JvmField val b: V7.i)
