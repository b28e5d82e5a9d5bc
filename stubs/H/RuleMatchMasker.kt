// Stand-in for a lambda the shrinker put under the H package, under the name the library copy
// redaction/RedactionKt.kt uses: kind 14 masks a match of a custom rule with the rule's mask type.
package H

import com.blackbox.plog.pLogs.redaction.RedactionRule
import redaction.mask

class RuleMatchMasker(private val target: Any?, private val kind: Int) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence = when (kind) {
        14 -> mask(match.value, (target as RedactionRule).maskType)
        else -> throw IllegalArgumentException("RuleMatchMasker kind $kind")
    }
}
