// Stand-in for Tink's shaded protobuf under the short names the merged code
// (app/feedback/AbstractPlayer, a Tink key manager) uses: a_2 a message, h_2 its bytes, B_2 the
// invalid-message error.
package com.google.crypto.tink.shaded.protobuf

interface a_2

class h_2(@JvmField val bytes: ByteArray)

class B_2(message: String) : java.io.IOException(message)
