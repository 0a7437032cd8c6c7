/*
 * Starts the game in a desktop LWJGL window sized from Config.XSIZE and Config.YSIZE, leaving
 * every other window setting at its default.
 */
package com.dorverex.flags.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.dorverex.flags.Config;
import com.dorverex.flags.MyGdxGame;

public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = Config.XSIZE;
        config.height = Config.YSIZE;
        new LwjglApplication(new MyGdxGame(), config);
    }
}
