/*
 * Maps each ImplType constant's ordinal to a fixed case number (1 or 2) so switch statements can
 * branch on ImplType.
 */
package unnamed;

import com.mklimek.frameviedoview.ImplType;

public abstract class ImplTypeSwitchMap {
    /**
     * Indexed by ordinal; any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$com$mklimek$frameviedoview$ImplType = new int[ImplType.values().length];

    static {
        try {
            $SwitchMap$com$mklimek$frameviedoview$ImplType[ImplType.TEXTURE_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mklimek$frameviedoview$ImplType[ImplType.VIDEO_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
