/*
 * Converts between an eight-byte header and a PacketReader keyed 1 to 5: two shorts, two single
 * bytes, then a short, each short in reversed (little-endian) byte order. decode reads through
 * PacketReader2 and encode writes the same fields back through PacketWriter.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PacketDecoder {

    public static PacketReader decode(byte[] bytes) throws IOException {
        // Null input, or input shorter than 2+2+1+1+2 = 8 bytes, gives null; bytes past the eighth
        // are ignored.
        if (bytes == null || (bytes.length < 8)) return null;

        PacketReader message = new PacketReader();

        ByteArrayInputStream input = new ByteArrayInputStream(bytes);
        // Passing false reverses each short, so bytes 0x34 0x12 are read as 0x1234.
        PacketReader2 reader = new PacketReader2(input, false);


        message.set((byte) 1, reader.nextShort());
        message.set((byte) 2, reader.nextShort());
        message.storeByte((byte) 3, reader.nextByte());
        message.storeByte((byte) 4, reader.nextByte());
        message.set((byte) 5, reader.nextShort());

        return message;
    }

    public static byte[] encode(PacketReader message) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PacketWriter writer = new PacketWriter(buffer);

        String string = message.getString((byte)1);
        if (string == null) {
            // A missing field 1 is written as two zero bytes, which keeps the header at eight
            // bytes.
            writer.put((short) 0);
        } else if (message.get((byte)1) instanceof Short) {
            // decode stores field 1 as a short, which goes back out as its two bytes.
            writer.put(message.getShort((byte)1));
        } else {
            // A field 1 held as text is written as its raw bytes, so the output length then
            // depends on that string.
            writer.put(string.getBytes());
        }

        writer.put(message.getShort((byte)2));

        writer.put(message.getByte((byte)3));

        writer.put(message.getByte((byte)4));
        writer.put(message.getShort((byte)5));

        byte[] b = buffer.toByteArray();
        writer.dispose();
        buffer.close();
        System.gc();
        return b;
    }

}
