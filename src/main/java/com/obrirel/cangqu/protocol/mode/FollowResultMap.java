/*
 * Package-private result body of a follow call, holding a single int id.
 */
package com.obrirel.cangqu.protocol.mode;

class FollowResultMap {
    public int id;
}
