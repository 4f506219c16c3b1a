/*
 * Checks that DirtyWordFilter.filterWith puts three stars in place of each listed word, whatever
 * its length and wherever it stands in the text.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The chat's dirty-word filter: each listed word becomes three stars, wherever it stands. */
public class DirtyWordFilterTest {

    final DirtyWordFilter filter = new DirtyWordFilter(null);

    @Test
    public void aListedWordBecomesThreeStarsWhateverItsLength() {
        assertEquals("hi *** there ***", filter.filterWith("hi badword there ab", Arrays.asList("badword", "ab")));
    }

    @Test
    public void wordsInsideOtherWordsAndAtTheEndAreCaughtAndTheFirstListedOfOneLetterWins() {
        // "xbady bad": the "bad" inside "xbady" gives "x***y", and the trailing one "***".
        assertEquals("x***y ***", filter.filterWith("xbady bad", Arrays.asList("bad", "badly")));
        // "bad" is listed before "badly" and replaces first, leaving "ly" after the stars.
        assertEquals("***ly", filter.filterWith("badly", Arrays.asList("bad", "badly")));
    }

    @Test
    public void aWordLongerThanTheRestOfTheTextAndCaseAreLeftAlone() {
        // Matching is case sensitive, and "ba" is shorter than "bad", so both stay as they are.
        assertEquals("Bad ba", filter.filterWith("Bad ba", Arrays.asList("bad")));
        assertEquals("", filter.filterWith("", Arrays.asList("bad")));
    }
}
