/*
 * Wraps the list of winners under res, with no base response fields.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class WinnerListBean{
    public ArrayList<WinnerBean> res;
}
