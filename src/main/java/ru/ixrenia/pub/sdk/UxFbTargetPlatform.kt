/*
 * Lists the host frameworks the SDK knows; NATIVE is the default in UxFbSettings.
 */
package ru.ixrenia.pub.sdk

/** The platform the host app is written for; it selects the platform code sent to the service. */
enum class UxFbTargetPlatform {
    NATIVE,
    RN,
    FLUTTER
}
