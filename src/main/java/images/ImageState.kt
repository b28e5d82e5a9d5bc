package images

/** The state of a shown campaign's pictures (the session's module part, ProviderFactory3 kind 0). */
class ImageState
