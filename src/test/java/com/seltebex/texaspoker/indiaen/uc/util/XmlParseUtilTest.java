/*
 * Checks the two parsers login depends on. A deflated shop config is shifted, passed through
 * ZlibUtil.addOffset, inflated and parsed into the data store's gift list. A visitor-login reply
 * sets SocketClient's static host and port and the login model, and posts one message to the given
 * handler.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.SocketClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/** The replies the login rests on: a zlib config file into rows, the login reply into host, port and token. */
@RunWith(RobolectricTestRunner.class)
public class XmlParseUtilTest {

    @Test
    public void aZlibConfigReplyDecodesIntoItsVisibleRows() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><rows>"
                + "<row><id>7</id><name>Rose</name><desc>A rose|for you</desc><sellmoney>300</sellmoney><visible>1</visible><mobile_visible>1</mobile_visible></row>"
                + "<row><id>8</id><name>Hidden</name><desc>x</desc><visible>1</visible><mobile_visible>0</mobile_visible></row></rows>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(out);
        z.write(xml.getBytes("UTF-8"));
        z.close();
        byte[] reply = out.toByteArray();
        // Adding 128 to the first up to 100 bytes; the test then depends on addOffset undoing this
        // before inflate.
        for (int k = 0; k < Math.min(100, reply.length); k++) reply[k] += 128;

        ZlibUtil.addOffset(reply);
        XmlParseUtil.parseShopItems(new ByteArrayInputStream(ZlibUtil.inflate(reply)), null);

        assertEquals(1, SdkManager.getDataStore().getGiftList().size());
        // The row's id comes back through getSequence and its sellmoney through getTag.
        assertEquals(7, SdkManager.getDataStore().getGiftList().get(0).getSequence());
        assertEquals("300", SdkManager.getDataStore().getGiftList().get(0).getTag());
    }

    @Test
    public void theLoginReplySetsTheSocketHostPortAndToken() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><result><uid>10042</uid><token>abc123</token>"
                + "<game_server_ip>10.1.2.3</game_server_ip><game_server_port>14999</game_server_port>"
                + "<returnNo>0</returnNo><returnMsg>ok</returnMsg></result>";
        final List<String> replies = new ArrayList<String>();
        // Records each message as its what and the returnNo in its data.
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                replies.add(msg.what + " " + msg.getData().getString("returnNo"));
            }
        };

        XmlParseUtil.parseVisitorLogin(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
        // The parser posts to the handler, so the main looper must run before replies holds
        // anything.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("10.1.2.3", SocketClient.host);
        assertEquals(14999, SocketClient.port);
        assertEquals(10042, SdkManager.getDataStore().getLoginModel().getUserId());
        assertEquals("abc123", SdkManager.getDataStore().getLoginModel().getTokenKey());
        // Exactly one message, with what 10 and returnNo 0 from the reply.
        assertEquals("[10 0]", replies.toString());
    }
}
