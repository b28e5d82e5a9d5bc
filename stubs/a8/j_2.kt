// Stand-in for a library marker interface the shrinker named a8.j_2 (MultiFactory implements it).
package a8

interface j_2
