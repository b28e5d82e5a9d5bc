package ru.telvolin.analytics.sdk

import android.os.Process
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Репозиторий сессий, который
 * - проверяет состояние сессии при необходимости
 * - генерирует события новой сессии
 */
internal class SessionRepositoryImpl(
    private val elapsedTimeSource: ElapsedRealtimeClock,
    private val configProvider: SessionSource,
    private val lifecycle: EnabledSource,
    private val sessionDao: SessionDao
) : ConfigRepository {

    // текущая сессии
    @Volatile
    private var currentSession: SessionData? = null

    // Для передачи данных подписчикам
    private val sessionState: MutableStateFlow<SessionData?> =
        MutableStateFlow(null)
    private val session = sessionState.asStateFlow()

    // Для передачи обновлений события сессии подписчикам
    private val sessionUpdates: MutableSharedFlow<SessionData> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST
        )

    // Поток обработки событий сессии
    private val events: SharedFlow<SessionData> = sessionUpdates.asSharedFlow()

    // Мьютекс для создания и обновления сессии
    private val mutex = Mutex()
    private val deeplinkCounters = MutableStateFlow(ConcurrentHashMap<String, MutableMap<String, Int>>())

    override fun getSettings(): SharedFlow<SessionData> = events

    override fun getStatusFlow(): StateFlow<SessionData?> = session

    /**
     * Возвращает текущую сессию или создает новую, если текущей нет или ее нельзя продолжать.
     * Новая сессия сбрасывает счетчики диплинков и передается подписчикам.
     */
    override suspend fun fetchConfigWithOptions(
        forEvent: Boolean,
        system: Boolean
    ): SessionData {
        // Holding the mutex serializes get-or-create with lifecycle updates, so two concurrent
        // callers cannot both create a new session.
        return mutex.withLock {
            Logger.v(TAG, "[${Process.myPid()}] Get or create, forEvent:$forEvent, system:$system")
            val current = currentSession
            // True here means the current session may continue (see shouldClose); a null session
            // counts as not continuable.
            val isExists = current?.shouldClose() == true
            val isNewSession = !isExists
            val session = if (current != null && isExists) {
                // На переднем плане сбрасываем момент начала фона, в фоне сохраняем его.
                current.copy(backgroundTimeStart = if (current.isForeground) 0 else current.backgroundTimeStart)
            } else {
                // Swap the counter map for an empty one with compare-and-set, retrying if another
                // thread replaced it in between, so a new session starts with no deeplink counts.
                var deeplinkRoutes: ConcurrentHashMap<String, MutableMap<String, Int>>
                do {
                    deeplinkRoutes = deeplinkCounters.value
                } while (!deeplinkCounters.compareAndSet(deeplinkRoutes, ConcurrentHashMap()))
                // The device counter is incremented only when a session is created, so each new
                // sessionIndex is one above the stored count; e.g. a stored 4 gives 5.
                createSession(incrementSessionCounterInDeviceAndGet())
            }

            // если это создание события, то обновляем время активности сессии
            // и для не системного события увеличиваем счетчик событий в сессии
            if (forEvent) {
                // System events do not advance the per-session event index.
                if (!system) {
                    session.eventIndexInSession++
                }
                session.sessionActiveTimeStart = elapsedTimeSource.elapsedRealtime()
            }

            // передать событие создания новой для подписчиков
            if (isNewSession || forEvent) {
                // Subscribers get a copy, so the later in-place reset of eventIndexInSession does
                // not change the published value.
                updateSessionCache(session.copy(), isNewSession)
            }
            // The reset happens after publishing, so subscribers see the index before it was
            // zeroed.
            if (system) {
                session.eventIndexInSession = 0
            }
            return@withLock session
        }
    }

    /**
     * Обновление сессии при изменении состояния жизненного цикла
     */
    override suspend fun fetchConfig(isForeground: Boolean): Unit? = mutex.withLock {
        // Lifecycle changes before the first session exists are ignored and null is returned.
        val current = currentSession ?: return@withLock null

        // при выходе на передний план отмечаем это в сессии,
        // при уходе в фон сохраняем время начала фона и увеличиваем счетчики
        val new: SessionData = if (isForeground) {
            current.copy(
                isForeground = true
            )
        } else {
            current.copy(
                isForeground = false,
                backgroundTimeStart = elapsedTimeSource.elapsedRealtime(),
                backgroundCount = current.backgroundCount + 1,
                sessionActivationsCount = current.backgroundCount + 1
            )
        }
        // Lifecycle updates reach only the state flow; sessionUpdates is kept for newly created
        // sessions.
        updateSessionCache(new, false)
    }

    /**
     * Устанавливаем новое значение сессии во все точки подписки
     */
    private suspend fun updateSessionCache(session: SessionData, isNewSession: Boolean) {
        currentSession = session
        sessionState.emit(session)
        // With replay = 1 a late subscriber receives the latest new session; with DROP_LATEST the
        // emit never suspends and drops the newer value if the buffer is full.
        if (!isNewSession) return
        sessionUpdates.emit(session)
    }

    /**
     * Возвращает true, если сессия не истекла и ее можно продолжать.
     */
    private fun SessionData.shouldClose(): Boolean {
        val result = SessionChecker.isExpired(this, elapsedTimeSource.elapsedRealtime())
        Logger.v(TAG, "Should close session:$result")
        return !result
    }

    /**
     * Создает новую сессию с параметрами из конфигурации.
     */
    private fun createSession(newSessionCount: Long): SessionData {
        Logger.d(TAG, "Create new")
        val session: Configuration2 = configProvider.getSession()
        return SessionData(
            sessionId = IdGenerator.generateId(),
            backgroundTimeout = session.backgroundTimeout,
            isForeground = lifecycle.isEnabled(),
            sessionCountForDevice = newSessionCount,
            startTimestamp = elapsedTimeSource.elapsedRealtime(),
            sessionActiveTimeout = session.activeTimeout,
            sessionActiveTimeStart = elapsedTimeSource.elapsedRealtime(),
            lifetime = session.lifetime
        )
    }

    /**
     * Увеличивает счетчик сессий на устройстве и сохраняет его.
     * Ошибки хранилища только логируются.
     */
    private suspend fun incrementSessionCounterInDeviceAndGet(): Long {
        // A missing row and a read failure both start from 0, so the first session on a device
        // gets index 1.
        val sessionCountInDevice = runCatching {
            sessionDao.getLastSession() ?: SessionEntity(0, 0L)
        }.onFailure {
            Logger.v(TAG, "IncrementAndGet SC error:$it")
        }.getOrDefault(SessionEntity(0, 0L))

        // то же для записи в хранилище
        val plus = sessionCountInDevice.sessionCountForDevice + 1
        // A failed write is only logged and the incremented value is still returned; the next read
        // then sees the old stored count.
        runCatching {
            sessionDao.insert(
                SessionEntity.withCount(sessionCountInDevice, plus)
            )
        }.onFailure {
            Logger.v(TAG, "IncrementAndGet insert error:$it")
        }
        return plus
    }

    /**
     * Returns how many times the route was seen in the given session, counting this call; e.g. a
     * second call with the same pair returns 2.
     */
    override fun findId(sessionId: String, deeplinkRoute: String): Int? {
        var currentCounters: ConcurrentHashMap<String, MutableMap<String, Int>>
        do {
            currentCounters = deeplinkCounters.value
            val sessionCounter = currentCounters[sessionId]
            if (sessionCounter == null) {
                currentCounters[sessionId] = mutableMapOf(deeplinkRoute to 1)
            } else {
                sessionCounter[deeplinkRoute] = (sessionCounter[deeplinkRoute] ?: 0) + 1
            }
        } while (!deeplinkCounters.compareAndSet(currentCounters, currentCounters))
        // Reads from the current map, which fetchConfigWithOptions empties when a new session
        // starts.
        return deeplinkCounters.value[sessionId]?.get(deeplinkRoute)
    }

    companion object {
        private const val TAG = "MTSA_SESSION"
    }
}
