package app.tasks

/** Holds what a deferred SDK task works on. */
class TaskHolder(@JvmField val target: Any?)
