/*
 * Holds one message's ids, title and body, its Long timestamps, and optional image URL, tags,
 * properties and actions; nullable fields may be absent.
 */
package inbox

import androidx.compose.ui.modifier.e_2

data class Message(
    val id: String,
    val campaignId: String,
    val collapseId: String?,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val receivedAt: Long,
    val updatedAt: Long?,
    val expiresAt: Long?,
    val tags: List<String>?,
    val properties: Map<String, String>?,
    val actions: List<e_2>?,
)
