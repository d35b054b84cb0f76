// Stand-in for the Baidu search SDK's CityInfo: a city suggested when a keyword is ambiguous.
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
}
