// Stand-in for the Mobile Ads SDK's bundled WAV header values.
package ads;

public class WavFormat {
    public final int formatType;
    public final int channelCount;
    public final int sampleRate;
    public final int blockAlign;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavFormat(int formatType, int channelCount, int sampleRate, int blockAlign,
            int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
