package ru.telvolin.analytics.sdk

/**
 * Suspends to fetch session data with both flags false, then returns "_ma=<sessionId>.<now>" using
 * the controller's time source.
 */
internal suspend fun webSessionQueryItem(sessionController: SessionControllerImpl): String =
    sessionController.sessionRepository
        .fetchConfigWithOptions(false, false)
        .let { sessionData -> "_ma=${sessionData.sessionId}." }
        .let { querySessionId ->
            "$querySessionId${sessionController.timeSource.now()}"
        }
