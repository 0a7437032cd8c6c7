package com.dorverex.flags;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** each game state should be complete in terms of what is needed
 * to draw, accept inputs, and answer questions related to the
 * state of the problem for the current state
 *
 */
public interface GameState {
    public void draw(SpriteBatch batch);
    public boolean isCorrectGuess(int guessnumber);
    /**
     * Only the first state gets start; later switches call pause on the old state, then resume and
     * generateProblem on the new one.
     */
    public void start();
    public void generateProblem();
    public void resume();
    public void pause();
}
