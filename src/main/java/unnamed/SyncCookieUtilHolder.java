package unnamed;

import com.melnofen.android.bbstudent.login.SyncCookieUtil;

/**
 * Holds the single SyncCookieUtil, created when this class is first used.
 */
public final class SyncCookieUtilHolder {

    public static final SyncCookieUtil instance = new SyncCookieUtil();
}
