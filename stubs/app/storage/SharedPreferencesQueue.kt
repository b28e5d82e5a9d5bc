// Stand-in for merged library code that app/tasks2/TaskRunnable names (a queue of strings kept in shared
// preferences, joined by a separator).
package app.storage

class SharedPreferencesQueue(@JvmField val preferences: Any, @JvmField val key: Any, @JvmField val separator: Any) {
    @JvmField val items: Any = java.util.ArrayDeque<String>()
}
