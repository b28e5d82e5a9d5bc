// Stand-in for a library buffer the shrinker named l6.h_2 (AbstractPlayer kind 5 keeps up to 20 for reuse).
package l6

class h_2
