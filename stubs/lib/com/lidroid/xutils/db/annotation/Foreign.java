/* Stand-in for xUtils 2.x (not served by any registry): marks the field linking to another entity; DbUtils does not store it. Written for this app from its callers. */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Foreign {
	String column();

	String foreign();
}
