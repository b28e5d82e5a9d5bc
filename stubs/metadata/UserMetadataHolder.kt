// Stand-in for Crashlytics' UserMetadata under the name the merged code uses.
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadataHolder(@JvmField val store: Any, @JvmField val userIdRef: AtomicMarkableReference<String?>)
