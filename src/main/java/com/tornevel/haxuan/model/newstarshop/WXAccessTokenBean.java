/*
 * Holds the fields of a WeChat token reply, with error code and message, plus a prepayid.
 */
package com.tornevel.haxuan.model.newstarshop;

public class WXAccessTokenBean 
{

	public String access_token;
	public String expires_in;
	public String errcode;
	public String errmsg;
	public String prepayid;
	
	@Override
	public String toString()
	{
		// Joins four fields as name=value pairs separated by "|"; prepayid is left out of the
		// text.
		return "access_token=" + access_token + 	"|expires_in=" + expires_in + "|errcode=" + errcode+ "|errmsg=" + errmsg;
	}
}
