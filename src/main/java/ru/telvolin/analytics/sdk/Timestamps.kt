package ru.telvolin.analytics.sdk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The current time as events carry it, e.g. 2024-05-01T10:15:30.123+0300. */
fun getPrintableCurrentTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
