// Stand-in for a Glide request-manager helper the shrinker named manager.l_2 (made from a kind).
package com.bumptech.glide.manager

class l_2(@JvmField val kind: Int)
