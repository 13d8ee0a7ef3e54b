package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 省: a province and its cities, read from the region XML.
 */
public class ProvinceModel {

    private String name;
    private List<CityModel> cityList = new ArrayList<CityModel>();

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The live list; XmlParserHandler adds to it while parsing.
     */
    public List<CityModel> getCityList() {
        return cityList;
    }
}
