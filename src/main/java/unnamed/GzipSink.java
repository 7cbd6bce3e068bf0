/*
 * Writes gzip-framed output to a target. The constructor writes the fixed header into a buffered
 * output, and each write checksums the bytes with CRC32 before handing them to a raw deflate
 * writer over that buffer. close finishes compression, writes the CRC and input-size trailer, and
 * releases the deflater and the sink. The header must precede any data, and close must run exactly
 * once for the trailer to be present.
 */
package unnamed;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements DataSink {
    public final CRC32 crc;
    public final Deflater deflater;
    public boolean closed;

    public GzipSink(OutputTarget target) {
        this.sink = new BufferedOutput(target);
        // Default compression level; nowrap true makes the deflater emit raw deflate without zlib
        // framing, since the gzip framing is written here.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new DeflateWriter(this.sink, deflater, 0);
        this.crc = new CRC32();
        // Gzip header: magic, deflate method, no flags, no mtime, no extra flags, unknown OS.
        SegmentBuffer buffer = this.sink.buffer;
        buffer.writeShort(8075);
        buffer.writeByte(8);
        buffer.writeByte(0);
        buffer.writeInt(0);
        buffer.writeByte(0);
        buffer.writeByte(0);
    }

    public final DeflateWriter deflaterSink;
    public final BufferedOutput sink;

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        source.getClass();
        if (byteCount < 0) {
            Failures.raise(StringConcatHelper.withPrefix(byteCount, "byteCount < 0: "));
            return;
        }
        if (byteCount == 0) {
            return;
        }
        BufferSegment segment = source.head;
        segment.getClass();
        long remaining = byteCount;
        while (remaining > 0) {
            // The int cast cannot overflow, because the span within one segment is an int.
            int min = (int) Math.min(remaining, segment.limit - segment.pos);
            this.crc.update(segment.data, segment.pos, min);
            remaining -= min;
            segment = segment.next;
            segment.getClass();
        }
        this.deflaterSink.write(source, byteCount);
    }

    /**
     * A second call returns at once. Each cleanup step runs even if an earlier one threw; the
     * first throwable is kept and rethrown only after closed is set, so retrying close does
     * nothing.
     */
    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        Deflater deflater = this.deflater;
        BufferedOutput sink = this.sink;
        Throwable error = null;
        // Finishes the deflate stream, then writes the trailer: CRC32 and input size, little-endian.
        try {
            DeflateWriter deflaterSink = this.deflaterSink;
            ((Deflater) deflaterSink.deflater).finish();
            deflaterSink.deflate(false);
            int crcValue = (int) this.crc.getValue();
            if (sink.closed) {
                throw new IllegalStateException("closed");
            }
            sink.buffer.writeInt(IntBytes.reverse(crcValue));
            sink.emitCompleteSegments();
            // The total uncompressed input read by the deflater, truncated to int; the trailer
            // holds this size modulo 2^32.
            int bytesRead = (int) deflater.getBytesRead();
            if (sink.closed) {
                throw new IllegalStateException("closed");
            }
            sink.buffer.writeInt(IntBytes.reverse(bytesRead));
            sink.emitCompleteSegments();
        } catch (Throwable e) {
            error = e;
        }
        try {
            deflater.end();
        } catch (Throwable e) {
            if (error == null) {
                error = e;
            }
        }
        try {
            sink.close();
        } catch (Throwable e) {
            if (error == null) {
                error = e;
            }
        }
        this.closed = true;
        if (error != null) {
            throw rethrow(error);
        }
    }

    @Override
    public final void flush() {
        // Flushing goes through the deflate writer so that pending compressed data reaches the
        // buffered sink.
        this.deflaterSink.flush();
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.sink.sink.timeout();
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
