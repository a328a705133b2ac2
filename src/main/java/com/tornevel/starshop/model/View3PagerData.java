package com.tornevel.starshop.model;

/**
 * One banner page's data of the star shop's picture roller (ViewPagers only keeps lists of them).
 */
public class View3PagerData {
}
