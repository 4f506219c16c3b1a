/*
 * Runs the service store's socket client against a local ServerSocket and reads the bytes
 * sendAction writes. The 8-byte header goes through PacketDecoder and the body through
 * PacketReader2. The header must also re-encode to the same bytes.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

/** A request written by a SocketClient sender, read back through PacketDecoder and the codec's reader. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {

    @Test
    public void anActionRequestReadsBackAsItsHeaderAndBody() throws Exception {
        // Port 0 lets the system pick a free port, read back through getLocalPort.
        try (ServerSocket server = new ServerSocket(0)) {
            SocketClient client = SdkManager.getServiceStore();
            assertTrue(client.connect("127.0.0.1", server.getLocalPort()));
            // connect() has already returned true, so accept() finds the client's connection
            // waiting.
            try (Socket s = server.accept()) {
                assertEquals(0, client.sendAction((byte) 3, 500));
                DataInputStream in = new DataInputStream(s.getInputStream());
                // The header is a fixed 8 bytes; its key 5 gives the body length read next.
                byte[] head = new byte[8];
                in.readFully(head);
                PacketReader header = PacketDecoder.decode(head);
                assertArrayEquals(head, PacketDecoder.encode(header)); // the header goes back out as it came
                assertEquals(4101, header.getShort((byte) 2));
                // 5 bytes: one for the action byte 3, four for the int 500.
                assertEquals(5, header.getShort((byte) 5));
                byte[] body = new byte[header.getShort((byte) 5)];
                in.readFully(body);
                PacketReader2 reader = new PacketReader2(new ByteArrayInputStream(body));
                assertEquals(3, reader.nextByte());
                assertEquals(500, reader.nextInt());
            } finally {
                // Disconnects even when an assertion fails, so the open connection does not
                // outlive the test.
                client.disconnect();
            }
        }
    }
}
