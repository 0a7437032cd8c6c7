/*
 * Runs one quiz round: a pennant name is drawn as text in the top half and four pennant flag
 * images appear as answers in a two-by-two grid below. generateProblem picks four distinct names
 * from the loaded pennant names and the target among them, and must run before draw or
 * isCorrectGuess. resume doubles the shared font scale and pause sets it back to 1.
 */
package com.dorverex.flags;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class FlagForNumericGameState implements GameState {
	private MyGdxGameData data;
	private String flag;
	private Array<String> guesses;
	
	public FlagForNumericGameState(MyGdxGameData data) {
		this.data = data;
	}

	@Override
	public void start() {
		
	}

	@Override
	public void generateProblem() {
		// choose my unique characters from the possible pennant flags
        Array<String> shuffle = new Array<String>();
        // The pool is the digits plus the four suffix names that loaded; with fewer than four,
        // shuffle.get throws.
        shuffle.addAll(data.possiblePennantFlags);
        shuffle.shuffle();
        guesses = new Array<String>();
        for (int i=0; i<4; i++) {
            guesses.add(shuffle.get(i));
        }
        
        // generate target of the flags
        flag = guesses.random();        
		
	}

	@Override
	public void draw(SpriteBatch batch) {
		drawLetter(batch);
        drawAllGuessButtons(batch, guesses);
	}

	private void drawAllGuessButtons(SpriteBatch batch, Array<String> guesses) {
        batch.draw(data.getTexture(guesses.get(0)), -150, -115, 140, 110);
        batch.draw(data.getTexture(guesses.get(1)), 5, -115, 140, 110);
        batch.draw(data.getTexture(guesses.get(2)), -150, -235, 140, 110);
        batch.draw(data.getTexture(guesses.get(3)), 5, -235, 140, 110);
    }

	private void drawLetter(SpriteBatch batch) {
		BitmapFont.TextBounds bounds = data.font.getBounds(flag);
        // Centred on x = 0 and raised to y = 120 plus half its height, so the text stays in the
        // top half, clear of the answer grid.
        data.font.draw(batch, flag, -bounds.width / 2, Config.YSIZE/4 + bounds.height / 2);
	}	

	@Override
	public boolean isCorrectGuess(int guessnumber) {
		return flag.equals(guesses.get(guessnumber));
	}
	
    @Override
    public void resume() {
        data.font.setScale(2.0f);
    }

    @Override
    public void pause() {
        data.font.setScale(1.0f);
    }	
	

}
