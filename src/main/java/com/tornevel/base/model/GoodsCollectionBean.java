/*
 * Public string fields only; focus is a string too, so any counting needs it parsed first.
 */
package com.tornevel.base.model;

/**
 * A goods item the user wants (star shop collection): id is the row id of the collection entry
 * and the goods id the detail page loads; focus is how many people want it.
 */
public class GoodsCollectionBean {
	public String id;
	public String picSmall;
	public String title;
	public String focus;
}
