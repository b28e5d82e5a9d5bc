package palette

import colors.HexColor

/** The background of a picture's retry placeholder. */
@JvmField
val retryBackgroundColor = HexColor("#EBEBEB", 1, false)
