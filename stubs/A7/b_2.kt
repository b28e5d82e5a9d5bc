// Stand-in for a library builder the shrinker named A7.b_2.
package A7

class b_2
