// Stand-in for Compose UI's stringResource under the short name the merged feedback code uses: the
// string of id from the Resources the composition provides.
package Ab

import android.content.res.Resources

object p_2 {
    @JvmStatic
    fun T(composer: O.m_2, id: Int): String =
        (composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c) as Resources).getString(id)
}
