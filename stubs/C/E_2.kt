// Stand-in for Compose foundation's LazyLayoutPinnedItemList under the short name the merged code uses
// (app/render/LambdaWrapper kind 1): the items kept composed while pinned.
package C

class E_2 : ArrayList<Any?>()
