package components;

/** Plain stand-in for Firebase's component container: what a component factory builds from. */
public interface ComponentContainer {
}
