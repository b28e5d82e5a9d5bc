// Stand-in for Compose ui-text's FontFamily (see ../Text.kt): a family made from a platform typeface.
package androidx.compose.ui.text.font

import android.graphics.Typeface

class FontFamily(@JvmField val typeface: Typeface?)
