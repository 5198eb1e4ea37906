package unnamed;

/**
 * The chat messages a live classroom's chat screen shows: those of every room (the main room), of
 * the current room only (a breakout room), or those sent to the moderators.
 */
public enum ChatChannel {
    ALL_ROOMS, CURRENT_ROOM, MODERATORS_ONLY
}
