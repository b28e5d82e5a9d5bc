// Stand-in for a Compose modifier type under the short name the merged feedback code uses.
package U0

interface j_2
