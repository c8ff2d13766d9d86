/*
 * Carries one device record of fifteen string fields, matching the columns of both tables, between
 * callers and DBManager. DBManager reads and writes the public fields directly; the getters and
 * setters reach the same values through accessors.
 */
package cn.welvetro.infostatistics.db;

public class InfoObject {
	
	/**
	 * Used as the match key for deletes and the ip update, though nothing makes it unique.
	 */
	public String gwebDeviceID;
	public String osType;
	public String devtype;
	public String appKey;
	public String app_version;
	public String Channel;
	public String Systime;
	public String ip;
	public String sysversion;
	public String baseband;
	public String kernelver;
	public String IMEI;
	public String IMSI;
	public String Mtype;
	public String SdkVersion;
	
	/**
	 * Leaves every field null; DBManager's queries fill it field by field.
	 */
	public InfoObject(){
		
	};
	/**
	 * Parameters come in this order, with devtype third, which differs from the table column
	 * order, so pass them by this signature and not by column position.
	 */
	public InfoObject(String gwebDeviceID, String osType,String devtype, 
			String appKey,String app_version, String channel,String Systime,
			String ip,String sysversion, String baseband,String kernelver,
			String IMEI,String IMSI, String Mtype,String SdkVersion){
		this.gwebDeviceID=gwebDeviceID;
		this.osType=osType;
		this.devtype=devtype;
		this.appKey=appKey;
		this.app_version=app_version;
		// The parameter is named channel but goes into the capitalised field Channel, the name
		// that DBManager and the column use.
		this.Channel=channel;
		this.Systime=Systime;
		this.ip=ip;
		this.sysversion=sysversion;
		this.baseband=baseband;
		this.kernelver=kernelver;
		this.IMEI=IMEI;
		this.IMSI=IMSI;
		this.Mtype=Mtype;
		this.SdkVersion=SdkVersion;
		
	}
	public String getGwebDeviceID() {
		return gwebDeviceID;
	}
	public void setGwebDeviceID(String gwebDeviceID) {
		this.gwebDeviceID = gwebDeviceID;
	}
	public String getOsType() {
		return osType;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	public String getDevtype() {
		return devtype;
	}
	public void setDevtype(String devtype) {
		this.devtype = devtype;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getApp_version() {
		return app_version;
	}
	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}
	public String getChannel() {
		return Channel;
	}
	public void setChannel(String channel) {
		this.Channel = channel;
	}
	public String getSystime() {
		return Systime;
	}
	public void setSystime(String systime) {
		this.Systime = systime;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getSysversion() {
		return sysversion;
	}
	public void setSysversion(String sysversion) {
		this.sysversion = sysversion;
	}
	public String getBaseband() {
		return baseband;
	}
	public void setBaseband(String baseband) {
		this.baseband = baseband;
	}
	public String getKernelver() {
		return kernelver;
	}
	public void setKernelver(String kernelver) {
		this.kernelver = kernelver;
	}
	public String getIMEI() {
		return IMEI;
	}
	/**
	 * These setters assign without this., relying on the parameter's different first-letter case
	 * to reach the field.
	 */
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}
	public String getIMSI() {
		return IMSI;
	}
	public void setIMSI(String iMSI) {
		IMSI = iMSI;
	}
	public String getMtype() {
		return Mtype;
	}
	public void setMtype(String mtype) {
		Mtype = mtype;
	}
	public String getSdkVersion() {
		return SdkVersion;
	}
	public void setSdkVersion(String sdkVersion) {
		SdkVersion = sdkVersion;
	}
	
}
