// Stand-in for Glide's Key (com.bumptech.glide.load.Key) under the name the library copy cache/key
// uses: a cache key writes what identifies it into the disk cache's digest. Glide is served, but only
// with its own ObjectKey and EmptySignature, which would make cache/key a second copy of them.
package load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(MessageDigest messageDigest);
}
