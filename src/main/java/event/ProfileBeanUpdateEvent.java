package event;

/**
 * Posted on the EventBus after the avatar was changed; carries the local path of the new avatar
 * image.
 */
public class ProfileBeanUpdateEvent {
    private final String newAvatarPath;

    public ProfileBeanUpdateEvent(String newAvatarPath) {
        this.newAvatarPath = newAvatarPath;
    }

    public String getNewAvatarPath() {
        return newAvatarPath;
    }
}
