/*
 * Plays each job of the game through Table as a user would: it taps world points, lets render()
 * run, then reads Four's fields. The jobs are the deal, the opening peek, drawing, taking the up
 * card, matches and penalties, the queen and jack, an android's turn, stop and scoring, and the
 * menu. Each test builds a fresh Four, exchanges cards into place, and blinds the androids so none
 * of them puts a card out of turn.
 */
package lanvavia.four;

import static lanvavia.four.Table.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** One test a job of the game, played through render() with taps. */
public class FourTest {
    private final Table table = new Table();

    @Test
    public void createDealsFourCardsASeatAndTheRestToTheBackPile() {
        int[][] hands = table.hands();
        Set<Integer> deck = new HashSet<>(table.back());
        for (int seat = 0; seat < 4; seat++) {
            for (int slot = 0; slot < 8; slot++) {
                // Slots 0 to 3 hold cards and slots 4 to 7 hold 99. With 36 back cards, a set of
                // 52 shows that no card was dealt twice.
                assertEquals(slot >= 4, hands[seat][slot] == 99);
                if (slot < 4) deck.add(hands[seat][slot]);
            }
        }
        assertEquals(36, table.back().size());
        assertTrue(table.up().isEmpty());
        assertEquals(52, deck.size());
        int[][] known = table.get("knownCardsPlayer");
        // Each android knows its slots 0 and 1 by value, with 26 and 39 counting 13. Slots 2 and 3
        // start at 66.
        for (int seat = 1; seat < 4; seat++) {
            for (int slot = 0; slot < 2; slot++) {
                int card = hands[seat][slot];
                assertEquals(card == 26 || card == 39 ? 13 : card % 13, known[seat][slot]);
            }
            assertEquals(66, known[seat][2]);
            assertEquals(66, known[seat][3]);
        }
    }

    @Test
    public void peekShowsTappedCardsAndHidingTheSecondEndsIt() {
        table.tapSlot(0);
        assertTrue(table.<Boolean>get("showCard"));
        assertEquals(table.hands()[0][0], (int) table.get("clickedCard"));
        // Hiding the first card keeps the peek going; hiding the second card clears startGame.
        table.tap(BIG_X, BIG_Y);
        assertFalse(table.<Boolean>get("showCard"));
        table.tapSlot(1);
        assertEquals(table.hands()[0][1], (int) table.get("clickedCard"));
        assertTrue(table.<Boolean>get("startGame"));
        table.tap(BIG_X, BIG_Y);
        assertFalse(table.<Boolean>get("startGame"));

        Table other = new Table();
        // Tapping a third slot instead of the enlarged card also ends the peek.
        other.peek();
        assertFalse(other.<Boolean>get("startGame"));
        assertFalse(other.<Boolean>get("showCard"));
    }

    @Test
    public void drawnCardSwapsWithAHandCardOrIsDiscarded() {
        table.peek();
        table.blindAndroids();
        table.exchange(table.back().get(0), 20);
        table.exchange(table.hands()[0][3], 5);
        // The back tap draws 20, and the tap on slot 3 swaps it for 5, which goes to the up pile.
        table.tap(BACK_X, BACK_Y);
        assertTrue(table.<Boolean>get("cardPileBackClicked"));
        table.tapSlot(3);
        table.settle();
        assertEquals(20, table.hands()[0][3]);
        assertTrue(table.up().contains(5));
        assertEquals(1, (int) table.get("playerToPlay"));

        Table other = new Table();
        other.peek();
        other.blindAndroids();
        other.exchange(other.back().get(0), 20);
        int[] hand = other.hands()[0].clone();
        // A second back tap discards the drawn card and leaves the hand unchanged.
        other.drawAndDiscard(20);
        assertArrayEquals(hand, other.hands()[0]);
        assertEquals(20, (int) other.up().get(0));
        assertEquals(1, (int) other.get("playerToPlay"));
    }

