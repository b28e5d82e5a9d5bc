package ratingconfig


/** A rating field's scale: how many points, the words at its two ends (RatingLabels, or null), and the first point's number. */
data class RatingSettings(val count: Int, val labels: Any?, val start: Int)
