/*
 * Converts between raw byte payloads and PacketReader key-value containers for numbered messages.
 * decodeByCode picks a decoder by message id and encodeByCode picks an encoder; both return null
 * for an unknown id or when the chosen method throws IOException. Each decoder wraps the bytes in
 * a ByteArrayInputStream and a PacketReader2, reads fields strictly in wire order, and stores each
 * field under a small byte key. A key therefore says nothing about where its field sits in the
 * stream. Repeated groups become ArrayLists of PacketReaders, sized by a count read earlier in the
 * same payload, and encoders go the other way through a PacketWriter over a ByteArrayOutputStream,
 * pulling fields from the caller's PacketReader by key; every method is static and builds its own
 * streams, so nothing is shared between calls.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Has no fields. Decode ids fall in the 0x4000 and 0x6000 ranges and encode ids in the 0x1000 and
 * 0x5000 ranges, so an id in one table never selects a method in the other.
 */
public class PacketCodec {
	
	/**
	 * Reads an int, a byte and an int into keys 1, 2 and 3. Nothing checks for the end of the
	 * payload, so any bytes after the third field are ignored.
	 */
	public static PacketReader decodeFrameA(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		// Every stream-based decoder ends with this teardown. It runs only on the normal path,
		// because no finally block wraps the reads, and closing a ByteArrayInputStream has no
		// effect on the data already stored in reader.
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Layout: int (key 1), int (key 2), byte count (key 3), then that many ints stored as an int[]
	 * under key 5. The count is a signed byte, so a count byte of 0x80 or above is negative. In
	 * that case an IOException is thrown, which decodeByCode turns into null.
	 */
	public static PacketReader decodeFrameB(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextInt());		
		byte size = dataInputStream.nextByte();
		if (size < 0) {
			throw new IOException();
		}
		reader.setByte(Byte.valueOf((byte)3), size);
		// size is 0 to 127 at this point. A zero count gives an empty array, and key 5 is still
		// stored, so after a successful decode key 5 is always present.
		int[] ids = new int[size];
		for (int i = 0; i < size; i++) {
			ids[i] = dataInputStream.nextInt();
		}
		reader.put((byte)5, ids);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads two ints into keys 1 and 2. decodeFrameD reads the same layout under separate id
	 * 0x4022, so a layout change for id 0x4021 belongs here only.
	 */
	public static PacketReader decodeFrameC(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextInt());	
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Same two-int layout as decodeFrameC. The two methods are independent copies, and editing one
	 * does not change the other.
	 */
	public static PacketReader decodeFrameD(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextInt());	
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * 只有 14 字节的包才带第 3 个字段
	 */
	public static PacketReader decodeFrameE(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)0), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextLong());
		// The fixed fields take 1 + 4 + 8 = 13 bytes at byte, int and long widths, so a 14-byte
		// payload leaves exactly one byte for key 3. Any other length, including 15 or more,
		// leaves key 3 unset.
		if(data.length == 14 ){
			reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		}
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Rejects short payloads before building any stream, and decodeByCode turns that IOException
	 * into null.
	 */
	public static PacketReader decodeFrameF(byte[] data) throws IOException {
		
		// 41 = 1 (byte) + 3 × 4 (ints at keys 2 to 4) + 2 × 8 (longs at keys 5 and 6) + 3 × 4
		// (ints at keys 7 to 9), the exact width of the fields read below. Longer payloads pass,
		// and their extra bytes are ignored.
		if(data.length >= 41){
			final PacketReader reader = new PacketReader();
			final ByteArrayInputStream bais = new ByteArrayInputStream(data);
			final PacketReader2 dataInputStream = new PacketReader2(bais);
			reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
			reader.set(Byte.valueOf((byte)2), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)5), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)6), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)7), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)9), dataInputStream.nextInt());	
			dataInputStream.dispose();
			bais.close();
			System.gc();
			return reader;
		}else{
			throw new IOException();
		}
		
	}
	
	public static PacketReader decodeFrameG(byte[] data) throws IOException {
		// 4 is two 2-byte shorts, which is the whole payload this decoder reads.
		if(data.length < 4 ){
			throw new IOException();
		}
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	public static PacketReader decodeFrameH(byte[] data) throws IOException {
		// 13 = 1 (byte) + 2 (short) + 8 (long) + 2 (short), the width of the four fields read
		// below.
		if(data.length < 13 ){
			throw new IOException();
		}
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextShort());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	public static PacketReader decodeFrameI(byte[] data) throws IOException {
		// 3 = 1 (byte) + 2 (short), the width of the two fields read below.
		if(data.length < 3 ){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads an int-counted list of item readers under key 2, then a long at key 7 and a
	 * byte-counted list of shorts under key 9. Both lists are stored even when empty.
	 */
	public static PacketReader decodeFrameJ(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		// The count is read back from key 1 as an int. A zero or negative count skips the loop,
		// yet key 2 still receives an empty list.
		int number = reader.getInt((byte)1);
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		if(number > 0 ){
			// Each item is a short, byte, int, int and long (keys 3, 4, 5, 6, 11), which is 2 + 1
			// + 4 + 4 + 8 = 19 bytes. For example, a count of 2 consumes 38 bytes after the 4-byte
			// count.
			for (int i = 0; i < number; i++) {
				PacketReader  reader2 = new PacketReader();
				reader2.set(Byte.valueOf((byte)3), dataInputStream.nextShort());
				reader2.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
				reader2.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
				reader2.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
				reader2.set(Byte.valueOf((byte)11), dataInputStream.nextLong());
				list.add(reader2);
			}
		}
		// The list lives under key 2 of the outer reader, while keys 3 to 6 and 11 exist only on
		// the item readers inside it.
		reader.put((byte)2, list);
		reader.set(Byte.valueOf((byte)7), dataInputStream.nextLong());
		reader.setByte(Byte.valueOf((byte)8), dataInputStream.nextByte());
		// The count at key 8 is a signed byte, so 0x80 and above read as negative and give an
		// empty list. At most 127 shorts can follow.
		int count = reader.getByte(Byte.valueOf((byte)8));
		ArrayList<PacketReader> list2 = new ArrayList<PacketReader>();
		if(count > 0 ){
			for (int i = 0; i < count; i++) {
				PacketReader  reader2 = new PacketReader();
				reader2.set(Byte.valueOf((byte)10), dataInputStream.nextShort());
				list2.add(reader2);
			}
		}
		reader.put((byte)9, list2);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a short, a long and an int into keys 1 to 3, which is 14 bytes at standard widths.
	 * There is no length check, so a too-short payload fails inside PacketReader2 rather than
	 * here.
	 */
	public static PacketReader decodeFrameK(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads short, short, int, byte, byte into keys 1 to 5, which is 2 + 2 + 4 + 1 + 1 = 10 bytes.
	 */
	public static PacketReader decodeFrameL(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)5), dataInputStream.nextByte());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads four shorts, the last of which counts the entries that follow. Each entry is an int
	 * plus two length-prefixed strings.
	 */
	public static PacketReader decodeFrameM(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextShort());		
		short size = reader.getShort(Byte.valueOf((byte)4));
		// When the count at key 4 is zero or negative, key 10 is never set at all. decodeFrameJ
		// differs here, because it always stores its list.
		if(size > 0 ){
			ArrayList<PacketReader> list = new ArrayList<PacketReader>();
			// The short index can reach every value below size, and since size is at most 32767
			// the index never wraps.
			for (short i = 0; i < size; i++) {
				PacketReader reader2 = new PacketReader();
				reader2.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
				reader2.set(Byte.valueOf((byte)6), dataInputStream.nextShort());
				// Each string is preceded by its own short length. The length at key 6 sizes key
				// 7, and the same local is then reused for the key 8 length before key 9. Each
				// length must be read before its string.
				short length = reader2.getShort(Byte.valueOf((byte)6));
				reader2.set(Byte.valueOf((byte)7), dataInputStream.nextString(length));
				reader2.set(Byte.valueOf((byte)8), dataInputStream.nextShort());
				length = reader2.getShort(Byte.valueOf((byte)8));
				reader2.set(Byte.valueOf((byte)9), dataInputStream.nextString(length));
				list.add(reader2);
			}		
			reader.put((byte)10, list);
			
		}
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads byte, short, byte into keys 1 to 3, which is 4 bytes.
	 */
	public static PacketReader decodeFrameN(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads four shorts into keys 1 to 4, which is 8 bytes.
	 */
	public static PacketReader decodeFrameO(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextShort());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * A fixed layout of three longs (24 bytes), three shorts (6), a byte at key 7 (1) and two more
	 * shorts (4), 35 bytes in all. Key 7 is the only byte field and sits between shorts.
	 */
	public static PacketReader decodeFrameP(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextShort());
		reader.setByte(Byte.valueOf((byte)7), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)9), dataInputStream.nextShort());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Reads only the first byte into key 1, and the rest of the payload is ignored.
	 */
	public static PacketReader decodeFrameQ(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a long, four bytes and five ints into keys 1 to 10, which is 8 + 4 + 20 = 32 bytes.
	 */
	public static PacketReader decodeFrameR(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextLong());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)5), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)7), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)9), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Stores four ints under keys 7 to 10, the same keys decodeFrameR uses for its last four ints.
	 * Keys 1 to 6 are never set here.
	 */
	public static PacketReader decodeFrameS(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);		
		reader.set(Byte.valueOf((byte)7), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)9), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a short-counted sequence of tagged entries. Each tag byte decides which fields follow,
	 * and the entries of every tag go into one list under key 3.
	 */
	public static PacketReader decodeFrameT(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		// The count is a signed short, so a zero or negative count skips the loop and key 3 gets
		// an empty list.
		short listnumber = reader.getShort(Byte.valueOf((byte)1));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		// Tag 1 reads int, int, long, long into keys 4 to 7. Tag 2 reads int, int, long, long,
		// long into keys 4, 5, 6, 8 and 9. Tag 4 reads a single int into key 10.
		for (int i = 0; i < listnumber; i++) {		
			// The tag is parked on the outer reader under key 2 and overwritten on each pass.
			// After the loop, key 2 holds the last entry's tag, or is absent when the count is not
			// positive.
			reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
			byte state = reader.getByte(Byte.valueOf((byte)2));
			switch(state){
				case 1:{
					 PacketReader in = new PacketReader();
					 // Each entry keeps its own copy of the tag under key 2, so entries of
					 // different tags can be told apart inside the shared list.
					 in.put((byte)2, state);
					 in.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
					 in.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
					 in.set(Byte.valueOf((byte)6), dataInputStream.nextLong());
					 in.set(Byte.valueOf((byte)7), dataInputStream.nextLong());
					 list.add(in);
				}
				break;
				
				case 2:{
					 PacketReader in = new PacketReader();
					 in.put((byte)2, state);
					 in.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
					 in.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
					 in.set(Byte.valueOf((byte)6), dataInputStream.nextLong());
					 in.set(Byte.valueOf((byte)8), dataInputStream.nextLong());
					 in.set(Byte.valueOf((byte)9), dataInputStream.nextLong());
					 list.add(in);
					}
				break;
				
				case 4:{
					 PacketReader in = new PacketReader();
					 in.put((byte)2, state);
					 in.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
					 list.add(in);
				}
				break;
				
				// An unrecognised tag, such as 3, adds no entry and reads no payload, so the next
				// byte is taken as the following entry's tag.
				default:
				break;
			}
		}
	
		// Key 3 is always set, even when no entry matched.
		reader.put((byte)3, list);
		dataInputStream.dispose();
		bais.close();
		System.gc();		
		return reader;
	}

	/**
	 * Reads a single tagged record rather than a list. The tag byte at key 2 selects one of two
	 * field sets on the same reader.
	 */
	public static PacketReader decodeFrameU(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);		
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		byte taskmessage = reader.getByte(Byte.valueOf((byte)2));
		// Both tags read int key 5, byte key 11, two longs and int key 4; tag 1 puts its longs in
		// keys 7 and 12, while tag 2 puts them in keys 8 and 9. Any other tag leaves only key 2
		// set.
		switch(taskmessage){
		case 1:{
			reader.put((byte)2, taskmessage);
			reader.set(Byte.valueOf((byte)5), dataInputStream.nextInt());	
			reader.setByte(Byte.valueOf((byte)11), dataInputStream.nextByte());	
			reader.set(Byte.valueOf((byte)7), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)12), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
		}break;
		case 2:{
			reader.put((byte)2, taskmessage);
			reader.set(Byte.valueOf((byte)5), dataInputStream.nextInt());	
			reader.setByte(Byte.valueOf((byte)11), dataInputStream.nextByte());	
			reader.set(Byte.valueOf((byte)8), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)9), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
		}break;
		
		}
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Reads byte, int, int, long into keys 1 to 4, which is 1 + 4 + 4 + 8 = 17 bytes.
	 */
	public static PacketReader decodeFrameV(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);		
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextLong());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads an int and two bytes into keys 1 to 3, which is 6 bytes.
	 */
	public static PacketReader decodeFrameW(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);		
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());			
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a single short into key 1.
	 */
	public static PacketReader decodeFrameX(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);		
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * 按消息号解码；未知消息号或解析失败时返回 null
	 * @param messageid
	 * @param data
	 * @return
	 */
	public static PacketReader decodeByCode(short messageid,byte[] data){
		PacketReader reader = null;
		// Each case delegates to one decoder and swallows IOException, leaving reader null.
		// Exceptions of other types thrown by a decoder are not caught and reach the caller.
		switch (messageid) {
		// 0x4000 and 0x6000 share decodeRecordA, which declares no IOException and so has no try
		// block. It indexes data[0] directly, so an empty array is not passed to it and gives
		// null.
		case 0x4000:{
			if(data.length > 0) reader = decodeRecordA(data);
		}break;
		case 0x4002:{
			try {
				reader = decodeRecordB(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4003:{
			try {
				reader = decodeRecordC(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4006:{
			try {
				reader = decodeRecordD(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4007:{
			try {
				reader = decodeRecordE(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4009:{
			try {
				reader = decodeRecordF(data);
			} catch (IOException e) {
			}
		}break;
		case 0x400B:{
			try {
				reader = decodeRecordG(data);
			} catch (IOException e) {
			}
		}break;
		case 0x400C:{
			try {
				reader = decodeRecordH(data);
			} catch (IOException e) {
			}
		}break;
		case 0x400D:{
			try {
				reader = decodeRecordI(data);
			} catch (IOException e) {
			}
		}break;
		case 0x400E:{
			try {
				reader = decodeRecordJ(data);
			} catch (IOException e) {
			}
		}break;
		case 0x400F:{
			try {
				reader = decodeRecordK(data);
			} catch (IOException e) {
			}
		}break;
		// 0x4011 maps to decodeRecordM and 0x4012 to decodeRecordL. The method letters do not
		// follow id order, so trace an id through this table rather than by name.
		case 0x4011:{
			try {
				reader = decodeRecordM(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4012:{
			try {
				reader = decodeRecordL(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4014:{
			try {
				reader = decodeRecordO(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4015:{
			try {
				reader = decodeRecordP(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4016:{
			try {
				reader = decodeRecordQ(data);
			} catch (IOException e) {
			}
		}break;
		case 0x401D:{
			try {
				reader = decodeRecordR(data);
			} catch (IOException e) {
			}
		}break;
		// From 0x4020 upward most ids go to decodeFrame methods. The exceptions are 0x402A,
		// 0x402E, 0x4042, 0x4043 and 0x4068, which still use decodeRecord methods.
		case 0x4020:{
			try {
				reader = decodeFrameE(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4021:{
			try {
				reader = decodeFrameC(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4022:{
			try {
				reader = decodeFrameD(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4027:{
			try {
				reader = decodeFrameX(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4028:{
			try {
				reader = decodeFrameF(data);
			} catch (IOException e) {
			}
		}break;
		case 0x402A:{
			try {
				reader = decodeRecordS(data);
			} catch (IOException e) {
			}
		}break;
		case 0x402E:{
			try {
				reader = decodeRecordZ(data);
			} catch (IOException e) {
			}
		}break;
		case 0x402F:{
			try {
				reader = decodeFrameA(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4030:{
			try {
				reader = decodeFrameB(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4033:{
			try {
				reader = decodeFrameQ(data);
			} catch (IOException e) {
			}
		}break;
		case 0x403C:{
			try {
				reader = decodeFrameH(data);
			} catch (IOException e) {
			}
		}break;
		case 0x403D:{
			try {
				reader = decodeFrameI(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4042:{
			try {
				reader = decodeRecordT(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4043:{
			try {
				reader = decodeRecordU(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4047:{
			try {
				reader = decodeFrameW(data);
			} catch (IOException e) {
			}
		}break;
		case 0x404C:{
			try {
				reader = decodeFrameJ(data);
			} catch (IOException e) {
			}
		}break;
		case 0x404D:{
			try {
				reader = decodeFrameK(data);
			} catch (IOException e) {
			}
		}break;
		case 0x404E:{
			try {
				reader = decodeFrameL(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4050:{
			try {
				reader = decodeFrameM(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4051:{
			try {
				reader = decodeFrameN(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4052:{
			try {
				reader = decodeFrameO(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4053:{
			try {
				reader = decodeFrameP(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4055:{
			try {
				reader = decodeFrameG(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4065:{
			try {
				reader = decodeFrameR(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4066:{
			try {
				reader = decodeFrameS(data);
			} catch (IOException e) {
			}
		}break;
		case 0x4068:{
			try {
				reader = decodeRecordV(data);
			} catch (IOException e) {
			}
		}break;
		case 0x406F:{
			try {
				reader = decodeFrameV(data);
			} catch (IOException e) {
			}
		}break;
		case 0x407D:{
			try {
				reader = decodeFrameT(data);
			} catch (IOException e) {
			}
		}break;
		case 0x407E:{
			try {
				reader = decodeFrameU(data);
			} catch (IOException e) {
			}
		}break;
		
		case 0x6000:{
			if(data.length > 0) reader = decodeRecordA(data);
		}break;
		// The other 0x6000-range ids use decodeRecordN, decodeRecordW, decodeRecordX and
		// decodeRecordY.
		case 0x6002:{
			try {
				reader = decodeRecordN(data);
			} catch (IOException e) {
			}
		}break;
		case 0x6003:{
			try {
				reader = decodeRecordW(data);
			} catch (IOException e) {
			}
		}break;
		case 0x6004:{
			try {
				reader = decodeRecordX(data);
			} catch (IOException e) {
			}
		}break;
		case 0x6005:{
			try {
				reader = decodeRecordY(data);
			} catch (IOException e) {
			}
		}break;
		}
		// null covers three cases: an unknown id, an empty payload for 0x4000 or 0x6000, or an
		// IOException from the decoder. The caller cannot tell these apart.
		return reader;
	}
	
	
	/**
	 * Stores data[0] under key 1 without a stream or teardown, since only one array element is
	 * read. Bytes after the first are ignored.
	 */
	public static PacketReader decodeRecordA(byte[] data)  {
		PacketReader reader = new PacketReader();
		reader.setByte(Byte.valueOf((byte)1),data[0]);
		return reader;
	}
	
	
	/**
	 * Writes the int at key 0, then eight short/string pairs at keys 1 to 16, each short written
	 * before the bytes of the string that follows it.
	 */
	public static byte[] encodeRecordA(PacketReader msg) throws IOException{	
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PacketWriter out = new PacketWriter(baos);
		out.put(msg.getInt(Byte.valueOf((byte)0)));
		// The length is written from key 1 as given, not computed from the string. Key 1 must
		// therefore equal the byte count of key 2's getBytes() result, for example 5 for "hello",
		// giving 2 + 5 bytes after the int.
		short length = msg.getShort(Byte.valueOf((byte)1));
		out.put(length);
		// Only this string is conditional: when key 1 is zero, key 2 is never read and may be
		// absent. The strings at keys 4 to 16 are always fetched and written, so those keys must
		// be present. getBytes() uses the platform default charset, so the byte count can differ
		// from the character count for non-ASCII text.
		if(length != 0 )out.put(msg.getString(Byte.valueOf((byte)2)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)3)));
		out.put(msg.getString(Byte.valueOf((byte)4)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)5)));
		out.put(msg.getString(Byte.valueOf((byte)6)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)7)));
		out.put(msg.getString(Byte.valueOf((byte)8)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)9)));
		out.put(msg.getString(Byte.valueOf((byte)10)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)11)));
		out.put(msg.getString(Byte.valueOf((byte)12)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)13)));
		out.put(msg.getString(Byte.valueOf((byte)14)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)15)));
		out.put(msg.getString(Byte.valueOf((byte)16)).getBytes());
		// toByteArray returns a new array, so the result stays intact after the writer is disposed
		// and baos is closed.
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;	
	 }
	
	/**
	 * 按消息号编码；未知消息号或编码失败时返回 null
	 */
	public static byte[] encodeByCode(short messageid,PacketReader msg ){
		byte[] data = null;
		// Only IOException is caught. A ClassCastException from the int[] cast in encodeRecordC or
		// encodeRecordE, for example, propagates to the caller.
		switch (messageid){
		
		case 0x1001:{
			try {
				data = encodeRecordG(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1003:{
			try {
				data = encodeRecordH(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1005:{
			try {
				data = encodeRecordI(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1006:{
			try {
				data = encodeRecordJ(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x100B:{
			try {
				data = encodeRecordD(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x100F:{
			try {
				data = encodeRecordB(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1011:{
			try {
				data = encodeRecordE(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1012:{
			try {
				data = encodeRecordL(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1013:{
			try {
				data = encodeRecordO(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1015:{
			try {
				data = encodeRecordC(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x101E:{
			try {
				data = encodeRecordF(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1027:{
			try {
				data = encodeRecordM(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1037:{
			try {
				data = encodeRecordN(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x1047:{
			try {
				data = encodeRecordP(msg);
			} catch (IOException e) {
			}
		}break;
		// 0x5001 falls through to the 0x5004 case, so both ids produce identical bytes for the
		// same msg.
		case 0x5001:
		case 0x5004:{
			try {
				data = encodeRecordK(msg);
			} catch (IOException e) {
			}
		}break;
		case 0x5006:{
			try {
				data = encodeRecordA(msg);
			} catch (IOException e) {
			}
		}break;
		}
		// null here means an unknown id or a swallowed IOException.
		return data;
		
		
	}
	
	/**
	 * Reads a fixed header at keys 18 to 33 holding two length-prefixed strings, then a
	 * byte-counted list of item readers under key 75. A further block follows only when the byte
	 * at key 54 is positive, adding a byte list under key 60 and reader lists under keys 76 and
	 * 77. decodeRecordY reads this same sequence after its own leading fields.
	 */
	public static PacketReader decodeRecordB(byte[] data) throws IOException {
			PacketReader reader = new PacketReader();
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			PacketReader2 dataInputStream = new PacketReader2(bais);
			reader.set(Byte.valueOf((byte)18), dataInputStream.nextInt());
			reader.setByte(Byte.valueOf((byte)19), dataInputStream.nextByte());
			reader.setByte(Byte.valueOf((byte)20), dataInputStream.nextByte());
			reader.setByte(Byte.valueOf((byte)21), dataInputStream.nextByte());
			reader.setByte(Byte.valueOf((byte)22), dataInputStream.nextByte());
			reader.setByte(Byte.valueOf((byte)23), dataInputStream.nextByte());
			reader.setByte(Byte.valueOf((byte)24), dataInputStream.nextByte());
			reader.set(Byte.valueOf((byte)25), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)26), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)27), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)28), dataInputStream.nextLong());
			reader.set(Byte.valueOf((byte)29), dataInputStream.nextShort());
			reader.set(Byte.valueOf((byte)30), dataInputStream.nextShort());
			// nextString takes its length from the short just stored at key 30. The length read
			// must stay directly before the string read, and the same holds for keys 32 and 33.
			reader.set(Byte.valueOf((byte)31), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)30))));
			reader.set(Byte.valueOf((byte)32), dataInputStream.nextShort());
			reader.set(Byte.valueOf((byte)33), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)32))));
			reader.setByte(Byte.valueOf((byte)34), dataInputStream.nextByte());
			 // The count is a signed byte: 0x80 and above read as negative and give an empty list,
			 // so at most 127 items are read.
			 byte size = reader.getByte(Byte.valueOf((byte)34));
			 ArrayList<PacketReader> list = new ArrayList<PacketReader>();
			 for (int i = 0; i < size; i++) {
				  PacketReader reader3 = new PacketReader();
				  reader3.setByte(Byte.valueOf((byte)35), dataInputStream.nextByte());
				  reader3.setByte(Byte.valueOf((byte)36), dataInputStream.nextByte());
				  reader3.setByte(Byte.valueOf((byte)37), dataInputStream.nextByte());
				  reader3.setByte(Byte.valueOf((byte)38), dataInputStream.nextByte());
				  reader3.set(Byte.valueOf((byte)39), dataInputStream.nextShort());
				  reader3.set(Byte.valueOf((byte)40), dataInputStream.nextInt());
				  reader3.set(Byte.valueOf((byte)41), dataInputStream.nextLong());
				  reader3.set(Byte.valueOf((byte)42), dataInputStream.nextInt());
				  // Keys 101 and 102 sit between keys 42 and 43 in the wire; the call order, not
				  // the key number, fixes where each field is read.
				  reader3.setByte(Byte.valueOf((byte)101), dataInputStream.nextByte()); 
				  reader3.setByte(Byte.valueOf((byte)102), dataInputStream.nextByte()); 
				  reader3.set(Byte.valueOf((byte)43), dataInputStream.nextInt());
				  reader3.set(Byte.valueOf((byte)44), dataInputStream.nextInt());
				  reader3.set(Byte.valueOf((byte)45), dataInputStream.nextInt());
				  reader3.set(Byte.valueOf((byte)46), dataInputStream.nextInt());
				  reader3.set(Byte.valueOf((byte)47), dataInputStream.nextShort());
				  reader3.set(Byte.valueOf((byte)48), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)47))));
				  reader3.set(Byte.valueOf((byte)49), dataInputStream.nextShort());
				  reader3.set(Byte.valueOf((byte)50), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)49))));
				  // Key 110 is a standalone short with no string after it. The next short, at key
				  // 51, is the one that sizes the string at key 52.
				  reader3.set(Byte.valueOf((byte)110), dataInputStream.nextShort()); 
				  reader3.set(Byte.valueOf((byte)51), dataInputStream.nextShort());
				  reader3.set(Byte.valueOf((byte)52), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)51))));
				  reader3.set(Byte.valueOf((byte)111), dataInputStream.nextShort()); 
				  reader3.set(Byte.valueOf((byte)112), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)111))));
				  list.add(reader3);
			 }
			 reader.put((byte)75, list);
			 reader.setByte(Byte.valueOf((byte)54), dataInputStream.nextByte());
			 // count is used only as a flag: any value from 1 to 127 reads the whole optional
			 // block once. Zero or negative leaves keys 55 to 77 unset.
			 int count = reader.getByte(Byte.valueOf((byte)54));
			 if(count>0){
					 reader.setByte(Byte.valueOf((byte)55), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)56), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)57), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)58), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)59), dataInputStream.nextByte());
					 // Key 59 counts raw bytes that are collected into list2 as boxed Byte values,
					 // not wrapped in PacketReaders.
					 byte count58 = reader.getByte(Byte.valueOf((byte)59));
					 ArrayList<Byte> list2 = new ArrayList<Byte>();
					 for (int i = 0; i < count58; i++) {
						list2.add(dataInputStream.nextByte());
					 }
					 reader.put((byte)60, list2);
					 reader.setByte(Byte.valueOf((byte)61), dataInputStream.nextByte());
					 // Each key 76 entry is a byte plus an int, 5 bytes, so a count of 3 consumes
					 // 15 bytes.
					 byte count61 = reader.getByte(Byte.valueOf((byte)61));
					 ArrayList<PacketReader> list3 = new ArrayList<PacketReader>();
					 for (int i = 0; i < count61; i++) {
						  PacketReader reader3 = new PacketReader();
						  reader3.setByte(Byte.valueOf((byte)62), dataInputStream.nextByte());
						  reader3.set(Byte.valueOf((byte)63), dataInputStream.nextInt());
						  list3.add(reader3);
					 }
					 reader.put((byte)76, list3);
					 
					 reader.setByte(Byte.valueOf((byte)64), dataInputStream.nextByte());
					 byte count64 = reader.getByte(Byte.valueOf((byte)64));
					 ArrayList<PacketReader> list4 = new ArrayList<PacketReader>();
					 for (int i = 0; i < count64; i++) {
						 PacketReader reader3 = new PacketReader();
						 // Each key 77 entry wraps a single long under key 66.
						 reader3.set(Byte.valueOf((byte)66), dataInputStream.nextLong());
						 list4.add(reader3);
					 }
					 reader.put((byte)77, list4);
					 reader.setByte(Byte.valueOf((byte)67), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)68), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)69), dataInputStream.nextByte());
					 reader.setByte(Byte.valueOf((byte)70), dataInputStream.nextByte());
					 reader.set(Byte.valueOf((byte)71), dataInputStream.nextInt());
					 reader.set(Byte.valueOf((byte)72), dataInputStream.nextInt());
					 reader.set(Byte.valueOf((byte)73), dataInputStream.nextInt());
					 reader.set(Byte.valueOf((byte)74), dataInputStream.nextInt());
					 
			 }
			  dataInputStream.dispose();
			  bais.close();
			  System.gc();
			  return reader;
	 }
	
	/**
	 * Writes the ints at keys 1 and 2 in that order, and no other key of msg is read.
	 */
	public static byte[] encodeRecordB(PacketReader msg) throws IOException {
			 ByteArrayOutputStream baos = new ByteArrayOutputStream();
			 PacketWriter out = new PacketWriter(baos);
			 out.put(msg.getInt(Byte.valueOf((byte)1)));
			 out.put(msg.getInt(Byte.valueOf((byte)2)));	
			 byte[] data = baos.toByteArray();
			 out.dispose();
			 baos.close();
			 System.gc();
			 return data;		
	}

	/**
	 * Reads an int, then a byte-counted list of items under key 25, each with two length-prefixed
	 * strings. A tail that follows only when the byte at key 15 is 1 adds a byte-length string and
	 * a second list under key 26.
	 */
	public static PacketReader decodeRecordC(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());	
		// The count is widened from a signed byte, so a negative value skips the loop and key 25
		// holds an empty list.
		int count = reader.getByte(Byte.valueOf((byte)2));
	    ArrayList<PacketReader> list = new ArrayList<PacketReader>();
	    for (int i = 0; i < count; i++) {
	    	 PacketReader reader2 = new PacketReader();
	    	 reader2.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
	    	 reader2.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
	    	 reader2.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
	    	 reader2.set(Byte.valueOf((byte)6), dataInputStream.nextLong());
	    	 reader2.set(Byte.valueOf((byte)7), dataInputStream.nextInt());
	    	 reader2.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
	    	 reader2.set(Byte.valueOf((byte)9), dataInputStream.nextInt());
	    	 reader2.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
	    	 reader2.set(Byte.valueOf((byte)11), dataInputStream.nextShort());
			 reader2.set(Byte.valueOf((byte)12), dataInputStream.nextString(reader2.getShort(Byte.valueOf((byte)11))));
			 reader2.set(Byte.valueOf((byte)13), dataInputStream.nextShort());
			 reader2.set(Byte.valueOf((byte)14), dataInputStream.nextString(reader2.getShort(Byte.valueOf((byte)13))));
			 list.add(reader2);
		}
	   reader.put((byte)25, list);
	   reader.setByte(Byte.valueOf((byte)15), dataInputStream.nextByte());
	   // Only state 1 reads the tail. Any other value ends decoding here and leaves keys 16 to 24
	   // and 26 unset.
	   int state = reader.getByte(Byte.valueOf((byte)15));
	   if(state==1){
		    reader.setByte(Byte.valueOf((byte)16), dataInputStream.nextByte());
		    reader.setByte(Byte.valueOf((byte)17), dataInputStream.nextByte());
		    reader.setByte(Byte.valueOf((byte)18), dataInputStream.nextByte());
		    reader.setByte(Byte.valueOf((byte)19), dataInputStream.nextByte());
		    reader.setByte(Byte.valueOf((byte)20), dataInputStream.nextByte());
		    // This string's length is the single byte at key 20, unlike the short lengths used
		    // elsewhere, so only lengths up to 127 can be expressed.
		    reader.set(Byte.valueOf((byte)21), dataInputStream.nextString(reader.getByte(Byte.valueOf((byte)20))));
		    reader.setByte(Byte.valueOf((byte)22), dataInputStream.nextByte());
		    byte b = reader.getByte(Byte.valueOf((byte)22));
		    ArrayList<PacketReader> list2 = new ArrayList<PacketReader>();
		    for (int i = 0; i < b; i++) {
		    PacketReader reader2 = new PacketReader();
			 reader2.setByte(Byte.valueOf((byte)23), dataInputStream.nextByte());
			 reader2.set(Byte.valueOf((byte)24), dataInputStream.nextInt());
			 list2.add(reader2);
					}
			 reader.put((byte)26, list2);
	   }
	   
	   dataInputStream.dispose();
	   bais.close();
	   System.gc();
	   return reader;
	}

	/**
	 * msg must hold an int[] under key 1. Each element is written in order with no count prefix,
	 * so an empty array yields an empty byte array.
	 */
	public static byte[] encodeRecordC(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		int[] data = (int[]) msg.get((byte)1);
		for (int i : data) {
			out.put(i);
		}
		byte[] data2 = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data2;
	}

	/**
	 * Reads a fixed block of bytes, a short, ints and a long, then three length-prefixed strings,
	 * each sizing nextString with the short read just before it.
	 */
	public static PacketReader decodeRecordD(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)7), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)9), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)10), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)11), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)12), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)15), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)16), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)15))));
		reader.set(Byte.valueOf((byte)17), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)18), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)17))));
		// Key 21 is a lone short read between string pairs and is not used as a length; key 19
		// supplies the length for key 20.
		reader.set(Byte.valueOf((byte)21), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)19), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)20), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)19))));
		reader.set(Byte.valueOf((byte)22), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)23), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)22))));
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Writes the tag byte from key 1, then fields chosen by the tag.
	 */
	public static byte[] encodeRecordD(PacketReader msg) throws IOException {
		 final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 final PacketWriter out = new PacketWriter(baos);
		 byte stare = msg.getByte(Byte.valueOf((byte)1));
		 out.put(stare);	
		 // Tag 1 appends ints from keys 2 and 3, and tag 2 appends the int from key 4. Any other
		 // tag writes only the tag byte. For example, tag 2 with key 4 = 7 gives the tag followed
		 // by int 7.
		 if(stare==1){
			 out.put(msg.getInt(Byte.valueOf((byte)2)));	
			 out.put(msg.getInt(Byte.valueOf((byte)3)));	
		 }else if(stare==2){
			 out.put(msg.getInt(Byte.valueOf((byte)4)));	
		 }
		 byte[] data = baos.toByteArray();
		 out.dispose();
		 baos.close();
		 System.gc();
		 return data;	
	}
	
	/**
	 * Reads a byte, an int and a long into keys 1 to 3, and any bytes after them are ignored.
	 */
	public static PacketReader decodeRecordE(byte[] data) throws IOException {
			if(data.length < 3){
				throw new IOException();
			}
			PacketReader reader = new PacketReader();
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			PacketReader2 dataInputStream = new PacketReader2(bais);
			reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
			reader.set(Byte.valueOf((byte)2), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());		
			dataInputStream.dispose();
			bais.close();
			System.gc();
			return reader;
	}

	/**
	 * Writes byte key 1, int key 2, byte key 3, then every int of the int[] at key 5. Key 3 is
	 * written as given and is not derived from the array length.
	 */
	public static byte[] encodeRecordE(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getByte(Byte.valueOf((byte)1)));
		out.put(msg.getInt(Byte.valueOf((byte)2)));
		out.put(msg.getByte(Byte.valueOf((byte)3)));
		int[] numberdata = (int[]) msg.get((byte)5);
		for(int i:numberdata){
			out.put(i);
		}
		byte[] da = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return da;
	}
	
	/**
	 * Reads a byte-counted list of byte/int pairs under key 21, then fixed fields at keys 4 to 11.
	 * A type byte at key 12 then decides which ints follow.
	 */
	public static PacketReader decodeRecordF(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		byte size = reader.getByte(Byte.valueOf((byte)1));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		for (int i = 0; i < size; i++) {
			PacketReader reader3 = new PacketReader();
			reader3.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
			reader3.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
			list.add(reader3);
		}
		reader.put((byte)21, list);
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)5), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)7), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)9), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)10), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)11), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)12), dataInputStream.nextByte());
		byte type = reader.getByte(Byte.valueOf((byte)12));
		// Type 1 reads keys 14 and 15, and type 2 reads keys 13, 14 and 15. Types 3 and 5 read key
		// 13 alone, and type 4 reads keys 13 and 16. Other types read nothing more, so any of keys
		// 13 to 16 may be absent depending on the type.
		switch(type){
		case 1:{
		reader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)15), dataInputStream.nextInt());
		}break;
		case 2:{
			reader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)15), dataInputStream.nextInt());
		}break;
		case 3:{
			reader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
		}break;
		case 4:{
			reader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)16), dataInputStream.nextInt());
		}break;
		case 5:{
			reader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
		}break;
		}
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Writes two bytes from keys 1 and 2, then the int at key 3.
	 */
	public static byte[] encodeRecordF(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getByte(Byte.valueOf((byte)1)));
		out.put(msg.getByte(Byte.valueOf((byte)2)));
		out.put(msg.getInt(Byte.valueOf((byte)3)));
		byte[] data =baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	/**
	 * Reads three bytes straight from data[0] to data[2] into keys 1 to 3. The length check keeps
	 * that indexing in bounds, and bytes after the third are ignored.
	 */
	public static PacketReader decodeRecordG(byte[] data) throws IOException {
		if(data.length < 3){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		reader.setByte(Byte.valueOf((byte)1), data[0]);		
		reader.setByte(Byte.valueOf((byte)2), data[1]);
		reader.setByte(Byte.valueOf((byte)3), data[2]);
		return reader;
	}
	
	/**
	 * Writes int key 1, byte key 2 and int key 3, then two length/string pairs at keys 4/5 and
	 * 6/7. As in encodeRecordA, each length key must match its string's default-charset byte
	 * count.
	 */
	public static byte[] encodeRecordG(PacketReader msg) throws IOException {
		 final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 final PacketWriter out = new PacketWriter(baos);
		 out.put(msg.getInt(Byte.valueOf((byte)1)));
		 out.put(msg.getByte(Byte.valueOf((byte)2)));
		 out.put(msg.getInt(Byte.valueOf((byte)3)));
		 out.put(msg.getShort(Byte.valueOf((byte)4)));
		 out.put(msg.getString(Byte.valueOf((byte)5)).getBytes());
		 out.put(msg.getShort(Byte.valueOf((byte)6)));
		 out.put(msg.getString(Byte.valueOf((byte)7)).getBytes());
		 byte[] data = baos.toByteArray();
		 out.dispose();
		 baos.close();
		 System.gc();
		 return data;	
	}
	


	/**
	 * Stores data[0] under key 1, the same as decodeRecordI. The length guard keeps the index in
	 * bounds.
	 */
	public static PacketReader decodeRecordH(byte[] data) throws IOException {
		if(data.length < 1){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		reader.setByte(Byte.valueOf((byte)1), data[0]);		
		return reader;
	}

	/**
	 * Writes byte key 1, int key 2, byte key 3. encodeRecordI writes the same start without the
	 * trailing byte.
	 */
	public static byte[] encodeRecordH(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getByte(Byte.valueOf((byte)1)));
		out.put(msg.getInt(Byte.valueOf((byte)2)));	
		out.put(msg.getByte(Byte.valueOf((byte)3)));	
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	/**
	 * Identical to decodeRecordH apart from the id that selects it.
	 */
	public static PacketReader decodeRecordI(byte[] data) throws IOException {
		if(data.length < 1){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		reader.setByte(Byte.valueOf((byte)1), data[0]);		
		return reader;
	}

	/**
	 * Writes byte key 1 then int key 2.
	 */
	public static byte[] encodeRecordI(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getByte(Byte.valueOf((byte)1)));
		out.put(msg.getInt(Byte.valueOf((byte)2)));	
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}

	/**
	 * Reads two bytes and four ints into keys 1 to 6, which is 2 + 16 = 18 bytes.
	 */
	public static PacketReader decodeRecordJ(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Writes int key 1 and byte key 2, then two length/string pairs.
	 */
	public static byte[] encodeRecordJ(PacketReader msg) throws IOException {
		 final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 final PacketWriter out = new PacketWriter(baos);
		 out.put(msg.getInt(Byte.valueOf((byte)1)));
		 out.put(msg.getByte(Byte.valueOf((byte)2)));
	     // Key 6 carries the byte length of the key 3 string and is written before it. Keys 4 and
	     // 5 follow as the second length/string pair.
	     out.put(msg.getShort(Byte.valueOf((byte)6)));
		 out.put(msg.getString(Byte.valueOf((byte)3)).getBytes());
		 out.put(msg.getShort(Byte.valueOf((byte)4)));
		 out.put(msg.getString(Byte.valueOf((byte)5)).getBytes());
		 byte[] data = baos.toByteArray();
		 out.dispose();
		 baos.close();
		 System.gc();
		 return data;	
	}
	
	/**
	 * Reads a byte at key 1 and a selector byte at key 2, then ints chosen by the selector.
	 */
	public static PacketReader decodeRecordK(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		byte errornumber = reader.getByte(Byte.valueOf((byte)2));
		// Selector 1 reads keys 4 and 5, and selector 2 reads keys 3, 4 and 5. Selectors 3 and 5
		// read key 3 alone, and selector 4 reads keys 3 and 7. Any other value reads nothing. This
		// is the same branch shape as decodeRecordF's type switch, with keys 3, 4, 5 and 7 in
		// place of 13, 14, 15 and 16.
		switch(errornumber){
		case 1:{
			reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
		}break;
		case 2:{
			reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
		}break;
		case 3:{
			reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		}break;
		case 4:{
			reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
			reader.set(Byte.valueOf((byte)7), dataInputStream.nextInt());
		}break;
		case 5:{
			reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		}break;
		}
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Writes two length/string pairs at keys 1/2 and 3/4. This is the encoder shared by ids 0x5001
	 * and 0x5004.
	 */
	public static byte[] encodeRecordK(PacketReader msg) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PacketWriter out = new PacketWriter(baos);
		out.put(msg.getShort(Byte.valueOf((byte)1)));
		out.put(msg.getString(Byte.valueOf((byte)2)).getBytes());
		out.put(msg.getShort(Byte.valueOf((byte)3)));
		out.put(msg.getString(Byte.valueOf((byte)4)).getBytes());
		byte[] data =baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}

	/**
	 * Reads a byte at key 1 and a count byte at key 2, then that many longs, each wrapped in a
	 * reader under key 3 and collected under key 4.
	 */
	public static PacketReader decodeRecordL(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		// A negative count byte skips the loop, so key 4 holds an empty list.
		byte size = reader.getByte(Byte.valueOf((byte)2));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		for (int i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());
			list.add(packetreader);
		}
		reader.put((byte)4, list);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Writes int key 1 then byte key 2.
	 */
	public static byte[] encodeRecordL(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getInt(Byte.valueOf((byte)1)));
		out.put(msg.getByte(Byte.valueOf((byte)2)));
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	/**
	 * Reads five bytes into keys 1 to 5.
	 */
	public static PacketReader decodeRecordM(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)5), dataInputStream.nextByte());		
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;			
	}

	/**
	 * Writes short key 1 then byte key 2.
	 */
	public static byte[] encodeRecordM(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getShort(Byte.valueOf((byte)1)));
		out.put(msg.getByte(Byte.valueOf((byte)2)));
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	/**
	 * Reads a byte-counted list of byte/int pairs, each 5 bytes, stored under key 4.
	 */
	public static PacketReader decodeRecordN(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		byte size = reader.getByte(Byte.valueOf((byte)1));
		// A byte index against a byte count is enough, because the count is at most 127 and the
		// index never wraps.
		for (byte i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
			list.add(packetreader);
		}
		reader.put((byte)4, list);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Writes only the int at key 6; keys 1 to 5 of msg are not read.
	 */
	public static byte[] encodeRecordN(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getInt(Byte.valueOf((byte)6)));
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	/**
	 * Reads a byte at key 16, a byte-counted list of longs under key 14, then a byte-counted list
	 * of item readers under key 15.
	 */
	public static PacketReader decodeRecordO(byte[] data) throws IOException {
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)16), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		byte size = reader.getByte(Byte.valueOf((byte)1));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		for (int i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());
			list.add(packetreader);
			}
			reader.put((byte)14, list);
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());		
		// size is reused for the second count. The first list is already stored under key 14, so
		// the reuse does not affect it.
		size = reader.getByte(Byte.valueOf((byte)4));
		ArrayList<PacketReader> list2 = new ArrayList<PacketReader>();
		for (int i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			// Each entry spans 37 bytes at standard widths: an int (4), a byte (1), an int (4),
			// two bytes (2), four ints (16), eight bytes at keys 6, 12, 13 and 7 to 11 (8), and a
			// short (2).
			packetreader.set(Byte.valueOf((byte)17), dataInputStream.nextInt());
			packetreader.setByte(Byte.valueOf((byte)5), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)18), dataInputStream.nextInt());
			packetreader.setByte(Byte.valueOf((byte)19), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)20), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)21), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)22), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)23), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)24), dataInputStream.nextInt());
			packetreader.setByte(Byte.valueOf((byte)6), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)12), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)13), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)7), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)8), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)9), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)10), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)11), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)25), dataInputStream.nextShort());
			list2.add(packetreader);
		}
		reader.put((byte)15, list2);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;		
	}
	
	/**
	 * Writes the ints at keys 1 and 2.
	 */
	public static byte[] encodeRecordO(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getInt(Byte.valueOf((byte)1)));
		out.put(msg.getInt(Byte.valueOf((byte)2)));
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	public static PacketReader decodeRecordP(byte[] data) throws IOException {
		// 2 bytes covers the byte at key 1 and the count byte at key 2 read first.
		if(data.length<2){
			throw new IOException();
		}
		final PacketReader reader = new PacketReader();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		byte size = reader.getByte(Byte.valueOf((byte)2));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		for (byte i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());
			list.add(packetreader);
		}
		reader.put((byte)15, list);
		// The second count is stored at key 4, but an int at key 5 sits between it and its list,
		// so the count is read back only after that int.
		reader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)5),dataInputStream.nextInt());
		size = reader.getByte(Byte.valueOf((byte)4));
		ArrayList<PacketReader> list2 = new ArrayList<PacketReader>();
		// Each key 16 entry is int, byte, int, byte, byte and four ints, which is 4 + 1 + 4 + 1 +
		// 1 + 16 = 27 bytes.
		for (byte i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.set(Byte.valueOf((byte)6),dataInputStream.nextInt());
			packetreader.setByte(Byte.valueOf((byte)7), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)8),dataInputStream.nextInt());
			packetreader.setByte(Byte.valueOf((byte)9), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)10), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)11), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)12), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
			list2.add(packetreader);
		}
		reader.put((byte)16, list2);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;	
	}
	
	/**
	 * Writes the byte at key 2 then the int at key 5.
	 */
	public static byte[] encodeRecordP(PacketReader msg) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PacketWriter out = new PacketWriter(baos);
		out.put(msg.getByte(Byte.valueOf((byte)2)));
		out.put(msg.getInt(Byte.valueOf((byte)5)));
		byte[] data = baos.toByteArray();
		out.dispose();
		baos.close();
		System.gc();
		return data;
	}
	
	/**
	 * Reads an int and a byte, then two short-prefixed strings at keys 4 and 6, each sized by the
	 * short before it.
	 */
	public static PacketReader decodeRecordQ(byte[] data) throws IOException{
		if(data.length<5){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)3))));
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)5))));
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a single int into key 1.
	 */
	public static PacketReader decodeRecordR(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a byte-counted list of entries, each two bytes, an int and a long (14 bytes),
	 * collected under key 5.
	 */
	public static PacketReader decodeRecordS(byte[] data) throws IOException {
		if(data.length < 5){
			throw new IOException();
		}		
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		byte size = reader.getByte(Byte.valueOf((byte)1));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		for (int i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
			packetreader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)5), dataInputStream.nextLong());
			list.add(packetreader);
		}
		// The outer reader uses key 5 for the list, while each entry uses its own key 5 for the
		// long; the two do not collide because they are different readers.
		reader.put((byte)5, list);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a tag byte at key 0, then one value whose key and type the tag selects.
	 */
	public static PacketReader decodeRecordT(byte[] data) throws IOException {
		if(data.length<5){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)0), dataInputStream.nextByte());
		byte errornumber = reader.getByte(Byte.valueOf((byte)0));
		switch(errornumber){
			case 1:
				reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
			break;
			case 2:
				reader.set(Byte.valueOf((byte)2), dataInputStream.nextLong());
			break;
			case 3:
				reader.set(Byte.valueOf((byte)3), dataInputStream.nextLong());
			break;
			case 4:
				reader.set(Byte.valueOf((byte)4), dataInputStream.nextInt());
			break;
			// An unknown tag stores zeros in all four keys, with int zeros at keys 1 and 4 and
			// long zeros at keys 2 and 3 to match the branches. Known tags set only their own key.
			default:
				reader.set(Byte.valueOf((byte)1), 0);
				reader.set(Byte.valueOf((byte)2), 0L);
				reader.set(Byte.valueOf((byte)3), 0L);
				reader.set(Byte.valueOf((byte)4), 0);
				break;
		}
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads byte, short, byte, long into keys 1 to 4.
	 */
	public static PacketReader decodeRecordU(byte[] data) throws IOException {
		// 12 = 1 (byte) + 2 (short) + 1 (byte) + 8 (long), the width of the four fields read
		// below.
		if(data.length<12){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)2), dataInputStream.nextShort());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextLong());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Reads two bytes into keys 1 and 2, which the length guard covers exactly.
	 */
	public static PacketReader decodeRecordV(byte[] data) throws IOException {
		if(data.length<2){
			throw new IOException();
		}
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads a short-counted list of entries under key 18. Each entry has an int, four bytes, a
	 * 16-byte raw block, seven ints and a short-prefixed string.
	 */
	public static PacketReader decodeRecordW(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextShort());
		short size = reader.getShort(Byte.valueOf((byte)1));
		ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		// The count is a signed short, so a zero or negative count gives an empty list at key 18.
		for (int i = 0; i < size; i++) {
			PacketReader packetreader = new PacketReader();
			packetreader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
			packetreader.setByte(Byte.valueOf((byte)4), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)5), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)6), dataInputStream.nextByte());
			packetreader.setByte(Byte.valueOf((byte)7), dataInputStream.nextByte());
			// A fresh 16-byte array is filled for each entry, so no two entries share a buffer.
			byte[] da = new byte[16];
			dataInputStream.nextBytes(da);
			packetreader.set(Byte.valueOf((byte)8), da);
			packetreader.set(Byte.valueOf((byte)9), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)11), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)12), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)13), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)15), dataInputStream.nextInt());
			packetreader.set(Byte.valueOf((byte)16), dataInputStream.nextShort());
			packetreader.set(Byte.valueOf((byte)17), dataInputStream.nextString(packetreader.getShort(Byte.valueOf((byte)16))));			
			list.add(packetreader);
		}
		reader.put((byte)18, list);
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
	
	/**
	 * Reads fixed fields at keys 1 to 14, a 12-byte string at key 15, then three short-prefixed
	 * strings at keys 17, 19 and 102.
	 */
	public static PacketReader decodeRecordX(byte[] data) throws IOException {
		
		PacketReader reader = new PacketReader();
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		
		PacketReader2 dataInputStream = new PacketReader2(bais);
		
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		
		// Key 100 is read between keys 3 and 4 in the wire order.
		reader.setByte(Byte.valueOf((byte)100), dataInputStream.nextByte());
		
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)7), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)9), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)11), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)12), dataInputStream.nextShort());
		reader.setByte(Byte.valueOf((byte)13), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
		// Key 15 is a fixed 12-character read with no length prefix, unlike the three strings
		// after it.
		reader.set(Byte.valueOf((byte)15), dataInputStream.nextString(12));
		reader.set(Byte.valueOf((byte)16), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)17), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)16))));
		reader.set(Byte.valueOf((byte)18), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)19), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)18))));
		// Key 101 sizes the string at key 102, in the same length-then-string order as the pairs
		// before it.
		reader.set(Byte.valueOf((byte)101), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)102), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)101))));
		
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}


	/**
	 * Starts like decodeRecordX through key 17, with key 105 in the slot where X has key 100, then
	 * reads two short-prefixed strings at keys 104 and 107. It then continues from key 18 with the
	 * layout of decodeRecordB. Keys 18 and 19 mean different things in the two methods: X stores a
	 * length and a string there, Y an int and a byte.
	 */
	public static PacketReader decodeRecordY(byte[] data) throws IOException {
		PacketReader reader = new PacketReader();
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		
		PacketReader2 dataInputStream = new PacketReader2(bais);
		
		reader.set(Byte.valueOf((byte)1), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)3), dataInputStream.nextByte());
		
		reader.setByte(Byte.valueOf((byte)105), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)6), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)7), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)8), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)9), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)10), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)11), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)12), dataInputStream.nextShort());
		reader.setByte(Byte.valueOf((byte)13), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)14), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)15), dataInputStream.nextString(12));
		reader.set(Byte.valueOf((byte)16), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)17), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)16))));
		reader.set(Byte.valueOf((byte)103), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)104), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)103))));
		reader.set(Byte.valueOf((byte)106), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)107), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)106))));
		// From here to the end the reads match decodeRecordB from key 18 onward, so a change to
		// that shared layout has to be made in both methods.
		reader.set(Byte.valueOf((byte)18), dataInputStream.nextInt());
		reader.setByte(Byte.valueOf((byte)19), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)20), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)21), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)22), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)23), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)24), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)25), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)26), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)27), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)28), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)29), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)30), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)31), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)30))));
		reader.set(Byte.valueOf((byte)32), dataInputStream.nextShort());
		reader.set(Byte.valueOf((byte)33), dataInputStream.nextString(reader.getShort(Byte.valueOf((byte)32))));
		reader.setByte(Byte.valueOf((byte)34), dataInputStream.nextByte());
		 byte size = reader.getByte(Byte.valueOf((byte)34));
		 ArrayList<PacketReader> list = new ArrayList<PacketReader>();
		 for (int i = 0; i < size; i++) {
			  PacketReader reader3 = new PacketReader();
			  reader3.setByte(Byte.valueOf((byte)35), dataInputStream.nextByte());
			  reader3.setByte(Byte.valueOf((byte)36), dataInputStream.nextByte());
			  reader3.setByte(Byte.valueOf((byte)37), dataInputStream.nextByte());
			  reader3.setByte(Byte.valueOf((byte)38), dataInputStream.nextByte());
			  reader3.set(Byte.valueOf((byte)39), dataInputStream.nextShort());
			  reader3.set(Byte.valueOf((byte)40), dataInputStream.nextInt());
			  reader3.set(Byte.valueOf((byte)41), dataInputStream.nextLong());
			  reader3.set(Byte.valueOf((byte)42), dataInputStream.nextInt());
			  reader3.setByte(Byte.valueOf((byte)101), dataInputStream.nextByte()); 
			  reader3.setByte(Byte.valueOf((byte)102), dataInputStream.nextByte()); 
			  reader3.set(Byte.valueOf((byte)43), dataInputStream.nextInt());
			  reader3.set(Byte.valueOf((byte)44), dataInputStream.nextInt());
			  reader3.set(Byte.valueOf((byte)45), dataInputStream.nextInt());
			  reader3.set(Byte.valueOf((byte)46), dataInputStream.nextInt());
			  reader3.set(Byte.valueOf((byte)47), dataInputStream.nextShort());
			  reader3.set(Byte.valueOf((byte)48), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)47))));
			  reader3.set(Byte.valueOf((byte)49), dataInputStream.nextShort());
			  reader3.set(Byte.valueOf((byte)50), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)49))));
			  reader3.set(Byte.valueOf((byte)110), dataInputStream.nextShort()); 
			  reader3.set(Byte.valueOf((byte)51), dataInputStream.nextShort());
			  reader3.set(Byte.valueOf((byte)52), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)51))));
			  reader3.set(Byte.valueOf((byte)111), dataInputStream.nextShort()); 
			  reader3.set(Byte.valueOf((byte)112), dataInputStream.nextString(reader3.getShort(Byte.valueOf((byte)111))));
			  list.add(reader3);
		 }
		 reader.put((byte)75, list);
		 reader.setByte(Byte.valueOf((byte)54), dataInputStream.nextByte());
		 int count = reader.getByte(Byte.valueOf((byte)54));
		 // As in decodeRecordB, any positive count from 1 to 127 reads the optional block once,
		 // and zero or negative leaves keys 55 to 77 unset.
		 if(count>0){
				 reader.setByte(Byte.valueOf((byte)55), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)56), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)57), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)58), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)59), dataInputStream.nextByte());
				 byte count58 = reader.getByte(Byte.valueOf((byte)59));
				 ArrayList<Byte> list2 = new ArrayList<Byte>();
				 for (int i = 0; i < count58; i++) {
					list2.add(dataInputStream.nextByte());
				 }
				 reader.put((byte)60, list2);
				 reader.setByte(Byte.valueOf((byte)61), dataInputStream.nextByte());
				 byte count61 = reader.getByte(Byte.valueOf((byte)61));
				 ArrayList<PacketReader> list3 = new ArrayList<PacketReader>();
				 for (int i = 0; i < count61; i++) {
					  PacketReader reader3 = new PacketReader();
					  reader3.setByte(Byte.valueOf((byte)62), dataInputStream.nextByte());
					  reader3.set(Byte.valueOf((byte)63), dataInputStream.nextInt());
					  list3.add(reader3);
				 }
				 reader.put((byte)76, list3);
				 
				 reader.setByte(Byte.valueOf((byte)64), dataInputStream.nextByte());
				 byte count64 = reader.getByte(Byte.valueOf((byte)64));
				 ArrayList<PacketReader> list4 = new ArrayList<PacketReader>();
				 for (int i = 0; i < count64; i++) {
					 PacketReader reader3 = new PacketReader();
					 reader3.set(Byte.valueOf((byte)66), dataInputStream.nextLong());
					 list4.add(reader3);
				 }
				 reader.put((byte)77, list4);
				 reader.setByte(Byte.valueOf((byte)67), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)68), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)69), dataInputStream.nextByte());
				 reader.setByte(Byte.valueOf((byte)70), dataInputStream.nextByte());
				 reader.set(Byte.valueOf((byte)71), dataInputStream.nextInt());
				 reader.set(Byte.valueOf((byte)72), dataInputStream.nextInt());
				 reader.set(Byte.valueOf((byte)73), dataInputStream.nextInt());
				 reader.set(Byte.valueOf((byte)74), dataInputStream.nextInt());
				 
		 }
		
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}

	/**
	 * Reads byte, byte, int, long, int into keys 1 to 5, which is 1 + 1 + 4 + 8 + 4 = 18 bytes.
	 */
	public static PacketReader decodeRecordZ(byte[] data) throws IOException{
		PacketReader reader = new PacketReader();
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		PacketReader2 dataInputStream = new PacketReader2(bais);
		reader.setByte(Byte.valueOf((byte)1), dataInputStream.nextByte());
		reader.setByte(Byte.valueOf((byte)2), dataInputStream.nextByte());
		reader.set(Byte.valueOf((byte)3), dataInputStream.nextInt());
		reader.set(Byte.valueOf((byte)4), dataInputStream.nextLong());
		reader.set(Byte.valueOf((byte)5), dataInputStream.nextInt());
		dataInputStream.dispose();
		bais.close();
		System.gc();
		return reader;
	}
}
