/*
 * Adapts a seekable input stream to Android's MediaDataSource so a media player can read at
 * arbitrary offsets. lastPosition tracks where the stream currently stands, so readAt seeks only
 * when the requested offset differs from it.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaDataSourceAdapter extends MediaDataSource {
    /**
     * Stream offset after the last read, or -1 once a read failed or hit the end; -1 also turns
     * off the past-the-end check in readAt.
     */
    public long lastPosition;
    public final MediaFileReader.SeekableInputStream source;

    public MediaDataSourceAdapter(MediaFileReader.SeekableInputStream source) {
        this.source = source;
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource the total size is unknown.
        return -1;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            if (this.lastPosition != position) {
                // Seeking beyond the remaining data counts as end of stream.
                if (this.lastPosition >= 0 && position >= this.lastPosition + this.source.available()) {
                    return -1;
                }
                this.source.seek(position);
                this.lastPosition = position;
            }
            // Clamps the request to what is available, so a 4096-byte request with 10 bytes left
            // reads 10.
            if (size > this.source.available()) {
                size = this.source.available();
            }
            size = this.source.read(buffer, offset, size);
            if (size >= 0) {
                // Advances by the bytes actually read, so a follow-on read at the next offset
                // needs no seek.
                this.lastPosition += (long) size;
                return size;
            }
            this.lastPosition = -1;
            return -1;
        } catch (IOException unused) {
            this.lastPosition = -1;
            return -1;
        }
    }
}
