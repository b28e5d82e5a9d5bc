// Stand-in for the sign-in SDK (see com/vk/id/VKID.kt).
package com.vk.id.groupsubscription

class GroupSubscriptionLimit
