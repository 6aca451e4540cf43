/*
 * Integer codes shared by ad requests and reports: coordinate systems, network, carrier, device
 * type, adspace type and position, asset kinds, device id and hash types, open type, interaction
 * type and event type. Values repeat across groups, so a code only has meaning next to the field
 * it fills. Two mutable static strings also hold the current longitude and latitude for the whole
 * process.
 */
package com.alnedex.se.adapi;

/**
 * 广告所需常量
 *
 */
public class AdsConst {
	public static final int GPS_TYPE_WGS84 = 1;   //WGS84 国际标准[GPS]       
	public static final int GPS_TYPE_GCJ02 = 2;   //GCJ02 中国标准[谷歌、高德、腾讯]  
	public static final int GPS_TYPE_BD09 = 3;    //BD09 百度标准
	
	/**
	 * Not final: any class may assign these, and readers see whatever was written last, or null
	 * before any write.
	 */
	public static String lon;			//经度
	public static String lat;			//纬度
	
	/**
	 * 0 is the unknown value here and in the carrier, device-type, device-id and hash groups, so
	 * an int field left at its default reads as unknown.
	 */
	public static final int NETWORK_TYPE_NET_UNKNOWN = 0;//未知
	public static final int NETWORK_TYPE_NET_WIFI = 1;//无线
	public static final int NETWORK_TYPE_NET_2G = 2;//2G网络
	public static final int NETWORK_TYPE_NET_3G = 3;//3G网络
	public static final int NETWORK_TYPE_NET_4G = 4;//4G网络
	
	public static final int CARRIER_ID_UNKNOWN = 0;//未知
	/**
	 * Carrier codes are fixed values, not a sequence (70122 is skipped), so they must be compared
	 * directly, never derived by arithmetic.
	 */
	public static final int CARRIER_ID_CHINA_MOBILE = 70120;//移动运营商
	public static final int CARRIER_ID_CHINA_TELECOM = 70121;//电信运营商
	public static final int CARRIER_ID_UNICOM = 70123;//联通运营商

	public static final int DEVICE_TYPE_UNKNOWN = 0;
	public static final int DEVICE_TYPE_TABLET = 1; // 平板
	public static final int DEVICE_TYPE_PHONE = 2; // 手机
	
	/**
	 * Adspace types start at 1; 0 has no named adspace type, unlike position, where 0 means none.
	 */
	public static final int ADSPACE_TYPE_BANNER = 1;
	public static final int ADSPACE_TYPE_OPENING = 2;
	public static final int ADSPACE_TYPE_INTERSTITIAL = 3;
	public static final int ADSPACE_TYPE_NATIVE = 4;
    public static final int ADSPACE_TYPE_TEXT = 5;

	public static final int ADSPACE_POSITION_NONE = 0;
	public static final int ADSPACE_POSITION_FIRST_POS = 1;
	public static final int ADSPACE_POSITION_OTHERS = 2;
	
	public static final int ASSET_TITLE = 1;
	public static final int ASSET_TEXT = 2;
	public static final int ASSET_ICON_IMAGE = 3;
	public static final int ASSET_MAIN_IMAGE = 4;
	
	public static final int DEVICE_ID_TYPE_UNKNOWN = 0;
	public static final int DEVICE_ID_TYPE_IMEI = 1;
	public static final int DEVICE_ID_TYPE_IDFA = 2;
	public static final int DEVICE_ID_TYPE_AAID = 3; // google 广告ID
	public static final int DEVICE_ID_TYPE_MAC = 4;
	public static final int DEVICE_ID_TYPE_IDFV = 5;
	public static final int DEVICE_ID_TYPE_M2ID = 6;
	public static final int DEVICE_ID_TYPE_SERIALID = 7;// 设备序列号
	public static final int DEVICE_ID_TYPE_IMSI = 8;
	
	public static final int DEVICE_HASH_TYPE_NONE = 0;
	public static final int DEVICE_HASH_TYPE_MD5 = 1;
	public static final int DEVICE_HASH_TYPE_SH1 = 2;
	public static final int DEVICE_HASH_TYPE_OTHER = 3;
	
	/**
	 * OPEN_TYPE_ALL allows either target, while 1 and 2 each pick exactly one.
	 */
	public static final int OPEN_TYPE_ALL = 0;		//在app内部或第三方浏览器打开
	public static final int OPEN_TYPE_INNER = 1;	//在app内部打开
	public static final int OPEN_TYPE_OUTER = 2;	//第三方浏览器打开
	
	/**
	 * INTERACTION_TYPE_ANY (0) accepts every kind; 1 to 9 each name one kind.
	 */
	public static final int INTERACTION_TYPE_ANY = 0;
    public static final int INTERACTION_TYPE_NO_INTERACTION = 1;
    public static final int INTERACTION_TYPE_BROWSE = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 3;
    public static final int INTERACTION_TYPE_DIALING = 4;
    public static final int INTERACTION_TYPE_MESSAGE = 5;
    public static final int INTERACTION_TYPE_MAIL = 6;
    public static final int INTERACTION_TYPE_VIDEO = 7;
    public static final int INTERACTION_TYPE_AUDIO = 8;
    public static final int INTERACTION_TYPE_GIF = 9;	// gif图


    /**
     * As the eventType argument of AdApiMgr.uploadEventTrack(list, eventType), EVENT_TYPE_CLICK
     * (2) selects only tracks whose event_type is 2.
     */
    public static final int EVENT_TYPE_SHOW = 1;	// 展示上报
    public static final int EVENT_TYPE_CLICK = 2;	// 点击上报
    public static final int EVENT_TYPE_OPEN = 3;		// 打开应用
    public static final int EVENT_TYPE_DOWNLOAD = 4;	// 开始下载
    public static final int EVENT_TYPE_INSTALL = 5;	// 安装
    public static final int EVENT_TYPE_ACTIVE = 6;	// 激活
}
