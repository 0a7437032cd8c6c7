/*
 * Runs the flag quiz: create loads the font, sounds and flag textures into the shared
 * MyGdxGameData and builds four quiz states that cycle in a fixed order. Each frame, render clears
 * the screen, lets the active state draw, then reads a touch. A touch in the bottom half picks one
 * of four answer cells. A right answer plays the success sound and sets a new problem; a wrong one
 * plays the fail sound and keeps the problem. A touch in the top half moves to the next state with
 * a fresh problem.
 */
package com.dorverex.flags;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class MyGdxGame extends ApplicationAdapter {
    enum State { SHOW, GUESS_CORRECT, GUESS_WRONG }
	
	MyGdxGameData data = new MyGdxGameData();
    SpriteBatch batch;
    private OrthographicCamera camera;
    State currentState = State.SHOW;
    String currentGuess;
    private String flag;
    private Array<String> guesses;
    private int lastTouchedX, lastTouchedY,guessnumber;
    private int gameStateIndex = 0;
    private GameState currentGameState;
    private GameState[] gameStates;

    @Override
    public void create() {
        data.font = new BitmapFont(Gdx.files.internal("flagfont.fnt"));
        batch = new SpriteBatch();
        camera = new OrthographicCamera(Config.XSIZE, Config.YSIZE);
        // Only the projection is applied and the camera stays at the origin, so world x runs -160
        // to 160 and y -240 to 240 with (0,0) at screen centre.
        batch.setProjectionMatrix(camera.projection);
        // Must come before generateProblem below, which draws from the name lists this fills.
        createTextureMap();

        gameStates = new GameState[] {
        		new AlphabeticForFlagGameState(data), 
        		new FlagForAlphabeticGameState(data), 
        		new NumericForFlagGameState(data), 
        		new FlagForNumericGameState(data)
        };
        currentGameState = gameStates[gameStateIndex];
        currentGameState.start();
        // The first state gets no resume, so the font keeps the scale it was loaded with.
        currentGameState.generateProblem();
        data.fail = Gdx.audio.newSound(Gdx.files.internal("fail.wav"));
        data.success = Gdx.audio.newSound(Gdx.files.internal("success.wav"));
    }
    
    private void createTextureMap() {
        createAlphaTextures();
        createPennantTextures();
    }
    
    private void createAlphaTextures() {
        // alpha flag images
        for (int i=0; i<26; i++) {
            // i + 65 gives the capitals A to Z as single-letter names.
            String characterName = ""+(char)(i + 65);
            createTextureEntry(data.possibleAlphaFlags, characterName, "unlabeled-flags/"+characterName+".png");
        }
    }

    private void createPennantTextures() {
        // pennant flag images
        for (int i=0; i<10; i++) {
            createTextureEntry(data.possiblePennantFlags, ""+i, "unlabeled-flags/"+i+".png");
        }

        String[] suffixes = new String[] {"sub1", "sub2", "sub3", "ans"};
        for (String pennantName : suffixes) {
            createTextureEntry(data.possiblePennantFlags, pennantName, "unlabeled-flags/"+pennantName+".png");
        }
    }
    
    private void createTextureEntry(Array<String> possibleFlags, String flagName, String textureName) {
        try {
            data.flags.put(flagName, new Texture(textureName));
            // The name is listed only after its texture loads; a missing file is printed and
            // skipped, so every listed name has a texture.
            possibleFlags.add(flagName);
        }
        catch (GdxRuntimeException e) {
            System.out.println(e.getLocalizedMessage());
        }
    }

    @Override
    public void render() {
        clear();
        
        batch.begin();
        
        currentGameState.draw(batch);
 
        batch.end();
        
        input();
    }

	private void input() {
		if (Gdx.input.justTouched()) {
            // Maps the touch to 2 columns and 4 rows counted from the top; a touch at (250, 400)
            // in a 320 by 480 window gives column 1, row 3, which is answer 3.
            lastTouchedX = (Gdx.input.getX() * 2) / Gdx.graphics.getWidth();
            lastTouchedY = (Gdx.input.getY() * 4) / Gdx.graphics.getHeight();
            guessnumber = -1;
            switch (lastTouchedY) {
                case 2: guessnumber = (lastTouchedX == 0) ? 0 : 1; break;
                case 3: guessnumber = (lastTouchedX == 0) ? 2 : 3; break;
            }
            if (guessnumber >= 0) {
                if (currentGameState.isCorrectGuess(guessnumber)) {
                    currentState = State.GUESS_CORRECT;
                    data.success.play();
                    currentGameState.generateProblem();
                } else {
                    currentState = State.GUESS_WRONG;
                    data.fail.play();
                }
            } else {
            	// find the next game state
            	currentGameState = findNextGameState(currentGameState);
            }
        }
		
	}
	
	private GameState findNextGameState(GameState gameState) {
		// Pausing before resuming lets the new state's font scale take effect last, since every
		// state shares one font.
		gameState.pause();
		gameStateIndex = (gameStateIndex+1)%gameStates.length;
		GameState retval = gameStates[gameStateIndex];
		retval.resume();
		retval.generateProblem();
		return retval;
	}

    private void clear() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void dispose() {
        batch.dispose();
        data.font.dispose();
        for (Texture texture : data.flags.values()) {
            texture.dispose();
        }
        data.fail.dispose();
        data.success.dispose();
    }

}
