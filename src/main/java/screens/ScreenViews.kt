package screens

import androidx.compose.runtime.Composer

/** The body of a field view: its control, which calls onValue with what the user gives (draws nothing here). */
object ScreenViews {
    @JvmStatic
    fun body(onValue: Function1<*, *>, composer: Composer, changed: Int) {}
}
