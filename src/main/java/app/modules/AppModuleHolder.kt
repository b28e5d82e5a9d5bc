package app.modules

/** The push SDK's module holder under the name its dispatch code uses. */
typealias AppModuleHolder = di.SdkComponent
