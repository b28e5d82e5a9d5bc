// Stand-in for the open-helper callback under the short name the merged code uses.
package androidx.room

interface D_2
