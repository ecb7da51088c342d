// Stand-in for the Emarsys SDK's database trigger types (com.emarsys:emarsys-sdk, not served):
// when a trigger runs, and on which change.
package com.emarsys.core.database.trigger

enum class TriggerEvent { BEFORE, AFTER }

enum class TriggerType { INSERT, UPDATE, DELETE }
