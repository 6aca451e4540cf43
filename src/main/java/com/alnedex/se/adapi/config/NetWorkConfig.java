/*
 * Builds a singleton Network for ad requests with the local IPv4 address, a connection-type code,
 * the SIM operator, GSM cell identity and scanned Wi-Fi access points, all gathered in init.
 * getNetworkData refreshes the IP and connection type on each call, while cell and Wi-Fi data stay
 * as captured at construction. The Context from the first newInstance is kept for those refreshes
 * until release drops it along with the instance. Flags from CheckPermissions make the phone-state
 * and location lookups return defaults without querying the system.
 */
package com.alnedex.se.adapi.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.alnedex.se.adapi.AdsConst;
import com.alnedex.se.adapi.model.adreq.Network;
import com.alnedex.se.adapi.model.adreq.SCell;
import com.alnedex.se.adapi.model.adreq.WiFiAp;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

import utils.CheckPermissions;

/**
 * 描    述：获取网络相关
 ******************************************************************/
public class NetWorkConfig {
	
	private static NetWorkConfig networkConfig = null;
	private Network networkData = null;
	
	/**
	 * Kept so getNetworkData can re-query the connection type later; release sets it back to null.
	 */
	private Context context = null;
	
	/**
	 * 构造方法
	 */
	private NetWorkConfig(Context context) {
		//初始化数据
		init(context);
	}

	/**
	 * 初始化网络参数
	 */
	private void init(Context context) {
		this.context = context;
		//获取相关的手机网络数据
		networkData = new Network();
		// getLocalIpAddress returns "" rather than null when nothing is found, so in that case the
		// IP is set to "".
		if(getLocalIpAddress()!=null){
			networkData.setIp(getLocalIpAddress());
		}//设置网络Ip
		
		networkData.setNetwork_type(getNetworkType(context));//设置网络类型
		networkData.setCarrier_id(getNetworkOperator(context));//设置运营商信息
		
		// The empty SCell stays in place if getCellInfo throws, so the Network still receives a
		// cell object.
		SCell sCellData = new SCell();
		try{
			sCellData = getCellInfo(context);
		}catch(Exception e){
			LogTools.showLogA("e:" + e.getMessage());
		}
		LogTools.showLogR("SCell Data = " + JsonUtil.toJson(sCellData.toJsonObject()));
		networkData.setCellular_id(sCellData);//设置手机基站信息
		
		// Each getWifiList call requests a new scan; the list is stored only when non-empty,
		// leaving wifi_aps unset otherwise.
		if (!getWifiList(context).isEmpty()) {
			networkData.setWifi_aps(getWifiList(context));//设置获取到的wifi列表信息
		}
		
		LogTools.showLogR("networkData = " + JsonUtil.toJson(networkData.toJsonObject()));
	}

