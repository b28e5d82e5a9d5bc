// Stand-in for Compose UI's Modifier under its real name: the modifier stand-in of stubs/a0 (p_2).
package androidx.compose.ui

typealias Modifier = a0.p_2

typealias Alignment = a0.Alignment
