package com.seltebex.texaspoker.indiaen.uc.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PacketReader2 {

	private boolean nativeOrder = true;

	private DataInputStream input = null;

	/**
	 * Constructs a new instance that takes data from {@code is}, reading multi-byte values in reversed byte order.
	 * 
	 * @param is
	 *            the input source.
	 */
	public PacketReader2(InputStream is) {
		this.input = new DataInputStream(is);
		// DataInputStream is big-endian, and false reverses every multi-byte read. For example,
		// bytes 01 00 come back as short 1 instead of 256.
		this.nativeOrder = false;
	}

	/**
	 * Constructs a new instance that takes data from {@code is}. The {@code nativeOrder} parameter defines if all data read should be native ordered or not.
	 * 
	 * @param is
	 *            the input source.
	 * @param nativeOrder
	 *            {@code true} if all data read should be in native order, {@code false} if read data should be non standard ordered.
	 */
	public PacketReader2(InputStream is, boolean nativeOrder) {
		this.input = new DataInputStream(is);
		this.nativeOrder = nativeOrder;
	}

	/**
	 * Reads one byte
	 * 
	 * @return byte value
	 * 
	 * @throws IOException
	 */
	public byte nextByte() throws IOException {
		// Throws EOFException once the stream is exhausted.
		return input.readByte();
	}

	/**
	 * Reads bytes into buffer
	 * 
	 * @param b
	 *            buffer to read to
	 * @throws IOException
	 */
	public void nextBytes(byte[] b) throws IOException {
		input.read(b);
	}

	/**
	 * Reads len bytes from the input stream
	 * 
	 * @param len
	 *            length
	 * @return byte[] bytes
	 * @throws IOException
	 */
	public byte[] nextString(int len) throws IOException {

		// A zero or negative length returns null rather than an empty array.
		if (len <= 0) {
			return null;
		}

		byte[] b = new byte[len];
		input.read(b);
		return b;
	}

	/**
	 * Reads one short (two bytes).
	 * 
	 * @return value as short
	 * @throws IOException
	 */
	public short nextShort() throws IOException {
		// Needs two bytes or throws EOFException. The order flag applies to shorts, ints and longs
		// alike, while single bytes have no order.
		return nativeOrder ? input.readShort() : Short.reverseBytes(input.readShort());
	}

	/**
	 * Reads one int (four bytes).
	 * 
	 * @return the int read
	 * @throws IOException
	 */
	public int nextInt() throws IOException {
		return nativeOrder ? input.readInt() : Integer.reverseBytes(input.readInt());
	}

	/**
	 * Reads one long (eight bytes)
	 * 
	 * @return Returns the long.
	 * @throws IOException
	 */
	public long nextLong() throws IOException {
		return nativeOrder ? input.readLong() : Long.reverseBytes(input.readLong());
	}

	/** Closes the stream. */
	public void dispose() throws IOException {
		// Also closes the wrapped input stream.
		input.close();
	}

}
