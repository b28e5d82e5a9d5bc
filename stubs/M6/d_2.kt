// Stand-in for Firebase transport's Priority under the short name the merged code uses.
package M6

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
