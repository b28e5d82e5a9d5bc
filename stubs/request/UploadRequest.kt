// Stand-in for the event-transport library's upload request that app/tasks2/CampaignLoadTask names.
package request

class UploadRequest(val backendName: String)
