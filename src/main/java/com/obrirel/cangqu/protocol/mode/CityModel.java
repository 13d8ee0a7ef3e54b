package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 市: a city and its districts, read from the region XML.
 */
public class CityModel {

    private String name;
    private List<DistrictModel> districtList = new ArrayList<DistrictModel>();

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The live list; XmlParserHandler adds to it while parsing.
     */
    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
