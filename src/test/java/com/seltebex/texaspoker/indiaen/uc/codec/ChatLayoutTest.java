/*
 * Round-trips a chat request through PacketCodec, encoding by code 4102 and decoding by code
 * 16406. This checks that the fields land under the incoming line's keys: sender 1, type 2, text
 * length 3, text 4 and name 6.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The chat message as SocketClient.sendChat writes it (4102) reads back in the layout of an incoming line (16406). */
public class ChatLayoutTest {

    @Test
    public void aChatLineReadsBackWithItsSenderTypeTextAndName() throws Exception {
        byte[] text = "hi *** there".getBytes("UTF-8"), name = "Guest10001".getBytes("UTF-8");
        PacketReader req = new PacketReader();
        req.set((byte) 1, 10001);
        req.setByte((byte) 2, (byte) 2);
        // Each length is set as a short, next to the bytes it counts, as the encoder's layout
        // needs.
        req.set((byte) 6, (short) text.length);
        req.set((byte) 3, text);
        req.set((byte) 4, (short) name.length);
        req.set((byte) 5, name);
        // Encoding and decoding use different codes, so the key numbers change on the way back.
        PacketReader line = PacketCodec.decodeByCode((short) 16406, PacketCodec.encodeByCode((short) 4102, req));
        assertEquals(10001, line.getInt((byte) 1));
        assertEquals(2, line.getByte((byte) 2));
        assertEquals(text.length, line.getShort((byte) 3));
        assertEquals("hi *** there", line.getString((byte) 4));
        assertEquals("Guest10001", line.getString((byte) 6));
    }
}
