/*
 * Holds payment account settings, namely an account id, a partner id and a public and private key,
 * as private strings reached only through getters and setters.
 */
package com.tornevel.haxuan.model;

public class TaobaoInfoBean {
	private String companyAlliPayId;
	private String companyPrivateKey;
	private String partInId;
	private String companyPublicKey;
	public String getCompanyAlliPayId() {
		return companyAlliPayId;
	}
	public String getCompanyPrivateKey() {
		return companyPrivateKey;
	}
	public String getCompanyPublicKey() {
		return companyPublicKey;
	}
	public String getPartInId() {
		return partInId;
	}
	/**
	 * Setters store values as given, null included, and do no checks; each getter returns null
	 * until its setter has run.
	 */
	public void setCompanyAlliPayId(String companyAlliPayId) {
		this.companyAlliPayId = companyAlliPayId;
	}
	public void setCompanyPrivateKey(String companyPrivateKey) {
		this.companyPrivateKey = companyPrivateKey;
	}
	public void setCompanyPublicKey(String companyPublicKey) {
		this.companyPublicKey = companyPublicKey;
	}
	public void setPartInId(String partInId) {
		this.partInId = partInId;
	}
	
}
