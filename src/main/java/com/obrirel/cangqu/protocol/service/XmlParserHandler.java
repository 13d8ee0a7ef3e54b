package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.CityModel;
import com.obrirel.cangqu.protocol.mode.DistrictModel;
import com.obrirel.cangqu.protocol.mode.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the province/city/district XML. It reads nested elements
 * {@code <province name="..."><city name="..."><district name="..." zipcode="..."/>}, in document
 * order; other elements, such as the root, are ignored. A city outside a province, or a district
 * outside a city, is skipped.
 */
public class XmlParserHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    private ProvinceModel currentProvince;
    private CityModel currentCity;

    /**
     * The provinces parsed so far; complete once parse has returned.
     */
    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startDocument() throws SAXException {
        provinceList = new ArrayList<ProvinceModel>();
        currentProvince = null;
        currentCity = null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        String tag = elementName(localName, qName);
        if ("province".equals(tag)) {
            currentProvince = new ProvinceModel(attributes.getValue("name"));
            currentCity = null;
            provinceList.add(currentProvince);
        } else if ("city".equals(tag)) {
            if (currentProvince != null) {
                currentCity = new CityModel(attributes.getValue("name"));
                currentProvince.getCityList().add(currentCity);
            }
        } else if ("district".equals(tag)) {
            if (currentCity != null) {
                currentCity.getDistrictList().add(
                        new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String tag = elementName(localName, qName);
        if ("province".equals(tag)) {
            currentProvince = null;
            currentCity = null;
        } else if ("city".equals(tag)) {
            currentCity = null;
        }
    }

    /**
     * A parser that is not namespace aware leaves localName empty, so qName is used then.
     */
    private static String elementName(String localName, String qName) {
        return (localName == null || localName.length() == 0) ? qName : localName;
    }
}
