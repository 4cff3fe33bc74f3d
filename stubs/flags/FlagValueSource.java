// Stand-in for the Play services supplier of a flag value.
package flags;

public interface FlagValueSource {
    Object getSettingsValue();
}
