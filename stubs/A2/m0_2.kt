// Stand-in for Compose foundation's SelectionAdjustment under the short name the merged code uses.
package A2

class m0_2
