// Stand-in for media3's component listener holder under the name the merged code uses.
package shared

class PlayerListenerHolder(@JvmField val listener: Any?)
