// Stand-in for Compose foundation's BoxScope under the short name the merged feedback code uses.
package u

interface t_2
