package com.zenvarix.sjsy.constant;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.sjsy.manager.NetManager;
import com.zenvarix.sjsy.net.api.ApiService;

public class Constant {

	public static final String BASE = "https://app.loanapp.example/";
	public static final String BASE_API = BASE + "mobileRestful/";

	public static final String UPDATE = BASE_API + "getAndroidVersion";//版本api
	public static final String limuSDKCallBack = BASE_API + "limuSDKCallBack";//立木SDK回调地址
	public static String BaiQiShi_TokenKey;

	//借款类型
	public static final String SERVICE_CREDIT = "SERVICE_CREDIT";//服务费借款
	public static final String LOAN_CREDIT = "LOAN_CREDIT";//商品分期借款
	public static final String ZULIN  = "LOAN_ZULIN";//租赁下单

	public static final String TYPE_LIMU = "0";//立木还款类型
	public static final String TYPE_ALIPAY = "alipayQRCode";//支付宝转账类型
	public static final String TYPE_WX = "wechatQRCode";//微信转账类型

	protected static ApiService mApiService;
	protected static NetManager mNetManager;

	private static JSONObject constantJson = null;

	public static void setConstantJson(JSONObject constantJsonObject){
		constantJson = constantJsonObject;
	}

	/**
	 * Returns "" while no object is set; after that, a key absent from the object gives fastjson's
	 * null.
	 */
	public static String getConstantByKey(String key){
		String temp = "";
		if(constantJson != null){
			temp = constantJson.getString(key);
		}
		return temp;
	}
}
