// Stand-in for merged library code that app/tasks2/TaskRunnable names (trace section names, cut to the 127
// characters Trace accepts).
package app.text

object SectionNames {
    @JvmStatic
    fun limit(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