    @Test
    public void upPileCardSwapsWithTheTappedHandCard() {
        table.peek();
        table.putUp(20);
        table.blindAndroids();
        table.exchange(table.hands()[0][1], 5);
        table.tap(UP_X, UP_Y);
        assertTrue(table.<Boolean>get("cardPileUpClicked"));
        table.tapSlot(1);
        table.settle();
        assertEquals(20, table.hands()[0][1]);
        assertTrue(table.up().contains(5));
        assertEquals(1, (int) table.get("playerToPlay"));
    }

    @Test
    public void matchingCardIsPutAndAWrongOneCostsAPenaltyCard() {
        table.peek();
        table.putUp(20);
        table.blindAndroids();
        // Up top 20 has value 7, and 33 % 13 = 7 matches it; 5 and 6 do not.
        table.exchange(table.hands()[0][2], 33);
        table.exchange(table.hands()[0][0], 5);
        table.exchange(table.hands()[0][1], 6);
        table.tapSlot(2);
        table.settle();
        assertEquals(99, table.hands()[0][2]);
        assertEquals(33, table.upTop());

        int penalty = table.back().get(0);
        // The wrong 5 stays in hand, and the penalty card fills slot 2, which the put emptied.
        table.tapSlot(0);
        assertTrue(table.<Boolean>get("errorPutCard"));
        assertEquals(5, (int) table.get("errorCard"));
        assertEquals(penalty, table.hands()[0][2]);
        table.tap(BIG_X, BIG_Y);
        assertFalse(table.<Boolean>get("errorPutCard"));

        penalty = table.back().get(0);
        // Slots 0 to 3 are full, so this penalty lands in slot 4.
        table.tapSlot(1);
        assertEquals(penalty, table.hands()[0][4]);
        assertEquals(52, table.cardCount());
    }

    @Test
    public void matchingCardIsPutDuringAnAndroidsTurn() {
        table.peek();
        table.blindAndroids();
        table.drawAndDiscard(20);
        assertEquals(1, (int) table.get("playerToPlay"));
        // The player may put a match during android 1's turn, and the turn stays with android 1.
        table.exchange(table.hands()[0][3], 7);
        table.tapSlot(3);
        table.settle();
        assertEquals(7, table.upTop());
        assertEquals(99, table.hands()[0][3]);
        assertEquals(1, (int) table.get("playerToPlay"));
    }

    @Test
    public void putThatFollowsTheMenuIsNotOverwrittenByTheAndroidsThrow() {
        table.set("androidLevel", 1);
        table.peek();
        table.blindAndroids();
        table.drawAndDiscard(20);
        // Android 2 knows its 33 as 7, which matches 20. Once the menu closes and time1 is zeroed,
        // the 33 stays on top and the deck stays whole.
        table.exchange(table.hands()[2][0], 33);
        table.<int[][]>get("knownCardsPlayer")[2][0] = 7;
        table.tap(MENU_X, MENU_Y);
        table.drag(310, 450, 420, 450);
        table.set("time1", 0L);
        table.tap(260, 110);
        table.settle();
        assertEquals(33, table.upTop());
        assertEquals(52, table.cardCount());
    }

    @Test
    public void queenShowsOneOwnCardAndJackOneOpponentCard() {
        table.peek();
        table.blindAndroids();
        // After a discarded 12, the turn stays at seat 0 to look at one of its own cards.
        table.drawAndDiscard(12);
        assertEquals(0, (int) table.get("playerToPlay"));
        table.tapSlot(3);
        assertTrue(table.<Boolean>get("showCard"));
        assertEquals(table.hands()[0][3], (int) table.get("clickedCard"));
        table.tap(BIG_X, BIG_Y);
        assertFalse(table.<Boolean>get("showCard"));
        assertEquals(1, (int) table.get("playerToPlay"));

        Table other = new Table();
        other.peek();
        other.blindAndroids();
        other.drawAndDiscard(24);
        // A tap 540 above slot 1 picks seat 2's slot 1 after a discarded 24.
        other.tap(SLOT_X[1], HAND_Y + 540);
        assertEquals(other.hands()[2][1], (int) other.get("clickedCard"));
        other.tap(BIG_X, BIG_Y);
        assertEquals(1, (int) other.get("playerToPlay"));
    }

