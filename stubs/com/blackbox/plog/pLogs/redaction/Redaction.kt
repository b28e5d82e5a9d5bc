// Stand-in for PLogger's redaction settings (the logging library is not served) under its names, as the
// library copy redaction/RedactionKt.kt uses them: how a value is masked, the rules and patterns a
// config enables, and the annotation that marks a field as sensitive.
package com.blackbox.plog.pLogs.redaction

import redaction.mask

enum class MaskType { FULL_MASK, PARTIAL, HASH }

/** A custom rule: text matching patternString is masked with maskType. */
class RedactionRule(val patternString: String, val maskType: MaskType = MaskType.FULL_MASK)

/** A pattern the config enables: each match is masked with the given mask type. */
class RedactionPattern(pattern: String) {
    private val regex = Regex(pattern)

    fun apply(text: String, maskType: MaskType): String = regex.replace(text) { mask(it.value, maskType) }
}

class RedactionConfig(
    val enableBuiltInPatterns: List<RedactionPattern> = emptyList(),
    val customRules: List<RedactionRule>? = null,
    val defaultMaskType: MaskType = MaskType.FULL_MASK,
)

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Sensitive(val maskType: MaskType = MaskType.FULL_MASK)
