/*
 * Drives Four through Table to pin down rules beyond the plain path: android matches out of turn,
 * a wrong put that empties the back pile, seat order, tied scores, android choices by level, and
 * the menu's sliders and language boxes. Cards are placed by exchanging them, so the deck stays at
 * 52.
 */
package lanvavia.four;

import static lanvavia.four.Table.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rules, branches and error paths that the jobs rest on. */
public class FourRulesTest {
    private final Table table = new Table();

    /** Starts android 1's turn with the given up pile top, back pile top and hand, known as told. */
    private int[][] androidTurn(int upTop, int backTop, int[] hand, int[] known) {
        table.peek();
        table.putUp(upTop);
        table.exchange(table.back().get(0), backTop);
        for (int slot = 0; slot < 4; slot++) table.exchange(table.hands()[1][slot], hand[slot]);
        table.blindAndroids();
        int[][] knownCards = table.get("knownCardsPlayer");
        System.arraycopy(known, 0, knownCards[1], 0, 4);
        table.set("playerToPlay", 1);
        return knownCards;
    }

    @Test
    public void androidPutsOneKnownMatchAtATime() {
        // Up top 16 and the cards 42 and 29 all have value 3 by card % 13. With the turn back at
        // seat 0, each settle puts one of them: first 42, then 29.
        int[][] known = androidTurn(16, 20, new int[] {42, 29, 5, 6}, new int[] {3, 3, 66, 66});
        table.set("playerToPlay", 0);
        table.settle();
        assertEquals(52, table.cardCount());
        assertEquals(42, table.upTop());
        assertEquals(29, table.hands()[1][1]);
        table.settle();
        assertEquals(52, table.cardCount());
        assertEquals(29, table.upTop());
        assertEquals(0, known[1][1]);
    }

    @Test
    public void wrongPutWithOneCardLeftDrawsItAndRefillsTheBackPileFromTheUpPile() {
        table.peek();
        table.blindAndroids();
        table.putUp(16);
        table.exchange(table.hands()[0][0], 5);
        while (table.back().size() > 1) table.up().add(0, table.back().remove(1));
        int last = table.back().get(0);
        List<Integer> under = new ArrayList<>(table.up().subList(0, table.up().size() - 1));
        // 5 does not match 16's value 3. The penalty takes the last back card into slot 4, and the
        // cards under 16 become the new back pile in the same order.
        table.tapSlot(0);
        assertTrue(table.<Boolean>get("errorPutCard"));
        assertEquals(last, table.hands()[0][4]);
        assertEquals(under, table.back());
        assertEquals(Arrays.asList(16), table.up());
        assertEquals(52, table.cardCount());
    }

    @Test
    public void turnPassesInSeatOrderAndWrapsToThePlayer() {
        // Opens the menu, lowers the player count to 3, and leaves the menu.
        table.tap(MENU_X, MENU_Y);
        table.tap(312, 532);
        table.tap(260, 110);
        assertEquals(3, (int) table.get("nbPlayer"));
        table.peek();
        table.blindAndroids();
        table.drawAndDiscard(20);
        List<Integer> turns = new ArrayList<>();
        turns.add(table.get("playerToPlay"));
        table.thinkOver();
        turns.add(table.get("playerToPlay"));
        table.thinkOver();
        turns.add(table.get("playerToPlay"));
        // With three seats, the turn goes to 1, then 2, then wraps to 0.
        assertEquals(Arrays.asList(1, 2, 0), turns);
    }

    @Test
    public void lowestScoresTiedGiveExAequo() {
        // Counting 26 and 39 as 13, other cards as card % 13, and 99 as nothing gives 3, 3, 18 and
        // 13. Seats 0 and 1 tie for the lowest score, which sets winPlayer to 9.
        int[][] cards = {{1, 2, 99, 99}, {3, 99, 99, 99}, {39, 5, 99, 99}, {26, 0, 99, 99}};
        for (int seat = 0; seat < 4; seat++) System.arraycopy(cards[seat], 0, table.hands()[seat], 0, 4);
        table.set("startGame", false);
        table.set("stopGame", true);
        table.set("time1", 0L);
        table.settle();
        assertArrayEquals(new int[] {3, 3, 18, 13}, table.get("playerScore"));
        assertEquals(9, (int) table.get("winPlayer"));
    }

