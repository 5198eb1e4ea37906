/*
 * Holds a group name and two boolean flags, all set once at construction and never changed.
 */
package unnamed;

public final class TrackingConfig {
    public final String name;
    public final boolean enabledFlag;
    public final boolean visibleFlag;

    public TrackingConfig(String groupName, boolean enabledFlag, boolean visibleFlag)  {
        this.name = groupName;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;

    }
}
