/*
 * Three display modes; unlike ToolOutputType, this enum is not marked Serializable.
 */
package com.dordevex.neuroverse.model

enum class ViewMode {
    TREE,
    LIST,
    STATS
}
