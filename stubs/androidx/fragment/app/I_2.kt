// Stand-in for the FragmentActivity host under the short name the merged code uses.
package androidx.fragment.app

class I_2 : host.HostActivity()
