package unnamed;

import com.google.gson.reflect.TypeToken;
import com.melnofen.android.bbstudentshared.collaborate.fragment.CollabSharedFilesFragmentStudent;

import java.util.List;

/**
 * The type of the supported document extensions that the shared files screen hands the course
 * document picker.
 */
public final class DocumentTypeToken extends TypeToken<List<String>> {
    public final CollabSharedFilesFragmentStudent fragment;

    public DocumentTypeToken(CollabSharedFilesFragmentStudent fragment) {
        this.fragment = fragment;
    }
}
