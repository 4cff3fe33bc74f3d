// Stand-in for a Play services config flag's definition.
package flags;

public class FlagDefinition<T> {
}
