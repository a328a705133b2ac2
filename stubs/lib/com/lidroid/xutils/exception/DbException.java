/* Stand-in for xUtils 2.x (not served by any registry): error thrown by DbUtils when a database operation fails. Written for this app from its callers. */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

	public DbException(Throwable cause) {
		super(cause);
	}
}
