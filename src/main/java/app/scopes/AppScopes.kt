package app.scopes

/** The scopes the in-app pipeline runs its background work on: the SDK's own. */
object AppScopes {
    val scope get() = sdk.AppDispatchers.scope
}
