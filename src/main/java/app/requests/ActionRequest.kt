package app.requests

/** The body of an in-app action report: the action's JSON as the message gave it. */
class ActionRequest(val action: String)

/** The body of an in-app "shown" report. */
class ShownActionRequest(val inAppId: String, val action: String, val payload: Map<String, String>)
