package de.alrolia.shop.last_minute

/** The seen last-minute products, one per id, kept for the app's process (a later insert replaces an earlier one). */
class LastMinuteDao {
    private val entities = LinkedHashMap<String, LastMinuteEntity>()

    suspend fun getAllEntities(): List<LastMinuteEntity> = synchronized(entities) { entities.values.toList() }

    suspend fun getAllEntitiesList(): List<LastMinuteEntity> = getAllEntities()

    suspend fun getEntitiesSnapshot(): List<LastMinuteEntity> = getAllEntities()

    suspend fun insert(entity: LastMinuteEntity) = insert(listOf(entity))

    suspend fun insert(list: List<LastMinuteEntity>) = synchronized(entities) { list.forEach { entities[it.id] = it } }
}
