// Stand-in for a library marker interface the shrinker named E6.c_2 (MultiFactory implements it).
package E6

interface c_2
