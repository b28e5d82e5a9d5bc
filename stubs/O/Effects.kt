// Stand-in for Compose runtime's DisposableEffectScope under the short name the merged code uses
// (L_2: what a DisposableEffect block runs on; the renderer stand-in runs no effects).
package O

class L_2
