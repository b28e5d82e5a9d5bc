/*
 * A plain holder of four untyped values. The secondary constructor fills the first two and leaves
 * the other two null.
 */
package com.google.firebase.messaging

import android.graphics.Typeface

/**
 * Two classes the shrinker gave one name: the feedback API's settings (a the repository, b the
 * app's token, c the base URL, d the API version; each a provider), and emoji2's metadata repo
 * (a the typeface, b the metadata read from the font).
 */
class t_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    constructor(typeface: Typeface?, metadata: Any) : this(typeface, metadata, null, null)
}
