/*
 * Value key that identifies a database trigger by its table, type and event, for use in equality
 * and hash lookups.
 */
package app.database.triggers

import com.emarsys.core.database.trigger.TriggerEvent
import com.emarsys.core.database.trigger.TriggerType

class TriggerKey(
    val tableName: String,
    val triggerType: TriggerType,
    val triggerEvent: TriggerEvent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires an exact class match, so a subclass instance never equals a TriggerKey.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as TriggerKey

        return if (tableName != other.tableName) {
            false
        } else triggerType == other.triggerType && triggerEvent == other.triggerEvent
    }

    /**
     * Works out to 961·hash(table) + 31·hash(type) + hash(event), wrapping on Int overflow, and
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = tableName.hashCode() * 31

        result = 31 * (result + triggerType.hashCode())

        return result + triggerEvent.hashCode()
    }
}
