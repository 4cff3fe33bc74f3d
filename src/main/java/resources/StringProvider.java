package resources;

/** The select-quiz screen's name for the ResourceResolver it holds (the calls it makes on it). */
public interface StringProvider {
    String getString(int resId);

    int getResId(String entryName, int typeCode);
}
