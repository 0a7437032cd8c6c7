/*
 * Checks that generateProblem, for each of the four quiz states, picks four distinct guesses from
 * that state's own flag pool with the flag among them, and that isCorrectGuess is true only at the
 * index holding the flag. Private fields are read by reflection through the shared field helper,
 * which MyGdxGameTest also imports.
 */
package com.dorverex.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/** The rules under the four quizzes; needs no natives, so it runs on any machine. */
public class GameStateTest {

    /**
     * Looks the name up only among fields declared by the owner's runtime class, so a field
     * inherited from a superclass is not found.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachProblemHasFourDistinctNamesOfItsOwnPoolAndOneAnswer() throws Exception {
        // A fixed seed makes the 50 random problems per state the same on every run.
        MathUtils.random.setSeed(1);
        // each state gets only its own pool filled, so taking names from the other one throws
        MyGdxGameData alpha = new MyGdxGameData();
        for (char c = 'A'; c <= 'Z'; c++) {
            alpha.possibleAlphaFlags.add("" + c);
        }
        MyGdxGameData pennant = new MyGdxGameData();
        pennant.possiblePennantFlags.addAll("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "sub1", "sub2", "sub3", "ans");
        GameState[] states = { new AlphabeticForFlagGameState(alpha), new FlagForAlphabeticGameState(alpha),
                new NumericForFlagGameState(pennant), new FlagForNumericGameState(pennant) };
        for (int s = 0; s < states.length; s++) {
            GameState state = states[s];
            // The first two states are the alphabetic quizzes, so s of 0 and 1 check against the
            // letters and s of 2 and 3 check against the pennant names.
            Array<String> pool = s < 2 ? alpha.possibleAlphaFlags : pennant.possiblePennantFlags;
            // Copied before any problem is made and compared at the end, to show that generating
            // problems leaves the order of the shared pool unchanged.
            Array<String> order = new Array<String>(pool);
            for (int n = 0; n < 50; n++) {
                state.generateProblem();
                Array<String> guesses = (Array<String>) field(state, "guesses");
                String flag = (String) field(state, "flag");
                assertEquals(4, guesses.size);
                assertTrue(guesses.contains(flag, false));
                for (int i = 0; i < 4; i++) {
                    assertTrue(pool.contains(guesses.get(i), false));
                    // With identity comparison off, indexOf returns the first equal element, so it
                    // equals i only when no earlier guess repeats this one.
                    assertEquals("distinct", i, guesses.indexOf(guesses.get(i), false));
                    assertEquals(guesses.get(i).equals(flag), state.isCorrectGuess(i));
                }
            }
            assertEquals("the shared pool keeps its order", order, pool);
        }
    }
}
