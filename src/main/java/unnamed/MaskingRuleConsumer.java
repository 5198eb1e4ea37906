/*
 * A Consumer of CustomMaskingRule values that passes each rule, together with the stored
 * configuration, to one of two static methods on MobileSessionReplayConfiguration. Mode 0 calls b
 * and any other mode calls a.
 */
package unnamed;

import com.newrelic.agent.android.sessionReplay.MobileSessionReplayConfiguration;

import java.util.function.Consumer;

public final class MaskingRuleConsumer implements Consumer {
    public final MobileSessionReplayConfiguration configuration;
    public final int mode;

    public MaskingRuleConsumer(MobileSessionReplayConfiguration mobileSessionReplayConfiguration, int i) {
        this.mode = i;
        this.configuration = mobileSessionReplayConfiguration;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        MobileSessionReplayConfiguration mobileSessionReplayConfiguration = this.configuration;
        // An element that is not a CustomMaskingRule throws ClassCastException here, before the
        // mode is checked.
        MobileSessionReplayConfiguration.CustomMaskingRule customMaskingRule = (MobileSessionReplayConfiguration.CustomMaskingRule) obj;
        switch (i) {
            case 0:
                MobileSessionReplayConfiguration.b(mobileSessionReplayConfiguration, customMaskingRule);
                return;
            default:
                MobileSessionReplayConfiguration.a(mobileSessionReplayConfiguration, customMaskingRule);
                return;
        }
    }
}
