/*
 * Holds the logged-in user's state in static fields shared across the app: the user agent with its
 * session key and user info, a separate token, and three risk fields. Login status comes only from
 * a non-empty session key. setUserAgent copies the risk values from the user info; clearing the
 * agent leaves the risk fields and the token untouched. The class also opens the login page and
 * sends root_closed_activity broadcasts with numeric ids.
 */
package cn.com.garbeNo.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.garbeNo.bean.LoginBean.UserAgent;
import cn.com.garbeNo.bean.LoginBean.UserInfo;
import cn.com.garbeNo.home.HomeBaseActivity;
import cn.com.garbeNo.login.LoginActivity_;

public class UserSession
{
	private static UserAgent userAgent;
	private static String token;
	private static String riskFlag;
	private static String riskExpired;
	private static String riskAbility;
	
	public static UserAgent getUserAgent()
	{
		return userAgent;
	}
	
	/**
	 * 判断用户是否登陆
	 */
	public static boolean isLoggedIn()
	{
		// A null agent and a null or empty sessionkey both count as logged out.
		return !TextUtils.isEmpty(getSessionKey());
	}
	
	/**
	 * 获取sessionkey
	 */
	public static String getSessionKey()
	{
		return (userAgent == null ? "" : userAgent.sessionkey);
	}
	
	/**
	 * 清空登录信息
	 */
	public static void clearUserAgent()
	{
		userAgent = null;
	}
	
	/**
	 * 退出登录
	 */
	public static void logout(Context context)
	{
		// Unless called from a HomeBaseActivity, a close broadcast with id 1 is sent before the
		// agent is cleared.
		if(!(context instanceof HomeBaseActivity)) 
		{
			broadcastRootClosed0(context);
		}
		
		UserSession.setUserAgent(null);
		
	}
	
	/**
	 * 启动登录页面，是否关闭自身页面
	 */
	public static void startLoginActivity(Context context, boolean finish)
	{
		// Builds the intent with the LoginActivity_ builder and adds the finish flag as an extra;
		// only the variant below also adds isOverTime.
		Intent intent = LoginActivity_.intentBuilder(context).getIntent();
		intent.putExtra("finish", finish);
		context.startActivity(intent);
	}
	
	/**
	 * 登录失效后启动登录页面，是否关闭自身页面
	 */
	public static void startLoginActivityOverTime(Context context,
	        boolean finish, boolean isOverTime)
	{
		Intent intent = LoginActivity_.intentBuilder(context).getIntent();
		intent.putExtra("finish", finish);
		intent.putExtra("isOverTime", isOverTime);
		context.startActivity(intent);
	}
	
	public static void setUserAgent(UserAgent userAgent)
	{
		UserSession.userAgent = userAgent;
		// Risk values are copied only when the agent and its user info are non-null, so setting
		// null keeps the previous risk values. The risk setters can change them afterwards.
		if (userAgent != null && userAgent.userInfo != null)
		{
			riskAbility = userAgent.userInfo.riskability;
			riskExpired = userAgent.userInfo.riskexpired;
			riskFlag = userAgent.userInfo.riskFlag;
		}
	}
	
	/**
	 * 获得用户信息
	 */
	public static UserInfo getUserInfo()
	{
		return userAgent == null ? null : userAgent.userInfo;
	}
	
	/**
	 * 获得基金账号
	 */
	public static String getFundAccount()
	{
		// Returns an empty string, not null, when there is no user info, so the request builders
		// drop the fundacco pair.
		return (getUserInfo() == null ? "" : userAgent.userInfo.fundacco);
	}
	
	/**
	 * 获得证件类型
	 */
	public static String getIdType()
	{
		return (userAgent == null || null == userAgent.userInfo ? null : userAgent.userInfo.idType);
	}
	
	/**
	 * 获得证件号码
	 */
	public static String getIdNumber()
	{
		return (userAgent == null || null == userAgent.userInfo ? null : userAgent.userInfo.idno);
	}
	
	/**
	 * 获得证件号码
	 */
	public static String getIdNo()
	{
		return (userAgent == null || null == userAgent.userInfo ? null : userAgent.userInfo.idno);
	}
	
