package com.velnevel.game.api.connector;

/**
 * The game's exit listener, kept by LHCallbackListener while the channel's exit runs.
 */
public interface IExitCallback {
}
