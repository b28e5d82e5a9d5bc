package app.feedback;

/**
 * Declares no fields or methods, so an instance carries only its type.
 */
public final class FeedbackMarker {
}
