/*
 * Extension helpers for the feedback form's SHOW transforms, with fieldResults supplying the
 * answer list the others take. They find the transforms aimed at one field and keep the scenarios
 * whose field conditions can all be judged from the current answers. They also pair each condition
 * with its field's answer, dropping conditions whose field has no answer and taking the first
 * answer when an id repeats.
 */
package transforms

import app.feedback.FeedbackFieldResult
import app.feedback.FieldState
import feedback.shared.sdk.api.network.entities.Scenario
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformAction
import feedback.shared.sdk.api.network.entities.TransformData

/** The SHOW transforms whose target is this field (or button). */
internal fun Array<Transform>.transformsFor(field: FieldState): List<Transform> =
    filter { it.to.action == TransformAction.SHOW && it.to.value == field.state.id }

/** The scenarios whose every condition names a field with a result among [results] (or no field). */
internal fun Transform.matchingScenarios(results: List<FeedbackFieldResult>): List<Scenario> {
    // Collects the answered field ids once, so each condition only needs a membership check.
    val ids = results.map { it.fieldId }
    // A condition naming no field always passes. A scenario with no conditions matches too,
    // because all is true on an empty list.
    return scenarios.filter { scenario -> scenario.conditions.all { it.from.field == null || it.from.field in ids } }
}

/** Each condition of the scenario with the result of the field it names. */
internal fun Scenario.conditionPairs(results: List<FeedbackFieldResult>): List<Pair<FeedbackFieldResult, TransformData?>> =
    conditions.mapNotNull { condition ->
        results.firstOrNull { it.fieldId == condition.from.field }?.let { it to condition.transformData }
    }

/** The answers the fields hold. */
fun List<FieldState>.fieldResults(): List<FeedbackFieldResult> = map { it.result }
