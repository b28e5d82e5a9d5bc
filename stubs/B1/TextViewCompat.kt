// Stand-in for TextViewCompat internals under the short names the merged code uses: h_2 its API 28
// calls, WrappedCallback the action-mode callback it wraps on API 26-27 (delegate the original).
package B1

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

object h_2 {
    @JvmStatic
    fun q(view: TextView, height: Int) {
        view.firstBaselineToTopHeight = height
    }

    @JvmStatic
    fun n(view: TextView): PrecomputedText.Params = view.textMetricsParams

    @JvmStatic
    fun d(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings
}

class WrappedCallback(@JvmField val delegate: ActionMode.Callback, private val view: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = delegate.onCreateActionMode(mode, menu)

    /**
     * Only forwards here; TextViewCompat's wrapper first rebuilds the menu's text-processing
     * items.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = delegate.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = delegate.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = delegate.onDestroyActionMode(mode)
}
