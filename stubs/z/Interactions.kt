// Stand-in for Compose foundation's interactions under the short names the merged code
// (app/feedback/MultiCollector kind 3) uses: j_2 an interaction; h_2 a press, i its release and
// l_2 its cancel; d_2 a focus and e_2 its end; m_2 a hover and n_2 its end (a the start each ends).
package z

interface j_2

class h_2 : j_2

class i(@JvmField val a: h_2) : j_2

class l_2(@JvmField val a: h_2) : j_2

class d_2 : j_2

class e_2(@JvmField val a: d_2) : j_2

class m_2 : j_2

class n_2(@JvmField val a: m_2) : j_2
