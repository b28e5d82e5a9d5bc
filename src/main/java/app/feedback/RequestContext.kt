/*
 * Holds a Context that CampaignSubmitRequest reads for permissions, connectivity and the device
 * token.
 */
package app.feedback

import android.content.Context

class RequestContext(val context: Context)
