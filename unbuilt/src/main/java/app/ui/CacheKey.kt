/*
 * Cache key over a string, an optional theme id and a shader type; equal keys always yield equal
 * hashes.
 */
package app.ui

import app.ui.gd_2

class CacheKey(
    val key: String,
    val themeId: String?,
    val shaderType: gd_2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || CacheKey::class.java != other.javaClass) {
            return false
        }
        other as CacheKey
        // Shader types match by identity, not equals; two null theme ids count as equal and hash
        // as 0.
        return key == other.key && themeId == other.themeId && shaderType === other.shaderType
    }

    override fun hashCode(): Int {
        val result = key.hashCode() * 31
        // A fixed false flag is mixed into the hash before the last field
        val mixed = n.l_2.f((result + (themeId?.hashCode() ?: 0)) * 31, 31, false)
        return shaderType.hashCode() + mixed
    }
}
