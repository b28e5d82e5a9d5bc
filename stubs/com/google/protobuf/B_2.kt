// Stand-in for a protobuf-lite message builder under the short name the merged code uses.
package com.google.protobuf

interface B_2 {
    fun build_2(): kotlin.Any
}
