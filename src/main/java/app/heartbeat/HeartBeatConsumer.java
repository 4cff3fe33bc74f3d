package app.heartbeat;

/**
 * Marks a component that sends heartbeats.
 */
public interface HeartBeatConsumer {
}
