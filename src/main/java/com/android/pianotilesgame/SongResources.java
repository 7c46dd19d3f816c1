/*
 * Non-final static ints that hold raw resource ids, the kind of value that Music.resourceId
 * carries and that the per-song preference keys are built from.
 */
package com.android.pianotilesgame;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

/**
 * The songs: each public field is one song, named by its title with underscores for spaces and
 * holding its raw audio resource.
 */
public class SongResources {
    public static int ode_to_joy = R.raw.ode_to_joy;
    public static int twinkle_twinkle = R.raw.twinkle_twinkle;
    public static int jingle_bells = R.raw.jingle_bells;
}
