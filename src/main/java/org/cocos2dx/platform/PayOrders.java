/*
 * Holds one payment order read from a JSON string. The constructor keeps the raw text and copies
 * each known key it finds into a field, and the getters and setters then expose those fields one
 * at a time. A field with no matching key keeps its default: 0 for numbers and an empty string for
 * text. The user name, callback info, product id, attach and project id are never read from JSON
 * and can only be filled through their setters.
 */
package org.cocos2dx.platform;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrders {

	private int dzUserId;
	private int dzPropsType;
	private int dzPropsId;
	private int dzPayAmount;
	private int dzPayType;
	/**
	 * Filled from the "thirdFeeId" key, while dzStrFeedId comes from a separate "strFeedId" key.
	 */
	private int dzFeedId;
	private int dzProjectId;
	private String dzStrFeedId="";
	private String dzUserName="";
	private String dzExtData="";
	private String dzVersion="";
	private String dzCallbackInfo="";// 支付回调信息
	private String dzProductId="";// 商品id.
	private String dzAttach="";
	private String mJsonData = "";
	
	public PayOrders(String JsonData) {
		// A null or empty string leaves every field at its default, including the raw JSON text.
		if (!TextUtils.isEmpty(JsonData)) {
			try {
				JSONObject params = new JSONObject(JsonData);
				// The raw text is stored only after it parses, so invalid JSON leaves mJsonData
				// empty.
				setJsonData(JsonData);
				if (params.has("userId")) {
					// getInt also accepts numeric strings such as "12". A value that can't become
					// an int throws JSONException, which stops parsing at that key: keys read
					// before it stay set, and keys after it keep their defaults.
					setDzUserId(params.getInt("userId"));
				}
				if (params.has("proType")) {
					setDzPropsType(params.getInt("proType"));
				}
				if (params.has("proId")) {
					setDzPropsId(params.getInt("proId"));
				}
				if (params.has("amount")) {
					setDzPayAmount(params.getInt("amount"));
				}
				if (params.has("payType")) {
					setDzPayType(params.getInt("payType"));
				}
				if (params.has("thirdFeeId")) {
					setDzFeedId(params.getInt("thirdFeeId"));
				}
				if (params.has("strFeedId")) {
					setDzStrFeedId(params.getString("strFeedId"));
				}
				if (params.has("version")) {
					setDzVersion(params.getString("version"));
				}
				if (params.has("extData")) {
					setDzExtData(params.getString("extData"));
				}
			} catch (JSONException e) {
				// The error is only printed, so the caller still gets an object, possibly only
				// partly filled.
				e.printStackTrace();
			}
		}
	}

	public String getDzAttach() {
		return dzAttach;
	}

	public String getDzCallbackInfo() {
		return dzCallbackInfo;
	}

	public String getDzExtData() {
		return dzExtData;
	}

	public int getDzFeedId() {
		return dzFeedId;
	}

	public int getDzPayAmount() {
		return dzPayAmount;
	}

	public int getDzPayType() {
		return dzPayType;
	}

	public String getDzProductId() {
		return dzProductId;
	}

	public int getDzProjectId() {
		return dzProjectId;
	}

	public int getDzPropsId() {
		return dzPropsId;
	}

	public int getDzPropsType() {
		return dzPropsType;
	}

	public String getDzStrFeedId() {
		return dzStrFeedId;
	}

	public int getDzUserId() {
		return dzUserId;
	}

	public String getDzUserName() {
		return dzUserName;
	}

	public String getDzVersion() {
		return dzVersion;
	}

	public String getJsonData() {
		return mJsonData;
	}

	public void setDzAttach(String dzAttach) {
		this.dzAttach = dzAttach;
	}

	public void setDzCallbackInfo(String dzCallbackInfo) {
		this.dzCallbackInfo = dzCallbackInfo;
	}

	public void setDzExtData(String dzExtData) {
		this.dzExtData = dzExtData;
	}

	public void setDzFeedId(int dzFeedId) {
		this.dzFeedId = dzFeedId;
	}

	public void setDzPayAmount(int dzPayAmount) {
		this.dzPayAmount = dzPayAmount;
	}

	public void setDzPayType(int dzPayType) {
		this.dzPayType = dzPayType;
	}

	public void setDzProductId(String dzProductId) {
		this.dzProductId = dzProductId;
	}

	public void setDzProjectId(int dzProjectId) {
		this.dzProjectId = dzProjectId;
	}

	public void setDzPropsId(int dzPropsId) {
		this.dzPropsId = dzPropsId;
	}

	public void setDzPropsType(int dzPropsType) {
		this.dzPropsType = dzPropsType;
	}

	public void setDzStrFeedId(String dzStrFeedId) {
		this.dzStrFeedId = dzStrFeedId;
	}

	public void setDzUserId(int dzUserId) {
		this.dzUserId = dzUserId;
	}

	public void setDzUserName(String dzUserName) {
		this.dzUserName = dzUserName;
	}

	public void setDzVersion(String dzVersion) {
		this.dzVersion = dzVersion;
	}

	public void setJsonData(String mJsonData) {
		this.mJsonData = mJsonData;
	}

}
