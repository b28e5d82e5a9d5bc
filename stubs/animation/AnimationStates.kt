// Stand-in for Compose animation's states under the made-up names the merged feedback code uses: an
// animation's state and a transition's (visible) state; nothing animates here.
package animation

class AnimationState

class TransitionState(@JvmField var currentState: Boolean = true)
