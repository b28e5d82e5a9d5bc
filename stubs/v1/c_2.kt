// Stand-in for PrecomputedTextCompat.Params under the short name the merged code uses: the text
// paint, direction and line-break settings text is measured with.
package v1

import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint

class c_2(
    @JvmField val paint: TextPaint,
    @JvmField val textDirection: TextDirectionHeuristic,
    @JvmField val breakStrategy: Int,
    @JvmField val hyphenationFrequency: Int,
) {
    constructor(params: PrecomputedText.Params) :
        this(params.textPaint, params.textDirection, params.breakStrategy, params.hyphenationFrequency)
}
