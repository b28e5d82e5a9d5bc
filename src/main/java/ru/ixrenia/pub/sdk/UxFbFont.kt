/*
 * Describes a text font by family name, weight, italic flag and size, and keeps a styled Typeface
 * for it. The companion factories choose a font resource, an asset file or a system family from
 * the form of the name; the internal constructor reads the same values from a text appearance
 * style. The italic and weight setters rebuild the cached typeface through setTypeface, which
 * applies the current weight and italic with TypefaceCompat. wrap returns that cached typeface, or
 * styles a caller's typeface the same way. Every path reaches the context through
 * UxFbComponentHolder.uxFbComponent.
 */
package ru.ixrenia.pub.sdk

import android.annotation.SuppressLint
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import di.UxFbComponentHolder
import androidx.core.content.res.ResourcesCompat
import app.tasks2.StyleableAttrs

class UxFbFont private constructor() {

    var italic: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Restyles the typeface that was already built with the new value; while no
                // typeface exists, it stays null.
                setTypeface(typeface)
            }
        }
    @Transient
    private var typeface: Typeface? = null

    /**
     * Holds the name in the same form that fromName accepts: "pkg:font/name" for resources,
     * "assets:/path" for assets, otherwise a system family. It stays empty when loading fails.
     */
    private var fontFamily: String = ""
    val name: String get() = fontFamily
    var weight: Int = NORMAL
        set(value) {
            if (field != value) {
                field = value
                setTypeface(typeface)
            }
        }
    var size: UxFbDimen = UxFbDimen.fromDp(14)

    companion object {
        // Weights on the 100 to 900 scale that TypefaceCompat.create takes.
        const val THIN = 100
        const val EXTRA_LIGHT = 200
        const val LIGHT = 300
        const val NORMAL = 400
        const val MEDIUM = 500
        const val SEMI_BOLD = 600
        const val BOLD = 700
        const val EXTRA_BOLD = 800
        const val BLACK = 900

        @SuppressLint("DiscouragedApi")
        fun fromName(fontName: String, weight: Int = NORMAL, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            // "pkg:font/roboto" looks up resource roboto of type font in package pkg. If it is not
            // found, getIdentifier yields 0 and fromResource falls back to a font with no
            // typeface.
            if (fontName.contains(":font/")) {
                val resId = UxFbComponentHolder.uxFbComponent.context.resources.getIdentifier(
                    fontName.substringAfter(":font/", fontName),
                    "font",
                    fontName.substringBefore(":font/", fontName)
                )
                return fromResource(resId, weight, sizeSp, italic)
            } else if (fontName.contains("assets:/")) {
                return fromAssets(fontName.substringAfter("assets:/", fontName), weight, sizeSp, italic)
            } else {
                val font = UxFbFont()
                // A failure partway returns the font with whatever was set so far and an empty
                // name.
                try {
                    // italic and weight are set before any typeface exists, so their setters do
                    // nothing here. setTypeface then applies both values once.
                    font.italic = italic
                    font.weight = weight
                    font.size = UxFbDimen.fromDp(sizeSp)
                    font.setTypeface(Typeface.create(fontName, Typeface.NORMAL))
                    font.fontFamily = fontName
                } catch (_: Exception) {
                }
                return font
            }
        }

        fun fromResource(resId: Int, weight: Int = NORMAL, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            val font = UxFbFont()
            try {
                font.italic = italic
                font.weight = weight
                font.size = UxFbDimen.fromDp(sizeSp)
                font.setTypeface(ResourcesCompat.getFont(UxFbComponentHolder.uxFbComponent.context, resId))
                // getResourceName gives the "pkg:font/name" form, so name can be passed back to
                // fromName.
                font.fontFamily = UxFbComponentHolder.uxFbComponent.context.resources.getResourceName(resId)
            } catch (_: Exception) {  }
            return font
        }

        fun fromAssets(assetsPatch: String, weight: Int = NORMAL, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            val font = UxFbFont()
            try {
                font.italic = italic
                font.weight = weight
                font.size = UxFbDimen.fromDp(sizeSp)
                font.setTypeface(
                    Typeface.createFromAsset(
                        UxFbComponentHolder.uxFbComponent.context.assets,
                        assetsPatch
                    )
                )
                // The prefix matches the assets branch of fromName, so name round-trips.
                font.fontFamily = "assets:/$assetsPatch"
            } catch (_: Exception) {  }
            return font
        }
    }

    /**
     * A null typeface stays null; any other is recreated with the current weight and italic.
     */
    private fun setTypeface(value: Typeface?) {
        typeface = value?.let { TypefaceCompat.create(UxFbComponentHolder.uxFbComponent.context, it, weight, italic)  }
    }

    /**
     * When no typeface was built, the caller's typeface still receives this font's weight and
     * italic.
     */
    fun wrap(typeface: Typeface): Typeface {
        return this.typeface ?: TypefaceCompat.create(UxFbComponentHolder.uxFbComponent.context, typeface, this.weight, this.italic)
    }

    internal constructor(
        arrayStyle: TypedArray,
        resId: Int,
        defaultWeight: Int = NORMAL,
        defaultSizeSp: Int = 14
    ) : this() {
        weight = defaultWeight
        size = UxFbDimen.fromDp(defaultSizeSp)
        // Without the attribute, the font keeps only the default weight and size and has no
        // typeface.
        if (arrayStyle.hasValue(resId)) {
            try {
                val textAppearanceRes = arrayStyle.getResourceId(resId, 0)
                //Extra attrs
                UxFbComponentHolder.uxFbComponent.context.obtainStyledAttributes(
                    textAppearanceRes,
                    StyleableAttrs.extraAttrs
                ).apply {
                    try {
                        // The fallback is converted to px and truncated. For 14 sp at density
                        // 2.625 it is 36.75, which becomes 36 px and is then stored as 13 dp.
                        size = UxFbDimen(
                            this, 1,
                            defaultValue = (defaultSizeSp * Resources.getSystem().displayMetrics.density).toInt()
                                .toFloat()
                        )
                        // Weight and italic are read before the base attrs so that the setTypeface
                        // calls below apply their final values.
                        weight = getInt(2, defaultWeight)
                        italic = getBoolean(0, false)
                    } finally {
                        // The TypedArray is recycled even when a read throws.
                        recycle()
                    }
                }
                //Base attrs
                UxFbComponentHolder.uxFbComponent.context.obtainStyledAttributes(textAppearanceRes, StyleableAttrs.baseAttrs).apply {
                    try {
                        val fontFamilyResId = getResourceId(16, 0)
                        // When the family is not a resource, getString may be null.
                        // Typeface.create(null, 0) then gives the default typeface and the name
                        // stays empty.
                        if (fontFamilyResId == 0) {
                            val fontFamilyStr = getString(16)
                            fontFamily = fontFamilyStr ?: ""
                            setTypeface(Typeface.create(fontFamilyStr, 0))
                        } else {
                            fontFamily = UxFbComponentHolder.uxFbComponent.context.resources.getResourceName(fontFamilyResId)
                            setTypeface(ResourcesCompat.getFont(UxFbComponentHolder.uxFbComponent.context, fontFamilyResId))
                        }
                    } finally {
                        recycle()
                    }
                }
            } catch (e: Exception) {
                // An unreadable style keeps the defaults set above
            }
        }
    }
}
