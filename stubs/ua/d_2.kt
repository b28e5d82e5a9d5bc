// Stand-in for Dagger's Provider under the short name the campaign component code uses (see inject/).
package ua

typealias d_2 = inject.Provider