	/**
	 * 获得风险承受能力
	 */
	public static String getRiskAbility()
	{
		// Defaults to "0" when unset or empty, while getRiskExpired and getRiskFlag default to "".
		return TextUtils.isEmpty(riskAbility) ? "0" : riskAbility;
	}
	
	/**
	 * 获得风险到期时间
	 */
	public static String getRiskExpired()
	{
		return TextUtils.isEmpty(riskExpired) ? "" : riskExpired;
	}
	
	/**
	 * 获得风险测试完成标识
	 */
	public static String getRiskFlag()
	{
		return TextUtils.isEmpty(riskFlag) ? "" : riskFlag;
	}
	
	/**
	 * 获取token
	 * 
	 * @return token
	 */
	public static String getToken()
	{
		return token;
	}
	
	/**
	 * 获取电话
	 */
	public static String getTelephone()
	{
		// Unlike getMobilePhone, this needs a non-null agent and user info. It only maps a null or
		// empty phone to "".
		return TextUtils.isEmpty(userAgent.userInfo.telephone) ? ""
		        : userAgent.userInfo.telephone;
	}
	
	/**
	 * 获取户主姓名
	 */
	public static String getCustomerAppellation()
	{
		
		return (userAgent != null && userAgent.userInfo != null && !TextUtils.isEmpty(userAgent.userInfo.customerAppellation)) ? userAgent.userInfo.customerAppellation
		        : "";
	}
	
	/**
	 * 获取性别
	 */
	public static String getSex()
	{
		// Needs a non-null agent and user info, as getTelephone does.
		return TextUtils.isEmpty(userAgent.userInfo.sex) ? ""
		        : userAgent.userInfo.sex;
	}
	
	/**
	 * 获取带性别的姓名
	 */
	public static String getTitledName()
	{
		if (userAgent != null && userAgent.userInfo != null && !TextUtils.isEmpty(userAgent.userInfo.customerAppellation))
		{
			if (TextUtils.isEmpty(userAgent.userInfo.sex))
			{
				return userAgent.userInfo.customerAppellation;
			}
			else
			{
				StringBuilder sb = new StringBuilder();
				// Takes the first character of the name, plus 先生 when sex is 男 and 女士 for any
				// other non-empty value; e.g. a name starting with 李 with sex 男 gives 李先生. An
				// empty name or no user gives "".
				sb.append(userAgent.userInfo.customerAppellation.substring(0, 1))
				        .append("男".equals(userAgent.userInfo.sex) ? "先生"
				                : "女士");
				return sb.toString();
			}
		}
		else
			return "";
		
	}
	
	/**
	 * 获取手机号码
	 */
	public static String getMobilePhone()
	{
		
		// A non-null user info with a null telephone returns null, not "".
		return userAgent != null && userAgent.userInfo != null ? userAgent.userInfo.telephone
		        : "";
	}
	
	/**
	 * 设置token
	 */
	public static void setToken(String token)
	{
		UserSession.token = token;
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed0(Context context)
	{
		// All these broadcasts use the action root_closed_activity and differ only in the
		// root_closed_activity_id extra; this one sends 1.
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id", 1);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed1(Context context)
	{
		Intent intent = new Intent("root_closed_activity");
		// Sends id 0.
		intent.putExtra("root_closed_activity_id", 0);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed3(Context context)
	{
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id", 3);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed6(Context context)
	{
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id", 6);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed5(Context context)
	{
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id", 5);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed4(Context context)
	{
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id", 4);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送关闭页面的广播
	 */
	public static void broadcastRootClosed7(Context context)
	{
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id", 7);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 设置风险测试完成标识
	 */
	public static void setRiskFlag(String riskFlag)
	{
		// Overrides the value copied by setUserAgent until the next agent with non-null user info
		// is set.
		UserSession.riskFlag = riskFlag;
	}
	
	/**
	 * 设置风险到期时间
	 */
	public static void setRiskExpired(String riskExpired)
	{
		UserSession.riskExpired = riskExpired;
	}
	
	/**
	 * 设置投资者风险承受能力
	 */
	public static void setRiskAbility(String riskAbility)
	{
		UserSession.riskAbility = riskAbility;
	}
	
}
