/*
 * Groups a list of users with a distance value and pn.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class CqNearbyUserVO {
    public List<CqRecommendOrNearUserVO> users;
    public Number distance;
    public Integer pn;
}
