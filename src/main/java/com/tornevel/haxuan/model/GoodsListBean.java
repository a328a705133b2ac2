/*
 * Adds a success flag and a goods list to the paging fields inherited from PageBean.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class GoodsListBean extends PageBean{
    public boolean success;
    public ArrayList<Goods> goods;
}
