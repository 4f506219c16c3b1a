package com.seltebex.texaspoker.indiaen.uc.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketWriter {

	private boolean nativeOrder = true;

	private DataOutputStream output = null;

	/**
	 * Constructs a new instance that writes data to {@code os}, writing multi-byte values in reversed byte order.
	 * 
	 * @param os
	 *            the output stream to write the data to.
	 */
	public PacketWriter(ByteArrayOutputStream os) {
		this.output = new DataOutputStream(os);
		// The only constructor turns on reversal, so output is always little-endian and matches
		// PacketReader2 built with false. For example, short 1 is written as 01 00.
		this.nativeOrder = false;
	}

	public void dispose() throws IOException {
		// Also closes the wrapped ByteArrayOutputStream, which keeps the bytes already written.
		this.output.close();
	}

	public void put(byte b) throws IOException {
		this.output.writeByte(b);
	}

	public void put(int i) throws IOException {
		if (nativeOrder) {
			this.output.writeInt(i);
			return;
		}
		this.output.writeInt(Integer.reverseBytes(i));
	}

	public void put(short s) throws IOException {
		if (nativeOrder) {
			this.output.writeShort(s);
			return;
		}
		this.output.writeShort(Short.reverseBytes(s));
	}

	public void put(byte[] b) throws IOException {
		// Written as-is with no length prefix; a null array throws.
		this.output.write(b);
	}

}
