// Stand-in for a Dagger module under the name the merged code (ixrenia/UxFbWrapper) uses: the one
// that provides the campaign's dialog.
package H8

class DialogModule
