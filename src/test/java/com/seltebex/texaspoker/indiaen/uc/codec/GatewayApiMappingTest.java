package com.seltebex.texaspoker.indiaen.uc.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.FriendSummary;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import jobs.SocialJobsTest;

import org.junit.Test;

/**
 * GatewayApi's mapping of the AMF gateway's friend, world-rank and message records into beans, through the stand-in
 * gateway after a guest login (in a JVM of its own, as the game keeps its socket client in static fields).
 */
public class GatewayApiMappingTest extends Host {

    @Test
    public void aFriendAWorldRankRowAndAMessageBecomeTheirBeans() throws Exception {
        SocialJobsTest.run(Mapping.class);
    }

    public static class Mapping extends Host {
        @Test
        public void run() throws Exception {
            launch(false);
            exec("wait 3000");
            exec("click login_visitor_btn");
            exec("wait 4000");
            int me = SdkManager.getDataStore().getPropItem().getPropId();
            SdkManager.getServiceStore().requestAddFriend((byte) 1, me, 1001);
            exec("wait 1000");

            // the house answers with its own request, accepted here by its message id
            GatewayApi.fetchMessages();
            RankEntry message = null;
            for (RankEntry m : SdkManager.getDataStore().getMessages()) if ("1001".equals(m.getRank())) message = m;
            assertNotNull(message);
            assertEquals("REQ", message.getClubName());
            assertEquals("1", message.getScore());
            assertEquals("House 1001,1001", message.getAvatarUrl());
            SdkManager.getServiceStore().requestAddFriend((byte) 2, Integer.parseInt(message.getPlayerName()));
            exec("wait 1000");

            Friend friend = null;
            for (Friend f : GatewayApi.getFriends(String.valueOf(me))) if ("1001".equals(f.getId())) friend = f;
            assertNotNull(friend);
            assertEquals("House 1001", friend.getNickname());
            assertEquals("199500", friend.getGameMoney());
            assertEquals("0/0", friend.getWin() + "/" + friend.getLose());

            GatewayApi.fetchWorldRanking();
            FriendSummary row = null;
            for (FriendSummary r : SdkManager.getDataStore().getWorldRank()) if ("1001".equals(r.getNumericId())) row = r;
            assertNotNull(row);
            assertEquals("House 1001", row.getNickname());
            assertEquals("199500", row.getLose());
        }
    }
}
