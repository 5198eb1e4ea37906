package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Firebase Sessions DataStore file on demand. Variant 0 gives the session configs file,
 * and any other variant gives the session data file. In both cases the file is passed to
 * Companion.b before it is returned.
 */
public final class SessionFileProvider implements Function0 {
    public final int variant;
    public final Context context;

    public SessionFileProvider(Context context2, int variant) {
        this.variant = variant;
        this.context = context2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // dataStoreFile only builds a File path under the app's datastore directory, so
                // each call returns a new File object for the same path.
                File file = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(file);
                return file;
            }
            case 0: {
                File file = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(file);
                return file;
            }
        }
    }
}
