/*
 * Lists three serializable role values; kotlinx.serialization encodes each by its constant name.
 */
package com.dordevex.neuroverse.model

import kotlinx.serialization.Serializable

@Serializable
enum class Role {
    User, Assistant, Tool
}
