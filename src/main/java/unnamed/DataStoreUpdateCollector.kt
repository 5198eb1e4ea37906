/*
 * Runs a suspend step picked by variant: 0 calls the store's incrementCollector; any other value
 * awaits dataStore.i, then collects the store's conflated update notifications through a
 * DataStoreCollector.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.flow.conflate

public class DataStoreUpdateCollector(private val variant: Int, private val dataStore: DataStoreImpl) {
    public suspend fun invoke() {
        when (this.variant) {
            0 -> dataStore.incrementCollector()
            else -> {
                val job = dataStore.i
                job.awaitComplete()
                dataStore.a().getUpdateNotifications().conflate().collect(DataStoreCollector(0, dataStore))
            }
        }
    }
}
