// Stand-in for a library registry the shrinker put under o6 (named by app/feedback/AbstractPlayer):
// r_2 what hands out an entry for a factory (h), w_2 the factory, q_2 an entry, c_2 the entry
// made over a z_2 source with a kind.
package o6

interface w_2

interface z_2

interface q_2

interface r_2 {
    fun h(factory: w_2): q_2
}

class c_2(@JvmField val source: z_2, @JvmField val kind: Int) : q_2
