// Stand-in for Firebase transport's Clock under the short name the merged code uses: d the time.
package Y6

interface a_2 {
    fun d(): Long
}
