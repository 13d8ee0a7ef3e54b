/*
 * One thing entry with an id, a name, an image URL and a status code, all public fields.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * @Description: 某个类型宝物列表,分装类
 */
public class ThingsMap implements Serializable {
	public int status;

	public int thingId;
	public String thingName;
	public String thingImageUrl;
}
