/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.tornevel.starshop;

public final class EmptyResources {

	
	
}
