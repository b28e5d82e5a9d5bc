// Stand-in for the cancelled state of a settable future under the name the merged code uses.
package settable

class CancelledMarker
