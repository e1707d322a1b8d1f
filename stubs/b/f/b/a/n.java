// Stand-in for ExoPlayer 2's Format: the sample MIME type of a track.
package b.f.b.a;

public class n {
    public String sampleMimeType;

    /** createTextSampleFormat(id, mime, codecs, bitrate, selectionFlags, language, drmInitData, subsampleOffsetUs) */
    public static n q(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags, String language, Object drmInitData, long subsampleOffsetUs) {
        // Keeps only the MIME type; the other arguments are dropped.
        n format = new n();
        format.sampleMimeType = sampleMimeType;
        return format;
    }
}
