// Stand-in for androidx.core's font-family resource entry under the short name the merged code
// (app/feedback/AbstractPlayer, TypefaceCompat's base) uses.
package m1

interface e_2
