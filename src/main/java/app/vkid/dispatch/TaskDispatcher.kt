/*
 * Runs one of ten operations chosen by kind, casting target and argument to the types that
 * operation needs, so a single Function0 object can carry any of them. Kinds 0, 2, 3, 4, 5, 7 and
 * 8 pass the pair straight to one call. Kind 1 feeds each element of an open-addressing set to a
 * consumer. Kind 6 finds where a value sits in a composition's slot table and returns a trace for
 * it. Any other kind builds a map of alternative JSON names. A pair whose types do not match the
 * kind fails with ClassCastException at the cast.
 */
package app.vkid.dispatch

import android.content.Context
import android.content.Intent
import collections.CollectionOps
import collections.MapLookup
import com.vk.id.VKID
import com.vk.id.VKIDUser
import com.vk.id.internal.auth.AuthActivity
import com.vk.id.internal.auth.`AuthActivity$handleStartAuth$1`
import com.vk.id.internal.di.VKIDDeps
import com.vk.id.multibranding.OAuthListWidgetAnalytics
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics
import com.vk.id.storage.InternalVKIDEncryptedSharedPreferencesStorage
import composition.ElementConsumer
import composition.SlotTableUtils
import composition.WrappedValue
import errors.ValidationException
import inspection.SearchResult
import inspection.ViewHolderRef
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import naming.NamingChecks
import results.LaunchResult
import scatter.OpenHashSet
import text.TextMatcher
import tracing.TraceCollector

class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function0<Any?> {
    /**
     * Any kind outside 0 to 8 falls to the else branch, so unknown codes are treated as the
     * JSON-names task rather than rejected.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> VKID.resolveDeps(target as VKIDDeps, argument as VKID)
        1 -> {
            val set = target as OpenHashSet
            (argument as ElementConsumer).let {
                val value = set.elements
                val metadata = set.metadata
                // Each metadata Long covers eight slots, one byte each, and lastIndex is the last
                // word scanned; with fewer than two words nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        val slot = metadata[i]

                        // Skip groups of eight slots that hold no element; otherwise visit every full slot
                        if (slot.inv().shl(7) and slot and 0x8080808080808080uL
                                .toLong() != 0x8080808080808080uL.toLong()
                        ) {
                            // Evaluates to 8 for every word before lastIndex and to 7 at
                            // lastIndex, since (i - lastIndex).inv() is negative only when i
                            // equals lastIndex; with three words, i = 0 reads eight slots and i =
                            // 1 reads seven.
                            val shift = 8 - (i - lastIndex).inv().ushr(31)
                            var probeIndex = slot
                            for (idx in 0 until shift) {
                                // A byte below 128 has its high bit clear, which marks the slot as
                                // full; bytes are taken from the low end through the shift below.
                                if (probeIndex and 0xFF < 128) {
                                    // Slot position is word index times eight plus byte index, so
                                    // i = 1 and idx = 3 give element 11.
                                    val trueIndex = (i shl 3) + idx
                                    it.accept(value[trueIndex])
                                }
                                probeIndex = probeIndex shr 8
                            }
                            // Only the final word yields a shift of 7, so this ends the scan
                            // there; if that word was skipped as empty, the check on the next line
                            // ends it instead.
                            if (shift != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
            Unit
        }
        2 -> AuthActivity.handleIntent(target as AuthActivity, argument as Intent)
        3 -> `AuthActivity$handleStartAuth$1`.onLaunchResult(target as AuthActivity, argument as LaunchResult)
        4 -> OAuthListWidgetAnalytics.trackOAuths(target as OAuthListWidgetAnalytics, argument as Set<*>)
        5 -> (target as TextMatcher).match(argument as CharSequence)
        6 -> {
            val composition = (target as ViewHolderRef).composition
            val table = composition.slotTable
            var frames: Collection<*> = emptyList<Any?>()
            // With trace collection off, the empty list is returned without searching.
            if (composition.collectsTraces) {
                val reader = table.openReader()
                // Find the first group whose node or one of whose slots holds the argument
                val location: SearchResult? = try {
                    var found: SearchResult? = null
                    var group = 0
                    search@ while (group < table.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            // Matching is by identity, and a WrappedValue also matches when its
                            // wrapped value is the argument.
                            if (node === argument || (node as? WrappedValue)?.value === argument) {
                                found = SearchResult(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val start = SlotTableUtils.slotAnchor(groups, group)
                        val next = group + 1
                        // Each group takes five Ints in groups; its slot count is the next group's
                        // value at offset 4 minus this group's anchor, or runs to slotsSize for
                        // the last group, so an anchor of 10 and a next value of 14 give four
                        // slots.
                        val count = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                        for (index in 0 until count) {
                            val slot = reader.slot(group, index)
                            if (slot === argument || (slot as? WrappedValue)?.value === argument) {
                                found = SearchResult(group, index)
                                break@search
                            }
                        }
                        group = next
                    }
                    found
                } finally {
                    // Closing in finally releases the reader whether the search finds a match,
                    // finds none or throws.
                    reader.close()
                }
                if (location != null) {
                    val group = location.group
                    val slotIndex = location.slotIndex
                    if (composition.collectsTraces) {
                        val traceReader = table.openReader()
                        try {
                            frames = TraceCollector.collect(traceReader, group, slotIndex)
                        } finally {
                            traceReader.close()
                        }
                    }
                    // The parent trace is placed before this composition's frames; when nothing is
                    // found this line is skipped and the empty list is returned.
                    frames = CollectionOps.concat(composition.parentTrace(), frames)
                }
            }
            frames
        }
        7 -> OneTapBottomSheetAnalytics.userParams(target as VKIDUser, argument as String)
        8 -> InternalVKIDEncryptedSharedPreferencesStorage.createPreferences(
            target as InternalVKIDEncryptedSharedPreferencesStorage,
            argument as Context
        )
        else -> {
            val descriptor = target as SerialDescriptor
            val json = argument as Json
            val map = LinkedHashMap<String, Int>()
            NamingChecks.check(descriptor, json)
            val count = descriptor.elementsCount
            for (i in 0 until count) {
                val candidates = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>()
                // Elements with no JsonNames annotation, or with more than one, contribute no
                // names.
                val jsonNames = if (candidates.size == 1) candidates[0] else null
                if (jsonNames != null) {
                    val names: Array<out String>? = jsonNames.names
                    if (names != null) {
                        for (name in names) {
                            val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // Any name already in the map, from an earlier element or from earlier
                            // in this element's own list, is an error; if elements 0 and 2 both
                            // list "id", element 2 fails and the message names element 0.
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + entity + " " +
                                    descriptor.getElementName(i) + " is already one of the names for " + entity + " " +
                                    descriptor.getElementName((MapLookup.valueOf(name, map) as Number).toInt()) +
                                    " in " + descriptor
                                throw ValidationException(message)
                            }
                            // Each alternative name is recorded against the index of the element
                            // that declared it, in declaration order.
                            map[name] = i
                        }
                    }
                }
            }
            // An empty result is returned as emptyMap instead of the LinkedHashMap built above.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
    }
}
