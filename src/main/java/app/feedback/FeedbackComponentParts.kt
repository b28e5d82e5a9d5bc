/*
 * Holder types for a campaign screen's parts. ScreenArgs carries the campaign and its layout type.
 * FieldStateFactory takes eleven providers and answers get from theme alone. The three component
 * classes each keep the factory they are built with.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.CampaignInfo

/** What a campaign's screen is made for: the campaign and the dialog's layout (1 popup, 2 bottom sheet). */
class ScreenArgs(@JvmField val campaignInfo: CampaignInfo, @JvmField val layoutType: Int)

/**
 * The state of a field's header on the screen, made from the screen's parts (tracker, edges, UI
 * state, event sources, config, repository, view model, the component and the theme): the theme
 * its header is drawn in.
 */
class FieldStateFactory(
    private val tracker: inject.Provider?, private val rightEdge: inject.Provider?, private val bottomEdge: inject.Provider?,
    private val uiState: inject.Provider?, private val eventSource: inject.Provider?, private val eventSourceHolder: inject.Provider?,
    private val screenConfig: inject.Provider?, private val repository: inject.Provider?, private val viewModel: inject.Provider?,
    private val component: inject.Provider?, private val theme: inject.Provider?,
) : inject.Provider {
    /**
     * Throws NullPointerException when theme is null; otherwise each call asks the provider again.
     */
    override fun get(): Any? = theme!!.get()
}

/** The screen's input section header, made by its session factory. */
class SectionInputHeader(@JvmField val factory: sessions.SessionFactory)

/** The screen's text section, made by its section factory. */
class SectionTextComponent(@JvmField val factory: sessions.SectionFactory)

/** The screen's rating, made by its state factory. */
class RatingComponent(@JvmField val factory: screens.ScreenStateFactory)
