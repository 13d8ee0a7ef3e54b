/*
 * Mutable bean holding a thing's id, name and image URL, all as strings; each starts null until
 * its setter runs, and the setters accept any value without checks.
 */
package com.obrirel.cangqu.protocol.mode;

public class Things {

    private String thingID;

    private String thingName;

    private String thingImageUrl;

    public String getThingID() {
        return this.thingID;
    }

    public String getThingImageUrl() {
        return this.thingImageUrl;
    }

    public String getThingName() {
        return this.thingName;
    }

    public void setThingID(String thingID) {
        this.thingID = thingID;
    }

    public void setThingImageUrl(String thingImageUrl) {
        this.thingImageUrl = thingImageUrl;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }
}
