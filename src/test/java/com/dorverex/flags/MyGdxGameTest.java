/*
 * Runs a real MyGdxGame under libGDX's headless backend and checks flag loading, touch answers and
 * quiz switching by calling create() and render() directly. Before each test the Gdx globals are
 * replaced: GL calls go to a dynamic proxy that counts glDrawElements, graphics reports the Config
 * screen size, input is a TouchInput whose touch the test sets, and audio is a RecordingAudio that
 * counts plays for each sound file. Each touch sets one pending touch and renders one frame, which
 * consumes it.
 */
package com.dorverex.flags;

import static com.dorverex.flags.GameStateTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * MyGdxGame's jobs through its create() and render(), with the resources in src/main/resources.
 * Needs libGDX's natives (x86 only): skipped where they do not load.
 */
public class MyGdxGameTest {
    /** A point in each answer quadrant of the 320x480 screen, in the order of the guess indices. */
    private static final int[][] QUADRANTS = { { 80, 300 }, { 240, 300 }, { 80, 420 }, { 240, 420 } };

    /**
     * Never reset between tests, so tests only compare a reading taken before a render with one
     * taken after it.
     */
    private static int drawCalls;
    private MyGdxGame game;
    private TouchInput input;
    private RecordingAudio audio;

    @BeforeClass
    public static void loadNatives() {
        // If the natives fail to load, assumeNoException marks the whole class as skipped instead
        // of failed.
        try {
            GdxNativesLoader.load();
        } catch (Throwable e) {
            assumeNoException(e);
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A render interval of -1 stops the headless loop from rendering, so only the tests' own
        // render calls advance the game.
        config.renderInterval = -1;
        // The empty listener's application still sets up Gdx.app and Gdx.files, which the game
        // needs to open its resources.
        new HeadlessApplication(new ApplicationAdapter() {}, config);
    }

    @Before
    public void createGame() {
        // A fixed seed makes the generated problems repeat from run to run.
        MathUtils.random.setSeed(7);
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glDrawElements")) drawCalls++;
                    // Creation calls return handle 1, and status queries write 1 into the buffer,
                    // so any shader built during create() or render() reports as compiled and
                    // linked.
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        // Active attribute and uniform counts report 0, so nothing goes on to
                        // query their locations or names.
                        boolean active = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
                        ((IntBuffer) args[2]).put(0, active ? 0 : 1);
                    }
                    Class<?> type = method.getReturnType();
                    // All other calls get 0, false, 0f or an empty string by return type; void
                    // calls and calls that return objects get null.
                    return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false
                            : type == float.class ? (Object) 0f : type == String.class ? "" : null;
                });
        // Sizes come from Config, so anything the game derives from the screen size uses the same
        // values it uses on the desktop.
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return Config.XSIZE; }
            @Override public int getHeight() { return Config.YSIZE; }
        };
        Gdx.input = input = new TouchInput();
        Gdx.audio = audio = new RecordingAudio();
        game = new MyGdxGame();
        game.create();
    }

    private GameState current() throws Exception {
        return (GameState) field(game, "currentGameState");
    }

    /**
     * Sets one pending touch at the point and renders a frame; justTouched clears the flag when
     * read, so a touch never counts in two frames.
     */
    private void touch(int[] point) {
        input.x = point[0];
        input.y = point[1];
        input.touched = true;
        game.render();
    }

    @Test
    public void startLoadsEveryFlagAndSetsTheFirstProblem() throws Exception {
        assertEquals(26, game.data.possibleAlphaFlags.size);
        assertEquals(14, game.data.possiblePennantFlags.size);
        for (String name : game.data.possibleAlphaFlags) assertNotNull(game.data.getTexture(name));
        for (String name : game.data.possiblePennantFlags) assertNotNull(game.data.getTexture(name));
        assertTrue(current() instanceof AlphabeticForFlagGameState);
        assertNotNull(field(current(), "flag"));
    }

    @Test
    public void touchOnABottomQuadrantAnswersWithItsGuess() throws Exception {
        GameState state = current();
        RecordingSound success = audio.sounds.get("success.wav"), fail = audio.sounds.get("fail.wav");
        for (int q = 0; q < 4; q++) {
            while (!state.isCorrectGuess(q)) state.generateProblem();
            Object problem = field(state, "guesses");
            // Quadrant (q + 1) % 4 must be wrong because guesses are distinct; for q = 3 it wraps
            // to 0, and the play counts accumulate so that after round q each equals q + 1.
            touch(QUADRANTS[(q + 1) % 4]);
            assertEquals(q + 1, fail.plays);
            assertSame("a wrong guess keeps the problem", problem, field(state, "guesses"));
            touch(QUADRANTS[q]);
            assertEquals(q + 1, success.plays);
            assertNotSame("a right guess sets a new problem", problem, field(state, "guesses"));
        }
        // Bottom-half touches never switch to another quiz.
        assertSame(state, current());
    }

    @Test
    public void touchInTopHalfMovesToTheNextQuizAndEachDrawsItsProblem() throws Exception {
        // Top-half touches cycle through the four quizzes and wrap back to the first.
        Class<?>[] order = { FlagForAlphabeticGameState.class, NumericForFlagGameState.class,
                FlagForNumericGameState.class, AlphabeticForFlagGameState.class };
        // Expected font scale after each switch, matched to order by index: 2 for both FlagFor
        // quizzes and 1 for both ForFlag quizzes.
        float[] fontScale = { 2, 1, 2, 1 };
        for (int i = 0; i < order.length; i++) {
            // Centred horizontally and above every QUADRANTS point, so it lands in the top half.
            touch(new int[] { 160, 100 });
            assertEquals(order[i], current().getClass());
            assertEquals(fontScale[i], game.data.font.getScaleX(), 0f);
            // A render with no pending touch must issue at least one glDrawElements, showing that
            // the new quiz draws its problem.
            int before = drawCalls;
            game.render();
            assertTrue(drawCalls > before);
        }
        // Switching quizzes plays neither sound.
        assertEquals(0, audio.sounds.get("success.wav").plays + audio.sounds.get("fail.wav").plays);
    }

    /**
     * Reports a touch only once per setting, like a fresh press seen in a single frame.
     */
    static class TouchInput extends MockInput {
        boolean touched;
        int x, y;

        @Override public boolean justTouched() {
            boolean was = touched;
            touched = false;
            return was;
        }
        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
    }

    static class RecordingSound extends MockSound {
        /**
         * Counts play() calls so tests can check how many answers were judged right or wrong.
         */
        int plays;

        @Override public long play() {
            plays++;
            return 0;
        }
    }

    static class RecordingAudio extends MockAudio {
        final Map<String, RecordingSound> sounds = new HashMap<String, RecordingSound>();

        /**
         * Keys each sound by its file name, so tests fetch success.wav and fail.wav by name;
         * loading the same name twice replaces the earlier entry.
         */
        @Override public Sound newSound(FileHandle file) {
            RecordingSound sound = new RecordingSound();
            sounds.put(file.name(), sound);
            return sound;
        }
    }
}
