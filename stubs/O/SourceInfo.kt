// Stand-in for Compose runtime's group source information under the short names the merged code
// (app/feedback/AbstractPlayer) uses: Q_2 a group's information (a its children, null when it has
// none), a_2 a child that is a source anchor.
package O

class Q_2(@JvmField val a: MutableList<Any?>?)

class a_2
