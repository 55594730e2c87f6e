/*
 * Models a playing card as a suit number and a value number, and turns them into readable names
 * and an image file name built from those names.
 */
package lanvavia.four;

public class Card {
    private int mSuit, mValue; // suit ranges from 0 - 3 and value ranges from 0 - 12
    private String cardImage;

    // 0 = hearts // 1 = diamonds // 2 = clubs // 3 = spades
    public Card(int suit, int value) {
        // Nothing checks the ranges, so out-of-range numbers are stored as given and later named
        // "no suit" or "unknown".
        mSuit = suit;
        mValue = value;
    }

    public int getSuit() { return mSuit; }

    public int getValue() { return mValue; }

    public String getSuitAsString() {
        // Returned only when the suit falls outside 0 to 3.
        String result = "no suit";
        switch (mSuit) {
            case 0:
                return "hearts";
            case 1:
                return "diamonds";
            case 2:
                return "clubs";
            case 3:
                return "spades";
            default:
                break;
        }
        return result;
    }

    public String getValueAsString() {
        String result = "unknown";
        switch (mValue) {
            // Value 0 is the king, so the order runs king, ace, 2 to 10, jack, queen.
            case 0:
                return "king";
            case 1:
                return "ace";
            case 2:
                return "2";
            case 3:
                return "3";
            case 4:
                return "4";
            case 5:
                return "5";
            case 6:
                return "6";
            case 7:
                return "7";
            case 8:
                return "8";
            case 9:
                return "9";
            case 10:
                return "10";
            case 11:
                return "jack";
            case 12:
                return "queen";
            default:
                break;
        }
        return result;
    }

    public String getCardImage() {
        // Suit 3 with value 11 gives "jack_of_spades.png".
        String image = getValueAsString().toLowerCase() + "_of_" + getSuitAsString().toLowerCase() + ".png";
        // Prints on every call, with no line break between calls.
        System.out.print(image);
        return image;
    }
}
