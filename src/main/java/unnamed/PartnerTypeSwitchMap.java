/*
 * Maps each PartnerType ordinal to a small switch label. BURNING_GLASS maps to 1, ROADTRIP_NATION
 * maps to 2, and every other constant stays 0. Each entry is set in its own try, so a constant
 * missing at runtime leaves its slot at 0 rather than failing class setup.
 */
package unnamed;

import com.melnofen.android.contentattribution.data.PartnerType;

public abstract class PartnerTypeSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$android$contentattribution$data$PartnerType = new int[PartnerType.values().length];

    static {
        try {
            $SwitchMap$com$blackboard$android$contentattribution$data$PartnerType[PartnerType.BURNING_GLASS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$blackboard$android$contentattribution$data$PartnerType[PartnerType.ROADTRIP_NATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
