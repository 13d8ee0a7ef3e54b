/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obrirel.cangqu.message.adapter;

class MessageSwitchMap {
}
