/*
 * Masks sensitive text in log output from one process-wide configuration. setConfig stores the
 * config and compiles its custom regex rules once, and redact applies the built-in patterns first
 * and then each compiled rule. mask turns a single value into a full, partial or hashed mask, and
 * redactObject uses reflection to render objects with @Sensitive fields field by field, masking
 * those fields before the whole result goes through redact.
 */
package redaction

import H.RuleMatchMasker

import com.blackbox.plog.pLogs.redaction.MaskType
import com.blackbox.plog.pLogs.redaction.RedactionConfig
import com.blackbox.plog.pLogs.redaction.RedactionRule
import com.blackbox.plog.pLogs.redaction.Sensitive

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.security.MessageDigest

/**
 * Null turns redaction off: redact then returns its input unchanged.
 */
@Volatile
private var config: RedactionConfig? = null

@Volatile
private var compiledRules: List<Pair<Regex, RedactionRule>> =
    emptyList()

fun setConfig(newConfig: RedactionConfig?) {
    config = newConfig
    val customRules = newConfig?.customRules

    // Rules keep their configured order. A null config or a null rule list leaves no custom rules.
    compiledRules = if (newConfig != null && customRules != null) {
        val list = ArrayList<Pair<Regex, RedactionRule>>()

        for (r in customRules) {
            // Rules whose pattern does not compile are skipped
            val compiled = runCatching {
                val regex = Regex(r.patternString)
                Pair(regex, r)
            }.getOrNull()

            if (compiled != null) {
                list.add(compiled)
            }
        }
        list
    } else {
        emptyList()
    }
}

fun redact(text0: String): String {
    var text = text0
    val current = config ?: return text

    // Built-in patterns use the config's default mask type and run before the custom rules, which
    // see text that is already masked.
    for (pattern in current.enableBuiltInPatterns) {
        text = pattern.apply(text, current.defaultMaskType)
    }

    for (entry in compiledRules) {
        text = entry.first.replace(text, RuleMatchMasker(entry.second, 14))
    }

    return text
}

fun mask(value: String, maskType: MaskType): String {
    return when (maskType) {

        MaskType.FULL_MASK -> "***"

        MaskType.PARTIAL -> {
            when {
                // Worked examples: "abc" gives "***", "abcdef" gives "a***f", and "abcdefghij" (10
                // chars) gives "ab******ij"; the stars are capped at 8 from length 12 up.
                value.length <= 3 -> "***"

                value.length <= 6 ->
                    "${value.first()}***${value.last()}"

                else -> {
                    val prefix = value.take(2)
                    val suffix = value.takeLast(2)
                    val stars = "*".repeat(minOf(value.length - 4, 8))
                    "$prefix$stars$suffix"
                }
            }
        }

        MaskType.HASH -> {
            val shortHash = try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hashBytes = digest.digest(value.toByteArray())
                // Each byte becomes two lowercase hex digits; only the first 8 characters are kept
                // below.
                hashBytes.joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
                // If the digest cannot be made, the string's hashCode in hex, padded to 8, is
                // used.
                value.hashCode().toString(16).padStart(8, '0')
            }
            "[sha256:${shortHash.take(8)}]"
        }
    }
}

fun redactObject(depth: Int, obj: Any): String {
    // Past depth 3, nesting stops and the object is redacted as plain text.
    if (depth > 3) return redact(obj.toString())

    val kClass = obj.javaClass

    if (kClass.isPrimitive || obj is String || obj is Number || obj is Boolean || obj is Char) {
        return redact(obj.toString())
    }

    val fields = mutableListOf<Field>()
    var currentClass: Class<*>? = kClass

    // Walks up the superclass chain so inherited instance fields are included; Object's own fields
    // are not.
    while (currentClass != null && currentClass != Any::class.java) {
        currentClass.declaredFields
            .filter { !it.isSynthetic && !Modifier.isStatic(it.modifiers) }
            .forEach { fields.add(it) }

        currentClass = currentClass.superclass
    }

    if (fields.isEmpty()) return redact(obj.toString())

    // Only objects with at least one @Sensitive field are rendered field by field
    val hasSensitive = fields.any {
        it.getDeclaredAnnotation(Sensitive::class.java) != null
    }

    if (!hasSensitive) return redact(obj.toString())

    val sb = StringBuilder(kClass.simpleName)
    sb.append("{")

    var first = true

    for (field in fields) {
        val value = try {
            field.isAccessible = true
            field.get(obj)
        } catch (e: Exception) {
            // A field that cannot be read is left out, and since this happens before the
            // separator, no stray comma is written.
            continue
        }

        if (!first) {
            sb.append(", ")
        }
        first = false

        sb.append(field.name)
        sb.append("=")

        val sensitive = field.getDeclaredAnnotation(Sensitive::class.java)
        if (sensitive != null) {
            sb.append(mask(value?.toString() ?: "null", sensitive.maskType))
        } else {
            // Nested objects recurse one level deeper, but at depth 3 they are printed with
            // toString.
            if (value == null || depth >= 3 ||
                value.javaClass.isPrimitive ||
                value is String || value is Number || value is Boolean
            ) {
                sb.append(value?.toString() ?: "null")
            } else {
                sb.append(redactObject(depth + 1, value))
            }
        }
    }

    sb.append("}")
    // The assembled text also passes through redact, so fields without @Sensitive are still
    // matched by the patterns.
    return redact(sb.toString())
}
