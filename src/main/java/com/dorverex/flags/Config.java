/*
 * World width and height the camera shows, used for screen layout.
 */
package com.dorverex.flags;

/** different share configs */
public interface Config {
    public static final int XSIZE = 320;
    public static final int YSIZE = 480;

}
