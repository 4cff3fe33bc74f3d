package components;

/** Plain stand-in for Firebase's component factory. */
public interface ComponentFactory {

    Object getOwner(ComponentContainer source);
}
