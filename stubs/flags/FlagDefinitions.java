// Stand-in for the Play services config flag definitions: only the one the platform utils read.
package flags;

public final class FlagDefinitions {
    public static final FlagDefinition<Long> longFlag = new FlagDefinition<>();
}
