/*
 * Builds a label from a codec list: each entry's name followed by its supported types, all joined
 * without any separators.
 */
package ru.telvolin.analytics.sdk

internal class ComposedText(val value: List<MediaCodecInfo>) : NamedValue<List<MediaCodecInfo>>() {

    override fun getLabel(): String {
        val result = StringBuilder()
        for (codecInfo in value) {
            result.append(codecInfo.name)
            for (supportedType in codecInfo.supportedTypes) {
                // A null type adds nothing.
                result.append(supportedType ?: "")
            }
        }
        return result.toString()
    }
}
