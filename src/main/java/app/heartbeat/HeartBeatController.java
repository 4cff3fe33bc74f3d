package app.heartbeat;

/**
 * Gives the heartbeat code of a tag for today.
 */
public interface HeartBeatController {
    /**
     * The code depends on both the tag and the current day.
     */
    int getHeartBeatCode(String heartBeatTag);
}
