/*
 * Accepts only names ending in .msg, matched case-sensitively; the directory argument is ignored.
 */
package file.messages;

import java.io.File;
import java.io.FilenameFilter;

public final class MessageFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(
            final File message,
            final String name
    ) {
        return name.endsWith(".msg");
    }
}
