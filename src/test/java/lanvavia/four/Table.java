package lanvavia.four;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;

/**
 * Runs Four as libGDX does, on its headless backend: create(), then render() frames, with taps at
 * points of the 480 x 800 world. The GPU and the window are stand-ins: GL calls do nothing but
 * hand out shaders that compile, and each frame lasts FRAME seconds, as at 60 frames a second.
 */
class Table {
    static final float FRAME = 1f / 60;
    // Hand slots 0 to 7 of seat 0 (x centres), the piles, the enlarged card and the buttons.
    static final float[] SLOT_X = {150, 210, 270, 330, 90, 390, 30, 450};
    static final float HAND_Y = 100, BACK_X = 240, BACK_Y = 290, UP_X = 240, UP_Y = 450;
    static final float BIG_X = 160, BIG_Y = 380, STOP_X = 240, STOP_Y = 27, MENU_X = 415, MENU_Y = 740;

    private static boolean touched;
    private static int screenX, screenY;
    private static InputProcessor processor;

    static {
        new HeadlessApplication(new ApplicationAdapter() {});
        Gdx.gl = Gdx.gl20 = stub(GL20.class, (proxy, method, args) -> {
            boolean status = method.getName().matches("glGet(Shader|Program)iv")
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS);
            if (status) ((IntBuffer) args[2]).put(0, 1);
            return method.getName().startsWith("glCreate") ? 1 : null;
        });
        Gdx.graphics = stub(Graphics.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getWidth": return 480;
                case "getHeight": return 800;
                case "getDeltaTime": return FRAME;
                default: return null;
            }
        });
        Gdx.input = stub(Input.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "justTouched": return touched;
                case "getX": return screenX;
                case "getY": return screenY;
                case "setInputProcessor": processor = (InputProcessor) args[0]; return null;
                default: return null;
            }
        });
    }

    final Four four = new Four();

    Table() {
        four.create();
    }

    /** A proxy that answers each call with the handler's value, or the return type's zero. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, InvocationHandler answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object value = answers.invoke(proxy, method, args);
            Class<?> r = method.getReturnType();
            if (value != null || !r.isPrimitive() || r == void.class) return value;
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            return r == long.class ? (Object) 0L : (Object) 0;
        });
    }

    /** One frame with a tap at world point (x, y). */
    void tap(float x, float y) {
        screenX = (int) x;
        screenY = (int) (800 - y);
        touched = true;
        four.render();
        touched = false;
    }

    void tapSlot(int slot) {
        tap(SLOT_X[slot], HAND_Y);
    }

    /** Drags from one world point to another through the gesture detector that render set. */
    void drag(int fromX, int fromY, int toX, int toY) {
        four.render();
        screenX = toX;
        screenY = 800 - toY;
        processor.touchDown(fromX, 800 - fromY, 0, 0);
        processor.touchDragged(screenX, screenY, 0);
        processor.touchUp(screenX, screenY, 0, 0);
    }

    /** Renders frames until no card is moving; true if one moved. */
    boolean settle() {
        boolean moved = false;
        four.render();
        for (int i = 0; i < 2000 && this.<Boolean>get("moveCard"); i++) {
            moved = true;
            four.render();
        }
        return moved;
    }

    /** Lets the pending puts end, then the time to think, so the android whose turn it is plays. */
    void thinkOver() {
        while (settle()) {
        }
        set("time1", 0L);
        settle();
    }

    /** Taps three of the player's cards, which ends the opening peek. */
    void peek() {
        tapSlot(0);
        tapSlot(1);
        tapSlot(2);
    }

    /** Puts card on the back pile's top, then draws it and discards it with a second tap. */
    void drawAndDiscard(int card) {
        exchange(back().get(0), card);
        tap(BACK_X, BACK_Y);
        tap(BACK_X, BACK_Y);
        settle();
    }

    int[][] hands() {
        return get("cardsPlayer");
    }

    List<Integer> back() {
        return get("cardsPileBack");
    }

    List<Integer> up() {
        return get("cardsPileUp");
    }

    int upTop() {
        return up().get(up().size() - 1);
    }

    /** Exchanges the places of cards a and b, wherever they lie, so the deck stays whole. */
    void exchange(int a, int b) {
        for (int[] hand : hands()) {
            for (int i = 0; i < hand.length; i++) hand[i] = hand[i] == a ? b : hand[i] == b ? a : hand[i];
        }
        back().replaceAll(c -> c == a ? b : c == b ? a : c);
        up().replaceAll(c -> c == a ? b : c == b ? a : c);
    }

    /** Puts card on top of the up pile, first moving the back pile's top there if it is empty. */
    void putUp(int card) {
        if (up().isEmpty()) up().add(back().remove(0));
        exchange(upTop(), card);
    }

    /** The androids forget their cards (66), so none puts one out of turn. */
    void blindAndroids() {
        for (int[] known : this.<int[][]>get("knownCardsPlayer")) java.util.Arrays.fill(known, 66);
    }

    /** Every card in the hands and the piles: 52 while the deck is whole. */
    int cardCount() {
        int count = back().size() + up().size();
        for (int[] hand : hands()) {
            for (int card : hand) if (card != 99) count++;
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    <T> T get(String name) {
        try {
            return (T) field(name).get(four);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    void set(String name, Object value) {
        try {
            field(name).set(four, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = Four.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
