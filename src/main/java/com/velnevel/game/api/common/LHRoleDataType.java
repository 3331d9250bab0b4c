package com.velnevel.game.api.common;

/**
 * Why the game reports its role data.
 */
public enum LHRoleDataType {
    selectServer, createRole, loginRole, upgradeRole, exitServer
}
