// Stand-in for the sign-in SDK's captcha helpers (not served here): a hands a list on.
package com.vk.id.captcha.c

import listing.ListReceiver

object f_2 {
    @JvmStatic
    fun a(receiver: ListReceiver, list: ArrayList<*>) = receiver.receive(list)
}
