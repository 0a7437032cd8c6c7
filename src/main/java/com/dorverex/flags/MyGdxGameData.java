package com.dorverex.flags;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

/** All the data from MyGdxGame that needs to be shared between the
 * different game states should be here
 */
public class MyGdxGameData {
    // names of the flags whose textures loaded, and the textures by name
    public final Array<String> possibleAlphaFlags = new Array<String>();
    public final Array<String> possiblePennantFlags = new Array<String>();
    /**
     * Keys are the flag names; only names whose texture loaded are in the name lists, so
     * getTexture on a listed name finds a texture.
     */
    public Map<String, Texture> flags = new HashMap<String, Texture>();
    
    // success/fail sounds
    public Sound fail;
    public Sound success;

    // scalable font
    public BitmapFont font;
    
    /**
     * Returns null for a name with no loaded texture.
     */
    public Texture getTexture(String flagName) {
        return flags.get(flagName);
    }
}
