package unnamed;

import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.mobile.shared.service.BBUtilityService;

/**
 * Answers the native core's question how much space it may use: the usable bytes of its local
 * storage.
 */
public final class DiskFreeSpaceLimitCallback extends BBUtilityService.IBBSetDiskFreeSpaceLimit {

    @Override
    public final long invoked() {
        return SdkUtil.calculateAvailableBytes(new SdkConfigHelper());
    }
}
