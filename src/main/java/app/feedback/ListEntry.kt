package app.feedback

/** One entry of a feedback list. */
interface ListEntry
