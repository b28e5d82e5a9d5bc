package file.messages;

import storage.StoreException;

import java.io.File;

/**
 * A directory holding message files {@code *.msg}.
 */
public final class MessageFileStore implements AutoCloseable {

    public File directory;

    public static MessageFileFilter messageFilter;

    /**
     * Closes this file store. Throws if it is already closed or its directory cannot be listed.
     * <p>
     * If a directory of this file store turns out to be empty it is then automatically deleted.
     */
    @Override
    public final void close() throws StoreException {
        synchronized (this) {
            var directory = this.directory;
            // A null directory means the store is already closed, so a second close throws.
            if (directory == null) {
                throw new StoreException(0);
            }

            var messageFiles = directory.listFiles(
                messageFilter == null
                ? messageFilter = new MessageFileFilter()
                : messageFilter
            );

            // listFiles returns null when the directory cannot be listed; the store then stays
            // open.
            if (messageFiles != null) {
                // Only non-.msg files do not count, so delete may fail silently; the store still
                // closes.
                if (messageFiles.length == 0) {
                    this.directory.delete();
                }
                this.directory = null;
            } else {
                throw new StoreException(0);
            }
        }
    }
}
