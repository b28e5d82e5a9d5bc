/*
 * Pairs an event location string with its map of nullable parameters.
 */
package ru.telvolin.analytics.sdk

class EventPayload(val location: String,
  val params: Map<String, Any?>)
