/*
 * A named province with its list of CityBean entries and an integer type code.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class ProvinceBean{
public String name;
    public ArrayList<CityBean> sub;
    public int type;
}
