// Stand-in for the event-transport library's lock internals that app/tasks2/CampaignLoadTask names.
package sync

interface SyncGuard

class SyncException(message: String) : RuntimeException(message)
