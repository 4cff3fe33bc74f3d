// Stand-in for the Mobile Ads SDK's bundled byte-array constants.
package ads;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
