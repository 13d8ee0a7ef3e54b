/*
 * Holds one user record, created empty when the map is constructed.
 */
package com.obrirel.cangqu.protocol.mode;

class GetUserResultMap {
	public GetUserInfoUser user = new GetUserInfoUser();

	public GetUserResultMap() {}
}
