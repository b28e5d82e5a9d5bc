package counters

/** Three counters packed together by GalvenorTask kind 4. */
class CounterHolder(@JvmField val first: Long, @JvmField val second: Long, @JvmField val third: Long)
