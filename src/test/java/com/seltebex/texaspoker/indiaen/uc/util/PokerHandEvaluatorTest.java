/*
 * Ranks hands of 2 to 7 cards through PokerHandEvaluator.evaluateHand, where a lower number is a
 * better hand. The cases cover straights at both ends, straights found before a gap, flushes, full
 * houses and the two-card and five-card cases.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Hand ranks (1 royal flush ... 10 high card) of the cards as the table holds them: spades 1-13, hearts 14-26, clubs 27-39, diamonds 40-52, ace first. */
public class PokerHandEvaluatorTest {

    /**
     * Suit offsets: S + 1 is the ace of spades and D + 13 is card 52.
     */
    static final int S = 0, H = 13, C = 26, D = 39;

    /**
     * The evaluator takes bytes; every card here fits, as the largest is 52.
     */
    static int rank(int... cards) {
        byte[] b = new byte[cards.length];
        for (int i = 0; i < cards.length; i++) b[i] = (byte) cards[i];
        return PokerHandEvaluator.evaluateHand(b);
    }

    @Test
    public void straightsWithAKingAndTheWheel() {
        assertEquals("nine to king", 6, rank(S + 9, H + 10, C + 11, D + 12, S + 13, H + 2, C + 4));
        assertEquals("ten to ace", 6, rank(S + 10, H + 11, C + 12, D + 13, H + 1, C + 2, D + 7));
        assertEquals("the wheel", 6, rank(S + 1, H + 2, C + 3, D + 4, S + 5, H + 9, C + 13));
        // K, A, 2, 3, 4 does not wrap, so with no pair this is high card, 10.
        assertEquals("no straight round the corner", 10, rank(S + 13, H + 1, C + 2, D + 3, S + 4, H + 8, C + 10));
    }

    @Test
    public void straightFoundBeforeAGap() {
        // The run 2 to 6 counts even though 9 and 10 follow after a gap.
        assertEquals(6, rank(S + 2, H + 3, C + 4, D + 5, S + 6, H + 9, C + 10));
        // The second 4 inside 3 to 7 does not break the straight.
        assertEquals("pair inside the run", 6, rank(S + 3, H + 4, C + 4, D + 5, S + 6, H + 7, C + 12));
    }

    @Test
    public void flushesAndStraightFlushes() {
        assertEquals(5, rank(H + 2, H + 5, H + 9, H + 11, H + 13, C + 3, D + 4));
        assertEquals(2, rank(S + 5, S + 6, S + 7, S + 8, S + 9, H + 9, D + 2));
        assertEquals("ace-to-five straight flush", 2, rank(D + 1, D + 2, D + 3, D + 4, D + 5, S + 9, H + 13));
        assertEquals(1, rank(C + 10, C + 11, C + 12, C + 13, C + 1, S + 2, H + 3));
    }

    @Test
    public void fullHousesAgainstEachOtherAndAgainstFlushes() {
        int kingsFull = rank(S + 13, H + 13, C + 13, D + 2, S + 2, H + 7, C + 9);
        int twoTrips = rank(S + 13, H + 13, C + 13, D + 2, S + 2, H + 2, C + 9);
        int tripsAndTwoPairs = rank(S + 5, H + 5, C + 5, D + 2, S + 2, H + 9, C + 9);
        // Five hearts include the queen, making trips of queens, but the flush still ranks 5.
        int flushWithTrips = rank(H + 3, H + 6, H + 8, H + 11, H + 12, C + 12, D + 12);
        assertEquals(4, kingsFull);
        assertEquals(4, twoTrips);
        assertEquals(4, tripsAndTwoPairs);
        assertEquals(5, flushWithTrips);
        assertTrue("a full house beats a flush", kingsFull < flushWithTrips);
        // Four eights with three twos ranks 3, not a full house.
        assertEquals("four of a kind above a full house", 3, rank(S + 8, H + 8, C + 8, D + 8, S + 2, H + 2, C + 2));
    }

    @Test
    public void pairsAndHoleCards() {
        // With only two cards, a pair ranks 9 and anything else ranks 10.
        assertEquals(9, rank(S + 12, H + 12));
        assertEquals(10, rank(S + 12, H + 11));
        assertEquals(8, rank(S + 12, H + 12, C + 3, D + 3, S + 9));
        assertEquals(7, rank(S + 12, H + 12, C + 12, D + 3, S + 9));
    }
}
