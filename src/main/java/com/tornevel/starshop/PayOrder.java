/*
 * Collects the fields of one payment order through setters and turns them, with the partner and
 * seller IDs from AlipayConfig, into the quoted key=value string that PaymentThread hands to
 * PayTask. Fields start at null or zero, so every required setter must run before buildPayInfo,
 * which returns null when anything is missing or out of range.
 */
package com.tornevel.starshop;

import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;

public class PayOrder {

	/** out_trade_no*/
	private String outTradeNo;
	/** subject */
	private String subject;
	/** body */
	private String body;
	/** total_fee 订单价格（元）*/
	private double totalFee;
	/** quantity 数量*/
	private int quantity;
	/** notify_url */
	private String notifyUrl;
	/** price 商品价格（元）**/
	private double price;
	
	public int payType;
	
	public String buildPayInfo(){
		// Returns null when any text field or config value is null, partner or seller is empty,
		// price or totalFee is under 0.01 (0.005 fails, 0.01 passes), or quantity is negative; a
		// quantity of 0 is accepted.
		if(subject == null || body == null || outTradeNo == null || 
				AlipayConfig.getPartnerId() == null || AlipayConfig.getSellerEmail() == null || 
				notifyUrl == null || price<0.01 || totalFee < 0.01 ||
				AlipayConfig.getPartnerId().equals("") || AlipayConfig.getSellerEmail().equals("") || quantity < 0 ){
			return null;
		}

		String orderInfo = null;
		StringBuffer buildPayInof = new StringBuffer();
		buildPayInof.append("partner=\"");
		buildPayInof.append(AlipayConfig.getPartnerId());
		buildPayInof.append("\"&out_trade_no=\"");
		buildPayInof.append(outTradeNo);
		buildPayInof.append("\"&subject=\"");
		buildPayInof.append(subject);
		buildPayInof.append("\"&body=\"");
		// body is non-null here but may be empty; an empty body is replaced by subject, so subject
		// "Ring" with body "" yields body="Ring".
		if(!TextUtils.isEmpty(body)){
			buildPayInof.append(body);
		}else{
			buildPayInof.append(subject);
		}
		buildPayInof.append("\"&total_fee=\"");
		// Doubles are appended with Java's default formatting, so 10 becomes "10.0" and 1.5 stays
		// "1.5".
		buildPayInof.append(totalFee);
		buildPayInof.append("\"&price=\"");
		buildPayInof.append(price);
		buildPayInof.append("\"&quantity=\"");
		buildPayInof.append(quantity);
		buildPayInof.append("\"&notify_url=\"");
		// Only notify_url and return_url are percent-encoded; the other values go in as given
		// between double quotes.
		buildPayInof.append(URLEncoder.encode(notifyUrl));
		buildPayInof.append("\"&service=\"mobile.securitypay.pay");
	    buildPayInof.append("\"&_input_charset=\"UTF-8");
		buildPayInof.append("\"&return_url=\"");
		buildPayInof.append(URLEncoder.encode("http://m.alipay.com"));
		buildPayInof.append("\"&payment_type=\"");
		buildPayInof.append("1");
		// 支付宝账号
		buildPayInof.append("\"&seller_id=\"");
		buildPayInof.append(AlipayConfig.getSellerEmail());
		buildPayInof.append("\"&it_b_pay=\"");
		//The given period of time, from the time the generation of orders beginning calculation.
		buildPayInof.append("30m");
	    buildPayInof.append("\"");
		orderInfo = buildPayInof.toString();
		Log.e("topay", "************"+orderInfo);
		return orderInfo;
	}

	public void setTotalFee(double totalFee) {
		this.totalFee= totalFee;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

}
