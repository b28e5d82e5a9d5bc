package app.feedback;

import feedback.shared.sdk.api.network.entities.Copyright;

public final class CopyrightContent implements CopyrightInfo {

    public final Copyright copyright;

    public CopyrightContent(Copyright copyright) {
        this.copyright = copyright;
    }

    @Override
    public final FeedbackFieldImage getImage() {
        String imageUrl;
        Copyright copyright = this.copyright;
        if (copyright != null && (imageUrl = copyright.getImageUrl()) != null) {
            // Only the URL varies. Position, alignment and scaling are always top header, centered
            // and default.
            return new FeedbackFieldImage(imageUrl, HeaderPosition.TopHeader, ImageAlignment.Center, ImageScaling.Default);
        }
        return null;
    }

    @Override
    public final String getLink() {
        Copyright copyright = this.copyright;
        if (copyright != null) {
            return copyright.getHref();
        }
        return null;
    }

    @Override
    public final boolean isVisible() {
        Copyright copyright = this.copyright;
        if (copyright != null) {
            return copyright.isShow();
        }
        return false;
    }
}
