// A theme colour value under the short name the merged code uses: colors.HexColor.
package B7

typealias m_2 = colors.HexColor
