/*
 * Holds a flat record of a work item: its id, numeric state, output Data, delay and interval
 * timings, Constraints, attempt and backoff settings, period and generation counters, stop reason,
 * and tag and progress lists. equals, hashCode and toString are written by hand over the same
 * seventeen fields. As a result, two instances with equal field values compare equal and also hash
 * alike, so they behave as one key in sets and maps. toString also spells backoffPolicy out as a
 * name instead of its raw integer.
 */
package work.info

import androidx.fragment.app.B0_2
import androidx.work.Constraints
import androidx.work.Data

class WorkInfoPojo(
    val id: String,
    val state: Int,
    val output: Data,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val constraints: Constraints,
    val runAttemptCount: Int,
    val backoffPolicy: Int,
    val backoffDelayDuration: Long,
    val lastEnqueueTime: Long,
    val periodCount: Int,
    val generation: Int,
    val nextScheduleTimeOverride: Long,
    val stopReason: Int,
    val tags: ArrayList<*>,
    val progress: ArrayList<*>,
) {
    /**
     * Identity is checked first. Fields are then compared in declaration order, and the first
     * mismatch returns false. tags and progress use list equality, so both element order and
     * length matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkInfoPojo) return false
        if (id != other.id) return false
        if (state != other.state) return false
        if (output != other.output) return false
        if (initialDelay != other.initialDelay) return false
        if (intervalDuration != other.intervalDuration) return false
        if (flexDuration != other.flexDuration) return false
        if (constraints != other.constraints) return false
        if (runAttemptCount != other.runAttemptCount) return false
        if (backoffPolicy != other.backoffPolicy) return false
        if (backoffDelayDuration != other.backoffDelayDuration) return false
        if (lastEnqueueTime != other.lastEnqueueTime) return false
        if (periodCount != other.periodCount) return false
        if (generation != other.generation) return false
        if (nextScheduleTimeOverride != other.nextScheduleTimeOverride) return false
        if (stopReason != other.stopReason) return false
        if (tags != other.tags) return false
        if (progress != other.progress) return false
        return true
    }

    /**
     * This is a 31-multiplier fold over exactly the fields equals compares, which keeps equal
     * objects at equal hashes. Int fields are added directly and the rest go through hashCode,
     * with overflow wrapping silently. For example, an id hashing to 2 with state 3 gives 31*2+3 =
     * 65 before output is folded in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + state
        result = 31 * result + output.hashCode()
        result = 31 * result + initialDelay.hashCode()
        result = 31 * result + intervalDuration.hashCode()
        result = 31 * result + flexDuration.hashCode()
        result = 31 * result + constraints.hashCode()
        result = 31 * result + runAttemptCount
        result = 31 * result + backoffPolicy
        result = 31 * result + backoffDelayDuration.hashCode()
        result = 31 * result + lastEnqueueTime.hashCode()
        result = 31 * result + periodCount.hashCode()
        result = 31 * result + generation.hashCode()
        result = 31 * result + nextScheduleTimeOverride.hashCode()
        result = 31 * result + stopReason
        result = 31 * result + tags.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }

    /**
     * state is passed through B0_2.A rather than printed raw. A backoffPolicy other than 1 or 2
     * prints as the text null.
     */
    override fun toString(): String {
        return "WorkInfoPojo(id=$id, state=${B0_2.A(state)}, " +
            "output=$output, initialDelay=$initialDelay, intervalDuration=$intervalDuration, " +
            "flexDuration=$flexDuration, constraints=$constraints, runAttemptCount=$runAttemptCount, " +
            // backoff policy codes: 1 = exponential, 2 = linear
            "backoffPolicy=${if (backoffPolicy == 1) "EXPONENTIAL" else if (backoffPolicy == 2) "LINEAR" else "null"}, " +
            "backoffDelayDuration=$backoffDelayDuration, lastEnqueueTime=$lastEnqueueTime, periodCount=$periodCount, " +
            "generation=$generation, nextScheduleTimeOverride=$nextScheduleTimeOverride, stopReason=$stopReason, " +
            "tags=$tags, progress=$progress)"
    }
}
