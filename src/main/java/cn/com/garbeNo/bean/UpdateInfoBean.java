/*
 * Holds upgrade details in private String fields that are reached only through plain getters and
 * setters. There are no checks, defaults or toString. The upgrade flags are strings rather than
 * booleans, so callers must compare their text.
 */
package cn.com.garbeNo.bean;

public class UpdateInfoBean {

	/**
	 * Stays null until setForce_upgrade is called, since no constructor sets any field.
	 */
	private String force_upgrade;
	private String upgrade;
	private String upgrade_url;
	private String uid;
	private String message;
	private String version;

	public String getForce_upgrade() {
		return force_upgrade;
	}

	public String getMessage() {
		return message;
	}

	public String getUid() {
		return uid;
	}

	public String getUpgrade() {
		return upgrade;
	}

	public String getUpgrade_url() {
		return upgrade_url;
	}

	public String getVersion() {
		return version;
	}

	public void setForce_upgrade(String force_upgrade) {
		this.force_upgrade = force_upgrade;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}

	public void setUpgrade_url(String upgrade_url) {
		this.upgrade_url = upgrade_url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
