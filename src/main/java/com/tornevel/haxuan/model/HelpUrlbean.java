/*
 * A one-field holder for the help page link; url stays null until it is set.
 */
package com.tornevel.haxuan.model;

/**
 * The help page link of getSystemInitInfo (userSetPlanHelpUrl).
 */
public class HelpUrlbean {
	public String url;
}
