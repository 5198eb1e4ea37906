package unnamed;

import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;

/**
 * Holds the ServiceManager that ServiceManager.getInstance returns: one made when this class is
 * first loaded, until setInstance puts another in its place.
 */
public final class ServiceManagerHolder {
    public static ServiceManager instance = new ServiceManager();

    private ServiceManagerHolder() {
    }
}
