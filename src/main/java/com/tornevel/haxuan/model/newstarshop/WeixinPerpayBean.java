/*
 * Serializable holder for a WeChat prepay reply. It holds return and result codes, a return
 * message, app and merchant ids, nonce, signature, prepay id and trade type, all as strings.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

public class WeixinPerpayBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	public String return_code;
	public String return_msg;
	public String appid;
	public String mch_id;
	public String nonce_str;
	public String sign;
	public String result_code;
	public String prepay_id;
	public String trade_type;
	
	
	@Override
	public String toString()
	{
		// Builds "WeixinPerpayBean = [" followed by every field as name=value, separated by ":"
		// and closed with "]". Null fields print as "null" through string concatenation.
		return "WeixinPerpayBean = [" +
				         "return_code="   + return_code + 
			             ":return_msg="   + return_msg + 
			             ":appid="        + appid  +
			             ":mch_id="       + mch_id +
			             ":nonce_str="    + nonce_str +
			             ":sign="         + sign +  
			             ":result_code="  + result_code + 
			             ":prepay_id="    + prepay_id + 
			             ":trade_type="   + trade_type +
			      "]" ;
	}
}
