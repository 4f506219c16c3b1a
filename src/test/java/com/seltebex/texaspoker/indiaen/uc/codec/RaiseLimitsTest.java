/*
 * Builds a raw turn record, decodes it with PacketCodec.decodeRecordK and hands it to the service
 * store's onTurnUpdate under code 16399. It then reads the TurnInfo left on a fresh TableInfo.
 * Each test varies the action type and how many amounts follow it.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import static org.junit.Assert.assertEquals;

import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The raise slider's limits as the turn packet (16399) leaves them: the slider runs from the minimum raise
 * (getMaxTime) to the maximum raise (getCountdown), and the call is getElapsed.
 */
@RunWith(RobolectricTestRunner.class)
public class RaiseLimitsTest {

    static TurnInfo turn(int type, int... amounts) throws Exception {
        // Two leading bytes, then one little-endian int per amount; three amounts make 2 + 12 = 14
        // bytes.
        ByteBuffer b = ByteBuffer.allocate(2 + 4 * amounts.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 3).put((byte) type);
        for (int a : amounts) b.putInt(a);
        // A new TableInfo for each call, so one test's turn cannot carry into the next.
        SdkManager.getDataStore().setTableInfo(new TableInfo());
        SdkManager.getServiceStore().onTurnUpdate((short) 16399, PacketCodec.decodeRecordK(b.array()));
        return SdkManager.getDataStore().getTableInfo().getTurn();
    }

    @Test
    public void callThenRaiseBetweenTheMinimumAndTheMaximum() throws Exception {
        // Type 2 with three amounts maps to call 40, minimum raise 80 and maximum raise 960.
        TurnInfo t = turn(2, 40, 80, 960);
        assertEquals(2, t.getActionType());
        assertEquals("call", 40, t.getElapsed());
        assertEquals("minimum raise", 80, t.getMaxTime());
        assertEquals("maximum raise", 960, t.getCountdown());
    }

    @Test
    public void checkOrRaiseHasNothingToCall() throws Exception {
        // Type 1 has only two amounts, so the call stays 0 while 20 and 1980 bound the raise.
        TurnInfo t = turn(1, 20, 1980);
        assertEquals(1, t.getActionType());
        assertEquals(0, t.getElapsed());
        assertEquals(20, t.getMaxTime());
        assertEquals(1980, t.getCountdown());
    }

    @Test
    public void callAllChipsLeavesNoRaise() throws Exception {
        // Type 3 carries one amount, which is read as the call.
        TurnInfo t = turn(3, 500);
        assertEquals(3, t.getActionType());
        assertEquals(500, t.getElapsed());
    }
}
