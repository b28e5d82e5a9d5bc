/*
 * Parses a field's picture. Each wire enum constant carries the matching UI enum value in its
 * constructor, so the to... methods map one to one without a lookup table.
 */
package feedback.shared.sdk.api.network.entities

import app.feedback.HeaderPosition
import app.feedback.ImageAlignment
import app.feedback.ImageScaling
import org.json.JSONObject

/** A picture a field shows, above or below its title. */
data class Image(val src: String, val position: ImagePosition?, val alignment: Alignment, val imageType: Type) {
    enum class Alignment(private val alignment: ImageAlignment) {
        LEFT(ImageAlignment.Start), CENTER(ImageAlignment.Center), RIGHT(ImageAlignment.End);

        fun toFeedbackFieldImageAlignment(): ImageAlignment = alignment
    }

    enum class Type(private val scaling: ImageScaling) {
        DEFAULT(ImageScaling.Default), FULL_WIDTH(ImageScaling.FullWidth);

        fun toFeedbackFieldImageType(): ImageScaling = scaling
    }

    companion object {
        /**
         * Only src is required. An absent or empty position gives null, alignment defaults to
         * center, and type defaults to default. Values are upper-cased for valueOf, so
         * "full_width" matches FULL_WIDTH and an unknown name throws IllegalArgumentException.
         */
        fun parseJson(json: JSONObject): Image = Image(
            json.getString("src"),
            json.optString("position").ifEmpty { null }?.let { ImagePosition.valueOf(it.uppercase()) },
            Alignment.valueOf(json.optString("alignment", "center").uppercase()),
            Type.valueOf(json.optString("type", "default").uppercase()),
        )
    }
}

enum class ImagePosition(private val position: HeaderPosition) {
    TOP(HeaderPosition.TopHeader), BOTTOM(HeaderPosition.BottomHeader);

    fun toFeedbackFieldImagePosition(): HeaderPosition = position
}

/** The captions of a screenshot field's two buttons. */
data class ScreenshotButtons(val create: String, val upload: String)
