/*
 * Runs one feedback campaign page by page. It holds the current page's field states and decides
 * which fields are visible from the campaign's transform scenarios. On a button press it either
 * flags empty required fields or follows the first matching transition to a URL, deeplink or page.
 * onItems loads each page and moves the previous page's answers into the companion-level
 * collectedFields, so later conditions can still test them; onStart reports the final result and
 * clears that list. Results reach the host through pageResultListener's onNavigate and onComplete,
 * and scrolling uses the scrollState stored by onState, launched on coroutineScope.
 */
package app.feedback

import android.content.Intent
import android.net.Uri
import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformAction
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformRule
import feedback.shared.sdk.api.network.entities.TransformType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import links.appendBridgeCall
import transforms.conditionPairs
import transforms.fieldResults
import transforms.matchingScenarios
import transforms.transformsFor

class CampaignPresenter(
    private val currentCampaignInfo: CampaignInfo,
    private val campaignPages: PageQueue,
    private val pageResultListener: PageResultListener,
    private val compositeDisposable: CompositeDisposable,
    private val currentActivityHelper: WeakViewRef,
    private val globalProperties: Map<String, String>,
    private val campaignProperties: MutableMap<String, String>,
    private val coroutineScope: CoroutineScope,
) : FeedbackCallbacks {

    /**
     * Field states of the current page; onItems replaces them on each new page, except the privacy
     * field, which is carried over through pendingField.
     */
    private val fields = ArrayList<FieldState>()
    /**
     * Stays null until onState supplies it, so every scroll call before that does nothing.
     */
    internal var scrollState: w.z0? = null
    /**
     * Set to true by onItems when every answerable field on a REGULAR page is hidden, and passed
     * into each PageResult.
     */
    private var requiredFilled = false
    /**
     * Becomes 1 only after a URL or DEEPLINK transition; onStart sends it as the final status.
     */
    private var resultStatus = 0
    /**
     * Privacy field from an earlier onItems call, added again after the field list is replaced.
     */
    private var pendingField: FieldState? = null

    companion object {
        /**
         * Answers from pages already left. It lives in the companion, so every presenter instance
         * shares it, and only onStart clears it.
         */
        private val collectedFields = ArrayList<FeedbackFieldResult>()

        // UNFILLED only counts as a match when checkEmpty is set
        private fun matchesRule(data: TransformData?, field: FeedbackFieldResult, checkEmpty: Boolean): Boolean {
            if (data == null) return false
            return when (data.rule) {
                // Compares sorted copies, so order is ignored but duplicates count: ["b","a"]
                // matches ["a","b"], but ["a","a"] does not match ["a"].
                TransformRule.EQUAL -> data.value.toTypedArray().sortedArray() contentEquals
                    field.randomKeys.toTypedArray().sortedArray()
                TransformRule.FILLED -> field.randomKeys.isNotEmpty()
                // Passes if any one expected value was selected; an empty expected list never
                // passes.
                TransformRule.CONTAINS -> data.value.any { it in field.randomKeys }
                TransformRule.UNFILLED -> if (checkEmpty) field.randomKeys.isEmpty() else false
                else -> false
            }
        }

        /**
         * Every pair must pass; the loop stops at the first failure, so onEach runs for each pair
         * up to and including that one. An empty list passes.
         */
        private fun List<Pair<FeedbackFieldResult, TransformData?>>.scenarioPasses(
            checkEmpty: Boolean,
            onEach: ((Boolean) -> Unit)? = null,
        ): Boolean {
            for ((field, data) in this) {
                val pass = matchesRule(data, field, checkEmpty)
                onEach?.invoke(pass)
                if (!pass) return false
            }
            return true
        }
    }

    /**
     * Drops decorative sections and fields with no keys, so unanswered fields are absent from the
     * result rather than sent empty.
     */
    fun buildPageResult(fillStatus: Int, status: Int): PageResult {
        val fieldResults = ArrayList<FieldResult>()
        for (field in fields.filter {
            it.state.sectionType !in listOf(
                SectionType.Privacy, SectionType.Image, SectionType.Text, SectionType.Header, SectionType.Button
            )
        }) {
            if (field.result.randomKeys.isNotEmpty()) {
                fieldResults += FieldResult.fromFeedbackFieldResult(field.result)
            }
        }
        return PageResult(campaignPages.currentPage.id, fillStatus, fieldResults, status, requiredFilled)
    }

    /**
     * A field is visible if any scenario of any transform aimed at it passes; with no such
     * transform it becomes hidden. Because checkEmpty is false, UNFILLED conditions never pass
     * here. The callback fires once per checked condition with that scenario's id.
     */
    fun evaluateFieldVisibility(field: FieldState, callback: ((Boolean, String) -> Unit)?) {
        val wasVisible = field.isVisible
        val visible = getTransforms().transformsFor(field).map { tr ->
            val results = (collectedFields + fields.fieldResults()).toList()
            tr.matchingScenarios(results).map { scenario ->
                scenario.conditionPairs(results).scenarioPasses(false) { pass ->
                    callback?.invoke(pass, scenario.id)
                }
            }.contains(true)
        }.contains(true)
        field.isVisible = visible
        // A field that just became hidden may have been the reason other fields were shown, so
        // those are re-checked. This can cascade through chains of fields.
        if (wasVisible && !visible) {
            applyShowTransforms(field)
        }
    }

    fun getTransforms(): Array<Transform> = currentCampaignInfo.transforms.orEmpty().toTypedArray()

    /**
     * Uses the same rule as evaluateFieldVisibility, but with no callback and no cascade when the
     * field turns hidden.
     */
    fun evaluateFieldTransforms(field: FieldState) {
        field.isVisible = getTransforms().transformsFor(field).map { tr ->
            val results = (collectedFields + fields.fieldResults()).toList()
            tr.matchingScenarios(results).map { scenario ->
                scenario.conditionPairs(results).scenarioPasses(false)
            }.contains(true)
        }.contains(true)
    }

    fun applyShowTransforms(field: FieldState) {
        val transforms = getTransforms()
        val fieldId = field.state.id

        // Keeps SHOW transforms that have any condition reading the changed field.
        val showTransforms = transforms
            .filter { it.to.action == TransformAction.SHOW }
            .filter { transform ->
                transform.scenarios.any { scenario ->
                    scenario.conditions.map { it.from.field }.contains(fieldId)
                }
            }

        // Targets not on the current page find no match and are dropped.
        val activatedViews = showTransforms.map { it.to }
            .mapNotNull { to ->
                fields.firstOrNull { it.state.id == to.value }
            }

        // Buttons use the non-cascading check; other targets may cascade further.
        activatedViews.forEach {
            when (it.state.sectionType) {
                SectionType.Button -> evaluateFieldTransforms(it)
                else -> evaluateFieldVisibility(it) { _, _ -> }
            }
        }

        val campaignController = pageResultListener.campaignController
        val resultListener = campaignController.campaignResultListener
        // requires a started campaign
        campaignController.currentCampaignInfo
        // Stores the field's current keys under its id, overwriting any earlier value for that
        // field.
        if (resultListener.sdkSettings.settings.fieldsEventEnabled) {
            resultListener.fieldsEvents[fieldId] = field.result.randomKeys.toTypedArray()
        }
    }

    /**
     * The percentage is passed to animateScrollTo unchanged.
     */
    override fun onStep(percentage: Int) {
        coroutineScope.launch {
            scrollState?.animateScrollTo(percentage)
        }
    }

    override fun onState(scrollState: w.z0) {
        this.scrollState = scrollState
    }

    /**
     * Sends fill status 1 with the stored resultStatus and an empty target, then empties the
     * shared answer list so later campaigns start without old answers.
     */
    override fun onStart() {
        val result = buildPageResult(1, resultStatus)
        pageResultListener.onNavigate("", result)
        collectedFields.clear()
    }

    override fun onUpdateFromButton(fromField: FieldState) {
        when (fromField.state.sectionType) {
            SectionType.Button -> {
                // Any visible required field without an answer blocks navigation: validity is
                // updated on all visible required fields, a scroll is started and the method
                // returns.
                fields.firstOrNull { f ->
                    f.state.required?.isRequired == true && f.isVisible && f.result.randomKeys.isEmpty()
                }?.let {
                    fields.forEach { f ->
                        if (f.state.required?.isRequired == true && f.isVisible) {
                            f.updateValidity(f.result.randomKeys.isEmpty())
                        }
                    }
                    // Scrolls to the list index of the first required field that is enabled.
                    fields.firstOrNull { f ->
                        f.state.required?.isRequired == true && f.isEnabled
                    }?.let { invalidField ->
                        coroutineScope.launch {
                            scrollState?.animateScrollTo(fields.indexOf(invalidField))
                        }
                    }
                    return
                }

                // Among TRANSITION transforms with a condition on the current page, those with
                // fewer scenarios are tried first; sortedWith is stable, so ties keep their order.
                // The first transform with a passing scenario wins.
                val transformToPass = getTransforms()
                    .filter { it.to.action == TransformAction.TRANSITION }
                    .filter { transform ->
                        transform.scenarios.any { scenario ->
                            scenario.conditions.map { it.from.page }.contains(campaignPages.currentPage.id)
                        }
                    }
                    .sortedWith(compareBy<Transform> { it.scenarios.size })
                    .firstOrNull { transform ->
                        val results = (collectedFields + fields.fieldResults()).toList()
                        transform.scenarios
                            .filter { scenario ->
                                val resultIds: List<Any?> = results.map { it.fieldId }
                                // A scenario is checked only if all its condition fields have
                                // answers, or if any condition has no field.
                                resultIds.containsAll(scenario.conditions.map { it.from.field }) ||
                                    scenario.conditions.any { it.from.field == null }
                            }
                            .map { scenario ->
                                scenario.conditions.map { c ->
                                    if (c.transformData == null) {
                                        // A condition with no data becomes an UNFILLED check on an
                                        // empty stub. With checkEmpty set this always passes, so
                                        // the condition counts as met.
                                        val stub = FeedbackFieldResult("", SectionType.Comment)
                                        stub to TransformData(TransformRule.UNFILLED, emptyList())
                                    } else {
                                        // A condition on a field with no answer yet fails the
                                        // scenario.
                                        val found = results.firstOrNull { it.fieldId == c.from.field }
                                        if (found != null) {
                                            found to c.transformData
                                        } else {
                                            FeedbackFieldResult("", SectionType.Comment) to null
                                        }
                                    }
                                }.scenarioPasses(true)
                            }
                            .contains(true)
                    }

                // If no transition matched, the default branch below moves to the next page.
                if (transformToPass != null) {
                    with(pageResultListener) {
                        when (transformToPass.to.type) {
                            TransformType.URL, TransformType.DEEPLINK -> {
                                try {
                                    // System parameters are added through appendBridgeCall. Global
                                    // properties then fill in only keys that campaignProperties
                                    // lacks. Example: user param "city", with city absent from
                                    // campaign properties and "X" in the global ones, gives
                                    // city=X; if it is in neither, city=nodata.
                                    val uriBuilder = Uri.parse(transformToPass.to.value).buildUpon()
                                    transformToPass.to.queryParams?.let { qp ->
                                        uriBuilder.appendBridgeCall(*qp.system.toTypedArray())
                                        // This writes into the caller's campaignProperties map, so
                                        // the copied values remain after this call.
                                        globalProperties.forEach { (k, v) ->
                                            if (!campaignProperties.containsKey(k)) {
                                                campaignProperties[k] = v
                                            }
                                        }
                                        qp.user.toTypedArray().forEach { param ->
                                            val value = campaignProperties[param] ?: "nodata"
                                            uriBuilder.appendQueryParameter(param, value)
                                        }
                                    }
                                    val finalUri = uriBuilder.build()
                                    // If the activity reference has been cleared, nothing is
                                    // opened, but the campaign still completes below.
                                    currentActivityHelper.ref.get()?.startActivity(
                                        Intent(Intent.ACTION_VIEW, finalUri)
                                    )
                                } catch (e: Exception) {
                                    // Parse or launch errors are only printed; the status is still
                                    // set and the campaign completes.
                                    e.printStackTrace()
                                }
                                resultStatus = 1
                                onComplete()
                            }
                            TransformType.PAGE -> {
                                // A PAGE transition from the last page completes the campaign
                                // instead of navigating.
                                if (campaignPages.currentPage.type == PageType.LAST) {
                                    onComplete()
                                } else {
                                    onNavigate(transformToPass.to.value, buildPageResult(0, 0))
                                }
                            }
                            else -> Unit
                        }
                    }
                } else {
                    with(pageResultListener) {
                        if (campaignPages.currentPage.type == PageType.LAST) {
                            onComplete()
                        } else {
                            // An empty target asks the listener for the default next page.
                            onNavigate("", buildPageResult(0, 0))
                        }
                    }
                }
            }
            else -> applyShowTransforms(fromField)
        }
    }

    override fun onItems(items: List<FieldState>) {
        val maybePrivacy = items.firstOrNull { it.state.sectionType == SectionType.Privacy }
        // The privacy field arrives on its own: it is kept in pendingField, added to the current
        // fields, and the page is not replaced.
        if (maybePrivacy != null) {
            pendingField = maybePrivacy
            if (!fields.contains(maybePrivacy)) {
                fields.add(maybePrivacy)
            }
            return
        }

        // The outgoing page's answers are archived before the list is cleared, so conditions on
        // them still work later.
        collectedFields.addAll(fields.fieldResults())
        fields.clear()
        fields.addAll(items)

        pendingField?.let {
            if (!fields.contains(it)) {
                fields.add(it)
            }
        }

        val transforms = getTransforms()
        val evaluateAndUpdate: (FieldState) -> Unit = { field -> evaluateFieldTransforms(field) }
        // Only fields that are SHOW targets of BUTTON or FIELD type are re-evaluated; the others
        // keep their visibility as given.
        fields.forEach { field ->
            val isTarget = transforms.any { tr ->
                tr.to.action == TransformAction.SHOW &&
                    (tr.to.type == TransformType.BUTTON || tr.to.type == TransformType.FIELD) &&
                    tr.to.value == field.state.id
            }
            if (isTarget) evaluateAndUpdate(field)
        }

        // Each new page starts scrolled to the top.
        coroutineScope.launch {
            scrollState?.scrollTo(0)
        }

        when (campaignPages.currentPage.type) {
            PageType.REGULAR -> {
                val regularFields = fields.filter {
                    it.state.sectionType !in listOf(
                        SectionType.Privacy, SectionType.Image, SectionType.Text, SectionType.Header, SectionType.Button
                    )
                }
                // A page with no answerable fields does not count as all hidden. When all are
                // hidden, the first button is pressed automatically, which can move on straight
                // away.
                val allHidden = regularFields.isNotEmpty() && regularFields.filter { it.isVisible }.isEmpty()
                if (allHidden) {
                    requiredFilled = true
                    fields.firstOrNull { it.state.sectionType == SectionType.Button }?.let {
                        onUpdateFromButton(it)
                    }
                } else {
                    requiredFilled = false
                }
            }
            PageType.LAST -> {
                // A field is acceptable if it is not required, is hidden, or has an answer.
                val allValid = fields.all { f ->
                    f.state.required?.isRequired != true || !f.isVisible || f.result.randomKeys.isNotEmpty()
                }
                if (allValid) {
                    // autoclose is read in seconds; when it is null or not positive, no timer
                    // starts. The timer is held in compositeDisposable, so disposing that
                    // container cancels the pending onStart.
                    currentCampaignInfo.autoclose?.toInt()?.let { delay ->
                        if (delay > 0) {
                            compositeDisposable.add(
                                Completable.timer(delay.toLong(), TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { onStart() }
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
