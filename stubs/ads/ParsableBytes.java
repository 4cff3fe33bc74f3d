// Stand-in for the Mobile Ads SDK's bundled byte reader: a byte array read from a position.
package ads;

public class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public int readLittleEndianShort() {
        int value = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8;
        position += 2;
        return value;
    }

    public int readLittleEndianInt() {
        int value = readLittleEndianShort();
        return value | readLittleEndianShort() << 16;
    }
}
