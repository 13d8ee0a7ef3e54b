/*
 * Four list kinds as plain constants, with no fields or behaviour.
 */
package com.obrirel.cangqu.widget;

public enum ListType {
    INDEX,
    HOT,
    DIS,
    NONE
}
