package ru.telvolin.analytics.sdk

internal suspend fun SettingsRepositoryImpl.updateDbSettings(
    dbSettings: DbSettings
) {
    // Stores firstSynchronizationTime and cookieMatchingId together as one DbSettingsEntity.
    dbSettingsDao.insert(
        DbSettingsEntity(
            firstSynchronizationTime = dbSettings.firstSynchronizationTime,
            cookieMatchingId = dbSettings.cookieMatchingId
        )
    )
}
