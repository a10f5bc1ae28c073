/*
 * Immutable record pairing a chat with its saved state file's size and timestamp.
 */
package chat.model

data class ModelStateInfo(
    val chatId: String,
    val stateFilePath: String,
    val size: Long,
    val timestamp: Long
)
