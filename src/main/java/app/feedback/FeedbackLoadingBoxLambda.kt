/*
 * Draws one of three contents inside a box. If isLoading is true and a vector painter is given,
 * that vector is shown as a clickable item. If isLoading is true and there is no painter, a
 * repeat-arrow icon is drawn on the retry background. Otherwise the bitmap state is shown as an
 * image. In both loading cases a click sets isLoading to false, which recomposes into the image
 * branch. A null modifier falls back to filling the parent box.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import colors.toComposeColor
import components.ImagePainterBox
import components.ItemPainterBox
import palette.retryBackgroundColor

@Composable
fun BoxScope.FeedbackShimmerBoxContent(
    isLoading: MutableState<Boolean>,
    painter: ImageVector?,
    modifier: Modifier?,
    theme: Theme,
    bitmap: MutableState<ImageBitmap>,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
) {
    if (isLoading.value) {
        if (painter != null) {
            val boxModifier = modifier ?: Modifier.matchParentSize()
            // The click lambda is remembered per isLoading state object, so the same callback
            // instance survives recomposition.
            val clickCallback = remember(isLoading) {
                {
                    isLoading.value = false
                }
            }
            ItemPainterBox(painter, boxModifier.clickable(onClick = clickCallback), null)
        } else {
            val boxModifier = modifier ?: Modifier.matchParentSize()
            val clickCallback = remember(isLoading) {
                {
                    isLoading.value = false
                }
            }
            val iconModifier = boxModifier
                .clickable(onClick = clickCallback)
                .background(retryBackgroundColor.toComposeColor(), RectangleShape)
            // The icon fill is read from the theme on each composition of this branch, so the
            // arrow follows the theme's icon color.
            val iconColor = theme.iconColor
            // Circular "repeat" arrow drawn in the theme's icon color
            val iconRepeat = ImageVector.Builder(
                name = "IconRepeat",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).path(fill = SolidColor(Color(iconColor.argb()))) {
                // Coordinates are in the 24 by 24 viewport declared above, so the icon scales with
                // defaultWidth and defaultHeight; a few control points lie slightly outside that
                // range to round the outer arc.
                moveTo(23.9998f, 9.49333f)
                horizontalLineTo(14.9598f)
                lineTo(18.6132f, 5.73333f)
                curveTo(14.9732f, 2.13333f, 9.07984f, 2.0f, 5.43984f, 5.6f)
                curveTo(1.79984f, 9.21333f, 1.79984f, 15.04f, 5.43984f, 18.6533f)
                curveTo(9.07984f, 22.2667f, 14.9732f, 22.2667f, 18.6132f, 18.6533f)
                curveTo(20.4265f, 16.8667f, 21.3332f, 14.7733f, 21.3332f, 12.1333f)
                horizontalLineTo(23.9998f)
                curveTo(23.9998f, 14.7733f, 22.8265f, 18.2f, 20.4798f, 20.52f)
                curveTo(15.7998f, 25.16f, 8.19984f, 25.16f, 3.51984f, 20.52f)
                curveTo(-1.14682f, 15.8933f, -1.18682f, 8.37333f, 3.49318f, 3.74667f)
                curveTo(8.17318f, -0.88f, 15.6798f, -0.88f, 20.3598f, 3.74667f)
                lineTo(23.9998f, 0.0f)
                verticalLineTo(9.49333f)
                close()
            }.build()
            ItemPainterBox(iconRepeat, iconModifier, null)
        }
    } else {
        // The bitmap state is read only once loading is off, so replacing its value redraws the
        // image, and while loading it is never shown.
        val imageModifier = modifier ?: Modifier.matchParentSize()
        ImagePainterBox(
            bitmap.value,
            contentDescription,
            imageModifier,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            filterQuality,
        )
    }
}
