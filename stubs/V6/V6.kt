// Stand-in for Firebase transport's SchedulerConfig under the short names the merged code uses:
// c_2 a priority's limits (delta, max delay, flags), e_2 the flags, b_2 the config.
package V6

enum class e_2 { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

class c_2(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<*>)

class b_2(@JvmField val clock: Any?, @JvmField val configs: Map<Any?, Any?>)