	/**
	 * 获取单例网络参数配置对象
	 */
	public synchronized static NetWorkConfig newInstance(Context context) {
		if(networkConfig == null) {
			networkConfig = new NetWorkConfig(context);
		}
		
		return networkConfig;
	}

	
	/**
	  * 获取本地IP函数
	  */
	 public String getLocalIpAddress() {
		 String ipaddress="";
		 try {
			 // Returns the first non-loopback IPv4 address in interface enumeration order,
			 // skipping IPv6, or "" when none exists or enumeration throws.
			 for (Enumeration<NetworkInterface> en=NetworkInterface.getNetworkInterfaces();en.hasMoreElements();){
				 NetworkInterface intf=en.nextElement();
				 for (Enumeration<InetAddress> enumlpAddr=intf.getInetAddresses();enumlpAddr.hasMoreElements();){
					 InetAddress inetAddress=enumlpAddr.nextElement();
					 if (!inetAddress.isLoopbackAddress()) {
						if (InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())){ 
							 ipaddress=inetAddress.getHostAddress().toString();
							 LogTools.showLogR("获取到Ip地址了："+ipaddress);
							return ipaddress;
						}
					 }
				 }
			 }
		 } catch (SocketException e) {
			 LogTools.showLogR("ip is error");
		 }
		 return ipaddress;
	 }
	 
	 /**
	  * 获取网络类型
	  */
	 public static int getNetworkType(Context context){
		 String typeString = "";
		 int typeInt = AdsConst.NETWORK_TYPE_NET_UNKNOWN;//未知，用0代表
		 
		 // With a null context or the phone-state flag set, no lookup happens and the unknown code
		 // is returned.
		 if (context == null || CheckPermissions.PERMISSION_PHONE_STATE) {
			return typeInt;
		}
		 
		final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// No active or connected network, or a connection that is neither Wi-Fi nor mobile, leaves
		// the unknown code.
		if(activeNetInfo !=null && activeNetInfo.isConnected()){
			if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
				typeString = "WIFI";
				typeInt = AdsConst.NETWORK_TYPE_NET_WIFI;
			}else if(activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE){
				typeString = activeNetInfo.getSubtypeName();
				LogTools.showLogR("Network getSubtypeName : " + typeString);
				int type =activeNetInfo.getSubtype();
				switch(type){
				//2G
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					typeString = "2G";
					typeInt = AdsConst.NETWORK_TYPE_NET_2G;
					break;
				//3G
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					typeString = "3G";
					typeInt = AdsConst.NETWORK_TYPE_NET_3G;
					break;
				//4G
				case TelephonyManager.NETWORK_TYPE_LTE:
					typeString = "4G";
					typeInt = AdsConst.NETWORK_TYPE_NET_4G;
					break;
				// Unlisted subtypes fall back on the subtype name: TD-SCDMA, WCDMA or CDMA2000 in
				// any letter case count as 3G, and anything else stays unknown.
				default:
					if(typeString.equalsIgnoreCase("TD-SCDMA") || typeString.equalsIgnoreCase("WCDMA") || typeString.equalsIgnoreCase("CDMA2000")){
						typeString = "3G";
						typeInt = AdsConst.NETWORK_TYPE_NET_3G;
					}
				}
				LogTools.showLogR("Network getSubtype : " + Integer.valueOf(type).toString());
			}
		}
		LogTools.showLogR("Network Type : " + typeString + ", networkTypeNumber : " + typeInt);
		return typeInt;
	 }
	 
	 /**
	  * 获取网络运营商
	  */
	 public static String getNetworkOperator(Context context){
		// Returned as is when the phone-state flag is set or the SIM operator string is empty.
		String strNetworkOperator = "unkown";
		String simOperator = "";
		if (CheckPermissions.PERMISSION_PHONE_STATE) {
			return strNetworkOperator;
		}
		
		TelephonyManager myTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		simOperator = myTelManager.getSimOperator();
		if(StringTools.isNotEmpty(simOperator)){
			strNetworkOperator = simOperator;
		}
		
		return strNetworkOperator;
	}
	 
	 /**
	  * 获取Wifi信息
	  */
	 private List<WiFiAp> getWifiList(final Context context){
		 List<WiFiAp> wifiList = new ArrayList<WiFiAp>();
		 if (CheckPermissions.PERMISSION_PHONE_STATE) {
			return wifiList;
		}
		 WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		 // getScanResults returns the latest completed scan, so the list may come from before the
		 // scan requested just above.
		 if(wm.isWifiEnabled()){
			 wm.startScan();
			 List<ScanResult> results = wm.getScanResults();
			 WifiInfo wifiInfo = wm.getConnectionInfo();
			 if (results != null) {
					for(int i=0;i<results.size();i++){
						ScanResult result = results.get(i);
						WiFiAp wifi = new WiFiAp();
						wifi.setMac(result.BSSID);
						if (wifiInfo != null) {
							// Only the entry whose BSSID matches the current connection is marked
							// connected; each entry records just its BSSID and that flag.
							if (result.BSSID.equals(wifiInfo.getBSSID())) {
								wifi.setIs_connected(true);
							}else {
								wifi.setIs_connected(false);
							}
						}else {
							wifi.setIs_connected(false);
						}
						
						wifiList.add(wifi);
					}
			}
		}
		 LogTools.showLogR("wifiAps = " + JsonUtil.toJson(WiFiAp.toJsonArray(wifiList)));
		 return wifiList;
	 }
	 
	 
	 /**
	  * 获取小区信息
	  */
	 private SCell getCellInfo(final Context context) throws Exception{
		 SCell cellData = new SCell();
		 // With the location flag set, an empty SCell is returned without touching telephony.
		 if (CheckPermissions.PERMISSION_GPS) {
			 return cellData;
		 }
		
		 TelephonyManager myTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		 // A null location throws, and init catches any exception raised here and keeps its empty
		 // SCell.
		 GsmCellLocation gsmCellLocation = (GsmCellLocation) myTelManager.getCellLocation();
		 if(gsmCellLocation == null){
			 throw new Exception("获取基站信息失败");
		}

		 String operator = myTelManager.getNetworkOperator();
		 // The first three digits are the MCC and the rest the MNC; for example "46001" gives 460
		 // and 1, since parseInt drops the leading zero.
		 int mcc = Integer.parseInt(operator.substring(0,3));
		 int mnc = Integer.parseInt(operator.substring(3));

		 int cid = gsmCellLocation.getCid();
		 int lac = gsmCellLocation.getLac();
		 
		 cellData.setMCC(mcc);
		 cellData.setMNC(mnc);
		 cellData.setLAC(lac);
		 cellData.setCID(cid);
		 
		 return cellData;
	 }
	 
	/**
	 * 获取网络参数
	 * @return 返回网络参数
	 */
	 
	public Network getNetworkData() {
		// The IP is replaced only by a non-empty address, so a briefly missing address keeps the
		// last known one; the network type is refreshed every time.
		String latestIpAddress = getLocalIpAddress();
		if(networkData != null && StringTools.isNotEmpty(latestIpAddress)){
			networkData.setIp(latestIpAddress);
		}
		if(networkData != null){
			networkData.setNetwork_type(getNetworkType(context));//设置网络类型
		}
		return networkData;
	}

	/**
	 * 设置网络参数
	 */
	public void setNetworkData(Network networkData) {
		this.networkData = networkData;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// The list is cleared in place, so any caller still holding it sees it empty after
		// release.
		if(networkData != null && networkData.getWifi_aps() != null) {
			networkData.getWifi_aps().clear();
		}
		
		networkData = null;
		networkConfig = null;
		context = null;
	}
}
