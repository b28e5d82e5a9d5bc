// Stand-in for a Compose state holder (value) under the name the merged code uses.
package state

class ValueState(@JvmField var value: Any?)
