/*
 * Supplies the data store's connection coordinator when kind is 0, or else creates a new storage
 * connection.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl

class DataStoreConnectionSupplier(
    @JvmField val dataStore: DataStoreImpl<*>,
    @JvmField val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any = when (kind) {
        0 -> dataStore.storageConnection.coordinator
        else -> dataStore.storage.createConnection()
    }
}
