package app.feedback

/** A value the SDK keeps under a key (FeedbackHolderU, V and W are its kinds). */
open class FeedbackHolder(@JvmField val key: keys.HolderKey)

/** A source of the SDK's session values: two numbers and the event session they belong to. */
open class SessionSource(@JvmField val first: Int, @JvmField val second: Int, @JvmField val eventSession: String)

/** What the campaign's copyright mark shows: its picture, its link and whether it is shown. */
internal interface CopyrightInfo {
    /**
     * The image and the link are nullable, so callers must handle a mark that has neither.
     */
    fun getImage(): FeedbackFieldImage?

    fun getLink(): String?

    fun isVisible(): Boolean
}

/** Review settings: whether it is on, its title and its theme. */
internal interface ReviewSettings {
    fun getCustomTheme(): FeedbackFieldImage?

    fun getTitle(): String?

    fun isEnabled(): Boolean
}
