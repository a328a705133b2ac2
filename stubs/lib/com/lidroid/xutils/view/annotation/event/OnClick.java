/* Stand-in for xUtils 2.x (not served by any registry): marks a method that ViewUtils.inject wires as the click listener of the views with the given ids. Written for this app from its callers. */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
	int[] value();
}
