// Stand-in for kotlinx.coroutines' CoroutineScope under the short name the merged code uses
// (app/render/ActionHandler kind 5 reads its context).
package Yb

typealias A_2 = kotlinx.coroutines.CoroutineScope
