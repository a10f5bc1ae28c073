package com.dordevex.neuroverse.ui.screens.home

/**
 * Maps a list index to the content type of the item at that index for
 * [items()][androidx.compose.foundation.lazy.LazyListScope.items].
 *
 * @param T The type of the content item.
 * @property contentType The function to determine the content type from an item.
 * @property items The list of items to be provided to [items()][androidx.compose.foundation.lazy.LazyListScope.items].
 */
class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * Reads the list passed in at construction on every call; index must lie within items, and a
     * null type is allowed.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
