package colors

import androidx.compose.ui.graphics.Color
import app.feedback.ThemeColor

/** The theme colour as a Compose colour. */
fun ThemeColor.toComposeColor(): Color = Color(argb())
