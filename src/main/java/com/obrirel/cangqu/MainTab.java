/*
 * Lists the main screen's tab choices, with NONE for no tab.
 */
package com.obrirel.cangqu;

public enum MainTab {
    HOME, DISCOVERY, PUBLISH, MSG, MINE, NONE
}
