/* Stand-in for the Umeng social SDK (not served by any registry). Written for this app from its callers. */
package com.umeng.socialize.bean;

public enum RequestType {
	SOCIAL
}
