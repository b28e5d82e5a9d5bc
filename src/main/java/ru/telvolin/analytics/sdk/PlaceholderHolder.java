/*
 * Empty final class with no members; its instances carry no state.
 */
package ru.telvolin.analytics.sdk;

public final class PlaceholderHolder {
}
