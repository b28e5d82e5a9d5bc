package mapping

import com.vk.id.OAuth
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle

/** A Dart enum name ("signIn") as the Kotlin enum constant's name ("SignIn"). */
fun toEnumName(name: String): String = name.replaceFirstChar { it.uppercaseChar() }

/** Provider names as sent by Dart ("vk", "mail", "ok"); unknown names are skipped. */
fun toOAuths(names: List<String>): Set<OAuth> =
    names.mapNotNull { name -> OAuth.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }.toSet()

/** null for an unknown style, or for "custom" without a radius. */
fun toCornersStyle(name: String, radius: Double?): OneTapButtonCornersStyle? = when (name) {
    "none" -> OneTapButtonCornersStyle.None
    "default" -> OneTapButtonCornersStyle.Default
    "rounded" -> OneTapButtonCornersStyle.Rounded
    "custom" -> radius?.let { OneTapButtonCornersStyle.Custom(it.toFloat()) }
    else -> null
}

/** null for an unknown size ("small32", "medium44", "large56"). */
fun toSizeStyle(name: String): OneTapButtonSizeStyle? =
    OneTapButtonSizeStyle.values().firstOrNull { it.name == toEnumName(name) }
