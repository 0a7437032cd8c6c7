/*
 * Runs one quiz round: an alphabet flag image fills the top half of the screen and four letter
 * names appear as text answers in a two-by-two grid below. generateProblem picks the four answers
 * and the target from the shared MyGdxGameData. It must run before draw or isCorrectGuess, since
 * both read what it sets.
 */
package com.dorverex.flags;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class AlphabeticForFlagGameState implements GameState {
	private MyGdxGameData data;
	private String flag;
	private Array<String> guesses;
	
	public AlphabeticForFlagGameState(MyGdxGameData data) {
		this.data = data;
	}
	
	@Override
	public void start() {
		
	}

	@Override
	public void generateProblem() {
		// choose my unique characters from the possible alpha flags
        Array<String> shuffle = new Array<String>();
        // Shuffles a copy, so the shared name list keeps its order; the first four after the
        // shuffle are distinct answers, and with fewer than four loaded names get throws.
        shuffle.addAll(data.possibleAlphaFlags);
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
		drawAllFlagInstances(batch);
        drawAllGuessButtons(batch, guesses);
	}

	private void drawAllGuessButtons(SpriteBatch batch, Array<String> guesses) {
        centerDrawFont(batch, guesses.get(0), 0, 0);
        centerDrawFont(batch, guesses.get(1), 1, 0);
        centerDrawFont(batch, guesses.get(2), 0, 1);
        centerDrawFont(batch, guesses.get(3), 1, 1);
    }

    private void centerDrawFont(SpriteBatch batch, String guess, int xNum, int yNum) {
        BitmapFont.TextBounds bounds = data.font.getBounds(guess);
        // With XSIZE 320 and YSIZE 480, xNum 1 and yNum 1 give x = 160 - 80 - w/2 and y = -120 -
        // h/2, so the four answers sit around x = -80 or 80 and y = 0 or -120.
        data.font.draw(batch, guess, xNum * Config.XSIZE/2 - Config.XSIZE/4 - bounds.width / 2, -yNum*Config.YSIZE/4 - bounds.height / 2);
    }

	private void drawAllFlagInstances(SpriteBatch batch) {
        batch.draw(data.getTexture(flag), -Config.XSIZE / 2, 0, Config.XSIZE, Config.YSIZE / 2);
    }	

	@Override
	public boolean isCorrectGuess(int guessnumber) {
		return flag.equals(guesses.get(guessnumber));
	}
	
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
