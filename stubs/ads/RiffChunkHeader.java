// Stand-in for the Mobile Ads SDK's bundled RIFF chunk header: id (big-endian) and size.
package ads;

public class RiffChunkHeader {
    public final int id;
    public final long size;

    public RiffChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte header at the input's peek position. */
    public static RiffChunkHeader peek(MediaInput input, ParsableBytes scratch) {
        ((BufferedMediaInput) input).peekFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        int id = scratch.readInt();
        return new RiffChunkHeader(id, scratch.readLittleEndianInt() & 0xFFFFFFFFL);
    }
}
