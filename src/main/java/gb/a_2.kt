package gb

/** The campaign session's image state under the short name the campaign code reads it by. */
typealias a_2 = images.ImageState
