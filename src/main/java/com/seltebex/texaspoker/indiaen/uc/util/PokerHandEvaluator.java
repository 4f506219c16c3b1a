/*
 * Ranks poker hands from card codes 1 to 52, which the checks treat as four suit blocks of 13
 * (1–13, 14–26, 27–39, 40–52). evaluateHand builds two sorted views of the hand: the raw codes,
 * which the suit-based checks read, and the codes reduced to ranks 1–13, which the rank-based
 * checks read. It then tries the checks from strongest to weakest and returns the first that
 * matches.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

public class PokerHandEvaluator {

	public static final byte[] spadeCards = {1,10,11,12,13};
	public static final byte[] heartCards = {14,23,24,25,26};
	public static final byte[] clubCards = {27,36,37,38,39};
	public static final byte[] diamondCards = {40,49,50,51,52};
	
	/**
	 * Returns the hand rank, from 1 (royal flush) to 10 (high card).
	 */
	public static int evaluateHand (byte[] cards) {
		// Sorted raw codes, which keep suit information for the royal flush, straight flush and
		// flush checks.
		byte[] cards1 = sortedCopy (cards);
		// Sorted ranks, with suit dropped, for the pair, trips, quads, full house and straight
		// checks.
		byte[] cards2 = sortByRank (cards);

		// Two cards can only be a pair (9) or a high card (10), and three or four cards always
		// rank as high card.
		if (cards.length == 2) {
			if (cards2[0] == cards2[1]) {
				return 9;
			}
			return 10;
		} else if (cards.length < 5) {
			return 10;
		} else {
			// The order matters because weaker checks also match stronger hands. For example,
			// ranks 5,5,5,9,2 contain two adjacent equal pairs, so hasTwoPair would be true, but
			// hasThreeOfKind is tried first and returns 7.
			if (hasRoyalFlush(cards1)) {
				return 1;
			} else if (hasStraightFlush(cards1)) {
				return 2;
			} else if (hasFourOfKind(cards2)) {
				return 3;
			} else if (hasFullHouse(cards2)) {
				return 4;
			} else if (hasFlush(cards1)) {
				return 5;
			} else if (hasStraight(cards2)) {
				return 6;
			} else if (hasThreeOfKind(cards2)) {
				return 7;
			} else if (hasTwoPair(cards2)) {
				return 8;
			} else if (hasPair(cards2)) {
				return 9;
			} else {
				/**
				 * High card.
				 */
				return 10;
			}
		}
	}
	
	/**
	 * Counts how many of the cardType codes occur in cards. A code that appears twice in cards is
	 * counted twice.
	 */
	public static int countMatches (byte[] cards, byte[] cardType) {
		int ret = 0;
		for (int i = 0; i < cardType.length; i++) {
			for (int j = 0; j < cards.length; j++) {
				if (cardType[i] == cards[j]) {
					ret++;
				}
			}
		}
		return ret;
	}
	
	/**
	 * True when all five codes of one suit's set appear. Each set holds one suit's codes for ace,
	 * ten, jack, queen and king.
	 */
	public static boolean hasRoyalFlush (byte[] cards) {
		if (countMatches (cards, spadeCards) == 5 ||
				countMatches (cards, heartCards) == 5 ||
				countMatches (cards, clubCards) == 5 ||
				countMatches (cards, diamondCards) == 5) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * On sorted ranks, any equal neighbours mean at least a pair.
	 */
	public static boolean hasPair (byte[] cards) {
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 1 < cards.length) {
				if (cards[i] == cards[i + 1]) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Counts equal neighbouring ranks. Two pairs give 2, but a trio also gives 2, which is why
	 * evaluateHand tries three of a kind first.
	 */
	public static boolean hasTwoPair (byte[] cards) {
		int count = 0;
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 1 < cards.length) {
				if (cards[i] == cards[i + 1]) {
					count++;
				}
			}
		}
		if (count >= 2) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * On sorted ranks, equal values two places apart mean all three between them are equal.
	 */
	public static boolean hasThreeOfKind (byte[] cards) {
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 2 < cards.length) {
				if (cards[i] == cards[i + 2]) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Expects sorted ranks. A step of 1 adds to the run, a repeated rank (step 0) neither adds nor
	 * resets, and a larger gap resets it. Four steps make five consecutive ranks.
	 */
	public static boolean hasStraight (byte[] cards) {
		int seq = 0;
		boolean ret = false;
		// An ace (rank 1, first after sorting) also counts above the king.
		if (cards.length > 0 && cards[0] == 1) {
			// For example, ranks 1,10,11,12,13 become 1,10,11,12,13,14. The steps are then 9
			// (reset),1,1,1,1, so seq reaches 4.
			cards = java.util.Arrays.copyOf(cards, cards.length + 1);
			cards[cards.length - 1] = 14;
		}
		for (int i = 0; i < cards.length; i++) {
			if (i + 1 < cards.length) {
				if (cards[i + 1] - cards[i] == 1) {
					seq++;
				}
				if (cards[i + 1] - cards[i] > 1) {
					seq = 0;
				}
				if (seq >= 4) {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Expects sorted raw codes. Because they are sorted, five neighbours whose first and last
	 * codes fall in one 13-code block are all of that suit.
	 */
	public static boolean hasFlush (byte[] cards) {
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 4 < cards.length) {
				if (cards[i + 4] <= 13) {
					return true;
				} else if (cards[i] >= 14 && cards[i + 4] <= 26) {
					return true;
				} else if (cards[i] >= 27 && cards[i + 4] <= 39) {
					return true;
				} else if (cards[i] >= 40 && cards[i + 4] <= 52) {
					return true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * On sorted ranks a trio adds one to trio and two to pair, and a separate pair adds one more.
	 * For 5,5,5,9,9 that gives trio 1 and pair 3, so the hand counts.
	 */
	public static boolean hasFullHouse (byte[] cards) {
		int trio = 0;
		int pair = 0;
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 2 < cards.length) {
				if(cards[i] == cards[i + 2]) {
					byte aTypeCard = cards[i];
					trio++;
				}
			} 
			if (i + 1 < cards.length) {
				if(cards[i] == cards[i + 1]) {
					byte aTypeCard = cards[i];
					pair++;
				}
			}
		}
		if (trio > 0 && pair > 2) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * On sorted ranks, equal values three places apart mean four equal cards.
	 */
	public static boolean hasFourOfKind (byte[] cards) {
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 3 < cards.length) {
				if (cards[i + 3] == cards[i]) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Like hasFlush, it looks at five sorted neighbours within one suit block. A last code exactly
	 * four above the first means five consecutive codes, for example 15 to 19. An ace-high run is
	 * not matched here but is already caught by hasRoyalFlush.
	 */
	public static boolean hasStraightFlush (byte[] cards) {
		boolean ret = false;
		for (int i = 0; i < cards.length; i++) {
			if (i + 4 < cards.length) {
				if (cards[i + 4] <= 13) {
					if (cards[i] + 4 == cards[i + 4]) {
						return true;
					}
				} else if (cards[i] >= 14 && cards[i + 4] <= 26) {
					if (cards[i] + 4 == cards[i + 4]) {
						return true;
					}
				} else if (cards[i] >= 27 && cards[i + 4] <= 39) {
					if (cards[i] + 4 == cards[i + 4]) {
						return true;
					}
				} else if (cards[i] >= 40 && cards[i + 4] <= 52) {
					if (cards[i] + 4 == cards[i + 4]) {
						return true;
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Returns a new ascending array and leaves the input unchanged. An empty input gives null
	 * rather than an empty array.
	 */
	public static byte[] sortedCopy (byte[] cards) {
		byte[] _cards = cards.clone();
		if (_cards != null && _cards.length != 0) {
			for (int i = 0; i < _cards.length - 1; i++) {
				for (int j = i + 1; j < _cards.length; j++) {
					if (_cards[i] > _cards[j]) {
						byte tmp = _cards[i];
						_cards[i] = _cards[j];
						_cards[j] = tmp;
					}
				}
			}
		} else {
			_cards = null;
		}
		return _cards;
	}
	
	/**
	 * Maps each code to its rank with (c - 1) % 13 + 1, so 1, 14, 27 and 40 all become 1 and 52
	 * becomes 13, then sorts the ranks.
	 */
	public static byte[] sortByRank (byte[] cards) {
		byte[] _cards = cards.clone();
		for (int i = 0; i < _cards.length; i++) {
			_cards[i] = (byte) ((_cards[i] - 1) % 13 + 1);
		}
		return sortedCopy (_cards);
	}
}
