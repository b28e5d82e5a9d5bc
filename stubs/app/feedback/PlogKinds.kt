// Stand-in for library values that the shrinker merged into app/feedback/PlogActions' lambda group
// under these names (each kind makes one): a passcode-change event that is not logged, a tab
// header, a domain filter, a protobuf Struct, a margin style and the image cropper's options.
package app.feedback

class DontLogChangePasscodeEvent

class TabHeader

class DomainCouplerFilter

class Struct

class MarginStyleDelegate

class CropImageOptions
