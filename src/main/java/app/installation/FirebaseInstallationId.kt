/*
 * Holds a nullable Firebase installation ID and auth token.
 */
package app.installation

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
