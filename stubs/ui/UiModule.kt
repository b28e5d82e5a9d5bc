// Stand-in for the UI module of the SDK's shrunk DI graph under the name the merged code uses
// (ProviderFactory3 makes the campaign session's parts from it; U8.b_2 is one).
package ui

open class UiModule
