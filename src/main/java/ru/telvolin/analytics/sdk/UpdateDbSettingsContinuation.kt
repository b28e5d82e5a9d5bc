package ru.telvolin.analytics.sdk

internal suspend fun SettingsRepositoryImpl.updateDbSettings(
    dbSettings: DbSettings
) {
    // Stores the id and cookieMatchingId together as one DbSettingsEntity.
    dbSettingsDao.insertPreference(
        DbSettingsEntity(
            id = dbSettings.id,
            cookieMatchingId = dbSettings.cookieMatchingId
        )
    )
}
