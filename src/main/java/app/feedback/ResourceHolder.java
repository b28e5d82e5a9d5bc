/*
 * Carries one ImageSource in a final field set once at construction.
 */
package app.feedback;

import imageloading.ImageSource;

public final class ResourceHolder {
    public final ImageSource source;

    public ResourceHolder(ImageSource imageSource) {
        this.source = imageSource;
    }
}
