/*
 * Checks a card's value, suit and image names: Card(0, 0) names the king of hearts, and the
 * out-of-range Card(4, 13) falls back to "unknown" and "no suit".
 */
package lanvavia.four;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardTest {
    @Test
    public void cardNamesItsValueSuitAndImage() {
        Card jack = new Card(2, 11);
        assertEquals("jack", jack.getValueAsString());
        assertEquals("clubs", jack.getSuitAsString());
        assertEquals("jack_of_clubs.png", jack.getCardImage());
        assertEquals("king_of_hearts.png", new Card(0, 0).getCardImage());
        assertEquals("unknown_of_no suit.png", new Card(4, 13).getCardImage());
    }
}