    @Test
    public void androidSwapsWithTheUpPileAfterItsTimeToThink() {
        table.peek();
        table.blindAndroids();
        table.exchange(table.hands()[1][0], 10);
        int[][] known = table.get("knownCardsPlayer");
        known[1][0] = 10;
        table.drawAndDiscard(2);
        table.thinkOver();
        assertEquals(2, table.hands()[1][0]);
        assertEquals(10, table.upTop());
        assertEquals(2, known[1][0]);
        assertEquals(2, (int) table.get("playerToPlay"));
    }

    @Test
    public void stopEndsTheRoundWithScoresAndTheWinner() {
        table.peek();
        table.tap(STOP_X, STOP_Y);
        assertTrue(table.<Boolean>get("lastRound"));
        table.drawAndDiscard(20);
        for (int i = 0; i < 10 && !table.<Boolean>get("stopGame"); i++) table.thinkOver();
        assertTrue(table.<Boolean>get("stopGame"));
        assertEquals(0, (int) table.get("playerToPlay"));

        // Adding 13 mod 52 keeps the value of the up top, so this put matches.
        table.exchange(table.hands()[0][3], (table.upTop() + 13) % 52);
        table.tapSlot(3);
        table.settle();
        assertEquals(99, table.hands()[0][3]);
        assertFalse(table.<Boolean>get("stopStopGame"));
        // With 26 and 39 counting 13, the scores are 14, 9, 31 and 38, so seat 1 wins.
        int[][] cards = {{26, 13, 1, 99}, {0, 2, 3, 4}, {39, 5, 6, 7}, {8, 9, 10, 11}};
        for (int seat = 0; seat < 4; seat++) System.arraycopy(cards[seat], 0, table.hands()[seat], 0, 4);
        table.thinkOver();
        assertTrue(table.<Boolean>get("stopStopGame"));
        assertArrayEquals(new int[] {14, 9, 31, 38}, table.get("playerScore"));
        assertEquals(1, (int) table.get("winPlayer"));
    }

    @Test
    public void menuSetsThePlayerCountAndBackRedealsOnlyWhenItChanged() {
        table.peek();
        int[] hand = table.hands()[0].clone();
        table.tap(MENU_X, MENU_Y);
        assertTrue(table.<Boolean>get("inMenu"));
        // (260, 250) opens the rules and (260, 80) leaves them. (260, 180) opens the credits, and
        // (260, 250) then leaves the menu without touching the hand.
        table.tap(260, 250);
        assertTrue(table.<Boolean>get("rules"));
        table.tap(260, 80);
        table.tap(MENU_X, MENU_Y);
        table.tap(260, 180);
        assertTrue(table.<Boolean>get("credits"));
        table.tap(260, 250);
        assertFalse(table.<Boolean>get("inMenu"));
        assertArrayEquals(hand, table.hands()[0]);

        table.tap(MENU_X, MENU_Y);
        // The taps end at 2 players. Leaving at (260, 110) redeals, which leaves 52 - 2 × 4 = 44
        // back cards.
        table.tap(392, 532);
        assertEquals(4, (int) table.get("nbPlayer"));
        for (int i = 0; i < 3; i++) table.tap(312, 532);
        assertEquals(2, (int) table.get("nbPlayer"));
        table.tap(260, 110);
        assertFalse(table.<Boolean>get("inMenu"));
        assertEquals(44, table.back().size());

        table.peek();
        table.tap(MENU_X, MENU_Y);
        // Restarts the peek with the two-seat deal kept.
        table.tap(260, 600);
        assertFalse(table.<Boolean>get("inMenu"));
        assertTrue(table.<Boolean>get("startGame"));
        assertEquals(44, table.back().size());
    }
}
