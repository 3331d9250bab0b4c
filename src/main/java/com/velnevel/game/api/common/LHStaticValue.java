package com.velnevel.game.api.common;

public class LHStaticValue {
    /**
     * Separates the parts of the sid handed to the game.
     */
    public static final String demiSplit = "|";
}
