// Stand-in for Compose UI key events under the short name the merged code uses (app/ui/handlers/
// DispatchLambda kinds 11 and 13): b_2 a key event (a the platform event); KeyType the type codes
// r0.c_2.C gives (1 key up, 2 key down).
package r0

class b_2(@JvmField val a: Any?)
