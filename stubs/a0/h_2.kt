// Stand-in for Compose UI's Alignment under the short name the merged code uses (see Modifier.kt).
package a0

typealias h_2 = Alignment
