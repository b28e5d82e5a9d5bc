// Stand-in for merged library code that app/tasks2/TaskRunnable names (a settable future's cancelled result).
package app.futures

class CancelledResult(val interrupted: Boolean)