    @Test
    public void androidDrawsAndKeepsALowCardInPlaceOfItsHighest() {
        // Android 1 draws 1, swaps it for its highest known card, the 10 in slot 0, discards the
        // 10, and passes the turn to seat 2.
        int[][] known = androidTurn(20, 1, new int[] {10, 3, 5, 6}, new int[] {10, 3, 66, 66});
        table.thinkOver();
        assertEquals(1, table.hands()[1][0]);
        assertEquals(10, table.upTop());
        assertEquals(1, known[1][0]);
        assertEquals(2, (int) table.get("playerToPlay"));
    }

    @Test
    public void androidDiscardsADrawnBlackKingAndAtLevelFiveStopsWhenLowest() {
        // The drawn 26 counts 13 and is discarded. The known hand sums to 0+0+1+1=2, so android 1
        // stops and opens the last round.
        table.set("androidLevel", 5);
        androidTurn(20, 26, new int[] {0, 13, 1, 14}, new int[] {0, 0, 1, 1});
        table.thinkOver();
        assertEquals(26, table.upTop());
        assertArrayEquals(new int[] {0, 13, 1, 14}, Arrays.copyOf(table.hands()[1], 4));
        assertTrue(table.<boolean[]>get("playerStop")[1]);
        assertTrue(table.<Boolean>get("lastRound"));
    }

    @Test
    public void androidAtLevelFourWeighsOnlyTheSeatsInPlay() {
        // These taps leave two seats. Android 1 faces only seat 0 and stops with a known total of
        // 1+2+3+1=7.
        table.tap(MENU_X, MENU_Y);
        table.tap(312, 532);
        table.tap(312, 532);
        table.tap(260, 110);
        androidTurn(20, 26, new int[] {1, 2, 3, 14}, new int[] {1, 2, 3, 1});
        System.arraycopy(new int[] {65, 65, 10, 66}, 0, table.<int[][][]>get("knownOtherCardsPlayer")[1][0], 0, 4);
        table.thinkOver();
        assertTrue(table.<boolean[]>get("playerStop")[1]);
    }

    @Test
    public void androidThrowingAQueenLearnsItsFirstUnknownCard() {
        // Throwing 12 makes android 1 learn its first unknown slot, slot 2, which holds 7. Slot 3
        // stays at 66.
        int[][] known = androidTurn(20, 12, new int[] {3, 4, 7, 8}, new int[] {3, 4, 66, 66});
        table.thinkOver();
        assertEquals(12, table.upTop());
        assertEquals(7, known[1][2]);
        assertEquals(66, known[1][3]);
        assertEquals(65, table.<int[][][]>get("knownOtherCardsPlayer")[2][1][2]);
    }

    @Test
    public void slidersSetLevelAndTimeToThinkAndLevelFiveAndroidsKnowAllCards() {
        table.tap(MENU_X, MENU_Y);
        // The first drag raises the level to 5, and the second sets the thinking time to 2000. The
        // tap at (260, 600) then deals again.
        table.drag(310, 450, 420, 450);
        table.drag(350, 375, 250, 375);
        assertEquals(5, (int) table.get("androidLevel"));
        assertEquals(2000, (int) table.get("PLAY_TIME"));
        table.tap(260, 600);
        int[][] known = table.get("knownCardsPlayer");
        int card = table.hands()[3][3];
        assertEquals(card == 26 || card == 39 ? 13 : card % 13, known[3][3]);
    }

    @Test
    public void languageCheckboxesReloadTheTextImages() {
        Object french = table.get("menuNewGame");
        Object look = table.get("textLook2cards");
        table.tap(MENU_X, MENU_Y);
        // The boxes at y 310 and 340 pick english and french, and each switch reloads the text
        // images as new objects.
        table.tap(290, 310);
        assertEquals("english", table.get("langue"));
        assertNotSame(french, table.get("menuNewGame"));
        assertNotSame(look, table.get("textLook2cards"));
        table.tap(290, 340);
        assertEquals("french", table.get("langue"));
    }
}
