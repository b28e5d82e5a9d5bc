/*
 * Request body that records a visit to a campaign under a user id.
 */
package feedback.shared.sdk.api.network.entities

import identity.UidMapper
import com.bumptech.glide.e_2

data class PostVisitsRequest(var uid: String, var campaignId: Int) {
    /**
     * The secondary constructor fills uid by passing e_2.d().b through UidMapper.toUid.
     */
    constructor(campaignId: Int): this(uid = UidMapper.toUid(e_2.d().b), campaignId)
}
