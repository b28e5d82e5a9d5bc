// Stand-in for a library value holder under the name the merged code (ixrenia/UxFbWrapper) uses:
// value is what it holds.
package A7

interface ValueHolder {
    val value: Any?
}
