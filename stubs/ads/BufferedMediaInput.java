// Stand-in for the Mobile Ads SDK's bundled extractor input, over a byte array: peeks only.
package ads;

public class BufferedMediaInput implements MediaInput {
    public final byte[] data;
    public int peekPosition;

    public BufferedMediaInput(byte[] data) {
        this.data = data;
    }

    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    public void advancePeekPosition(int length, boolean allowEndOfInput) {
        peekPosition += length;
    }
}
