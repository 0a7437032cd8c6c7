/*
 * Runs one quiz round: a pennant flag image fills the top half and four pennant names appear as
 * text answers in a two-by-two grid below. generateProblem sets the target and the answers and
 * must run before draw or isCorrectGuess. pause and resume do nothing, so the font keeps scale 1,
 * which the preceding FlagForAlphabeticGameState sets in its pause.
 */
package com.dorverex.flags;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class NumericForFlagGameState implements GameState {
	private MyGdxGameData data;
	private String flag;
	private Array<String> guesses;
	
	public NumericForFlagGameState(MyGdxGameData data) {
		this.data = data;
	}

	@Override
	public void start() {
		
	}

	@Override
	public void generateProblem() {
		// choose my unique characters from the possible pennant flags
        Array<String> shuffle = new Array<String>();
        shuffle.addAll(data.possiblePennantFlags);
        // Shuffles a copy of the shared names and keeps the first four, which are distinct; fewer
        // than four loaded names make get throw.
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
        // For xNum 0 and yNum 1 this gives x = -80 - w/2 and y = -120 - h/2, the lower left
        // answer.
        data.font.draw(batch, guess, xNum * Config.XSIZE/2 - Config.XSIZE/4 - bounds.width / 2, -yNum*Config.YSIZE/4 - bounds.height / 2);
    }

	private void drawAllFlagInstances(SpriteBatch batch) {
        // Covers x -160 to 160 and y 0 to 240, the top half of the view.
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
