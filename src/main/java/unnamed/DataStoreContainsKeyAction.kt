package unnamed

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

/** Whether the stored preferences contain [key]; false when no preferences are emitted. */
suspend fun JavaDataStorage.DataStoreContainsKeyAction(key: Preferences.Key<*>,): Boolean = e.data.firstOrNull()?.contains(key) ?: false
