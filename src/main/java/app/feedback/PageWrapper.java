/*
 * Holds one Page, set once in the constructor.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.Page;

public final class PageWrapper {
    public final Page page;

    public PageWrapper(Page page) {
        this.page = page;
    }
}
