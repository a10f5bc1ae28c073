package com.dordevex.neuroverse.ui.screens.home

/**
 * Maps a list index to the key of the item at that index for
 * [items()][androidx.compose.foundation.lazy.LazyListScope.items].
 */
class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * index must lie within items, or the list access throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
