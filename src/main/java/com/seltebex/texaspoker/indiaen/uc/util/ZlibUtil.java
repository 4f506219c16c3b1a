/*
 * Helpers for byte data: one shifts leading bytes in place, the other inflates a zlib stream.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;

public abstract class ZlibUtil {

	public static void addOffset(byte[] data) {

		if (data == null || data.length == 0) {
			return;
		}
		int index;
		int threshold = 100;
		if (data.length <= threshold) {
			threshold = data.length;
		}
		for (index = 0; index < threshold; index++) {
			// Adds 128 with wraparound to at most the first 100 bytes, flipping each top bit: 0x05
			// becomes 0x85, and a second call restores it.
			data[index] += 128;
		}
	}

	public static byte[] inflate(byte[] data) {

		Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(data);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
		byte[] buffer;
		int offset;
		try {
			buffer = new byte[1024];
			while (!decompresser.finished()) {
				offset = decompresser.inflate(buffer);
				// Stops when no output comes and input or a dictionary is needed, which would
				// otherwise loop forever.
				if (offset == 0 && !decompresser.finished() && (decompresser.needsInput() || decompresser.needsDictionary())) {
					throw new IOException("Incomplete zlib stream");
				}
				baos.write(buffer, 0, offset);
			}
			// On failure data still holds the input array, which is returned unchanged.
			data = baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		decompresser.end();
		return data;
	}
}
