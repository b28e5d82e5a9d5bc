/*
 * Tracks which page of a campaign is shown as an index into a fixed list of pages, and moves only
 * when the target index exists.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.Page

/** A campaign's pages and the one shown; the campaign moves on by a page's id or to the next one. */
class PageQueue internal constructor(internal val pages: List<Page>) {
    var currentIndex = 0
        private set
    /**
     * Throws IndexOutOfBoundsException when the list is empty, since the index starts at 0.
     */
    internal val currentPage: Page
        get() = pages[currentIndex]

    /** Moves to the page with [pageId], or to the next page when it is empty; false when there is none. */
    fun moveTo(pageId: String): Boolean {
        // With pages [a, b, c] at index 0, "c" gives 2. An unknown id gives -1, and moving next
        // from the last page gives 3; both fail the range check and leave currentIndex unchanged.
        val index = if (pageId.isEmpty()) currentIndex + 1 else pages.indexOfFirst { it.id == pageId }
        if (index !in pages.indices) return false
        currentIndex = index
        return true
    }
}

/** Makes the page queue of the campaign that the session's instance holds. */
class PageQueueFactory(@JvmField val module: U8.b_2, @JvmField val info: ua.c_2) : ua.d_2 {
    /**
     * Each get builds a new queue that starts at the first page.
     */
    override fun get(): Any = PageQueue((info.get() as CampaignInfo).pages)
}
