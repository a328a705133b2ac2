/* Stand-in for the Umeng social SDK (not served by any registry): passed to share listeners; carries nothing. Written for this app from its callers. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
