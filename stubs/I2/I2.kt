// Stand-in for media3's ExtractorOutput and its parts under the short names the merged code uses:
// q_2 the output (A a track, q the seek map, x the end of tracks), H_2 a track output, n_2 one that
// drops what it is given, B_2 a seek map.
package I2

interface B_2

interface H_2

class n_2 : H_2

interface q_2 {
    fun A(id: Int, type: Int): H_2

    fun q(value: B_2)

    fun x()
}
