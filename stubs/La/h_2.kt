// Stand-in for RxJava's ObservableEmitter under the short name the merged code uses.
package La

interface h_2
