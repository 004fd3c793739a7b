/*
 * Static helpers for screens and requests: unit conversions, server-response checks that show
 * AlertMessageDialog on failure, money formatting, request URL and parameter building, hashing,
 * and small view, network and version lookups. The request builders and updateLoginView read the
 * shared login state in UserSession. The response checks hand LogoutClickListener or
 * ReLoginClickListener to the dialog for code 100002.
 */
package cn.com.garbeNo.util;

import com.google.gson.Gson;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garbeNo.BaseApplication;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.StatusBean;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils
{
	/**
	 * pt转px
	 */
	public static float ptToPx(float pt)
	{
		// Treats a point as 1/72 inch and a pixel as 1/96 inch; e.g. 12pt gives 16px.
		return pt / 72 * 96;
	}
	
	/**
	 * dp转px
	 */
	public static int dpToPx(Context context, float dp)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest value instead of truncating; e.g.
		// 3dp at density 1.5 is 4.5 + 0.5 = 5px.
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * px转dp
	 */
	public static int pxToDp(Context context, float px)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		float pxfloat = ptToPx(px) / scale;
		return (int) (pxfloat + 0.5f);
	}
	
	/**
	 * 检测返回报文是否成功
	 */
	public static boolean checkResponseSuccess(Context context, String json)
	{
		// Returns true only when resp_code is "0". Each failure path calls
		// AlertMessageDialog.showServerError or opens an AlertMessageDialog before returning
		// false.
		if (TextUtils.isEmpty(json))
		{
			Logger.logDebug("Utils", "json数据为空");
			AlertMessageDialog.showServerError(context);
			return false;
		}
		
		StatusBean statusBean = null;
		try
		{
			statusBean = new Gson().fromJson(json, StatusBean.class);
		}
		catch (Exception e)
		{
			AlertMessageDialog.showServerError(context);
			Logger.logDebug("Utils", "Gson解析数据时发生异常");
			e.printStackTrace();
			return false;
		}
		
		if (statusBean == null || statusBean.status == null)
		{
			AlertMessageDialog.showServerError(context);
			return false;
		}
		
		// Code 100002 must be tested before the generic non-zero branch. Its dialog button runs
		// LogoutClickListener, which clears the session and opens the login page.
		if ("100002".equals(statusBean.status.resp_code))
		{
			new AlertMessageDialog(context, "温馨提示",
			        statusBean.status.resp_msg, "确定", new LogoutClickListener(
			                context));
			
			return false;
		}
		
		if (!"0".equals(statusBean.status.resp_code))
		{
			new AlertMessageDialog(context, "温馨提示",
			        statusBean.status.resp_msg, "确定");
			Logger.logDebug("Utils", "获取数据失败，响应码："
			        + statusBean.status.resp_code + "，响应信息："
			        + statusBean.status.resp_msg);
			return false;
		}
		
		return true;
	}
	
	/**
	 * 检测返回报文状态：0成功，1失败，2需重新登录，3响应码为-400
	 */
	public static int checkResponse(Context context, String json, boolean silent)
	{
		// Makes the same checks as checkResponseSuccess but returns a graded result. silent
		// suppresses only the re-login dialog; the other failure dialogs still show.
		if (TextUtils.isEmpty(json))
		{
			Logger.logDebug("Utils", "json数据为空");
			AlertMessageDialog.showServerError(context);
			return 1;
		}
		
		StatusBean statusBean = null;
		try
		{
			statusBean = new Gson().fromJson(json, StatusBean.class);
		}
		catch (Exception e)
		{
			AlertMessageDialog.showServerError(context);
			Logger.logDebug("Utils", "Gson解析数据时发生异常");
			e.printStackTrace();
			return 1;
		}
		
		if (statusBean == null || statusBean.status == null)
		{
			AlertMessageDialog.showServerError(context);
			return 1;
		}
		
		// -400 returns 3 with no dialog and no logging. It is tested before 100002 and the generic
		// non-zero branch.
		if ("-400".equals(statusBean.status.resp_code))
		{
			return 3;
		}
		
		// 重新登录
		if ("100002".equals(statusBean.status.resp_code))
		{
			if (!silent)
			{
				new AlertMessageDialog(context, "温馨提示",
				        statusBean.status.resp_msg, "确定",
				        new ReLoginClickListener(context));
			}
			
			return 2;
		}
		
		if (!"0".equals(statusBean.status.resp_code))
		{
			new AlertMessageDialog(context, "温馨提示",
			        statusBean.status.resp_msg, "确定");
			Logger.logDebug("Utils", "获取数据失败，响应码："
			        + statusBean.status.resp_code + "，响应信息："
			        + statusBean.status.resp_msg);
			return 1;
		}
		
		return 0;
	}
	
	/**
	 * 格式化数字（千位分隔，最多保留两位小数），失败返回null
	 */
	public static String formatNumber(String str)
	{
		String result = null;
		try
		{
			// In a locale that groups with commas, "1234567.891" becomes "1,234,567.89" and
			// "1234.50" becomes "1,234.5", because trailing zeros are dropped. Null or unparseable
			// input is caught and yields null.
			NumberFormat format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(2);// 设置可接受的最多的小数位数
			result = format.format(Double.parseDouble(str));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * 补两位小数点
	 */
	public static String padTwoDecimals(String moneyStr)
	{
		// 没有小数点 补两位小数点
		if (!moneyStr.contains("."))
		{
			// With no dot, two zeros are appended; e.g. "12" becomes "12.00". The input must be
			// non-null.
			moneyStr = moneyStr + ".00";
		}
		else
		{
			// 是否小数点后面有两位数
			String des = moneyStr.substring(moneyStr.indexOf(".") + 1);
			// Only a single fraction digit is padded: "1,234.5" becomes "1,234.50", while "1.234"
			// stays unchanged.
			if (des.length() == 1)
			{
				moneyStr = moneyStr + "0";
			}
		}
		
		return moneyStr;
	}
	
	/**
	 * 将金额带上千位号码
	 * 
	 * @param sourceMoneySrc
	 *            源数据
	 */
	public static String formatMoney(final String sourceMoneySrc)
	{
		String moneySrc = sourceMoneySrc;
		
		// 带上千位号码
		moneySrc = formatNumber(moneySrc);
		
		// formatNumber可能返回null
		if (!TextUtils.isEmpty(moneySrc))
		{
			// Padding restores the zeros that formatNumber drops; e.g. "1234.50" becomes "1,234.5"
			// and then "1,234.50".
			moneySrc = padTwoDecimals(moneySrc);
		}
		
		return moneySrc;
	}
	
	// 格式化金额字符串(三位一组)
	public static String formatAmount(String src)
	{
		boolean isNum = false;
		if (!TextUtils.isEmpty(src))
		{
			// Commas are stripped before parsing. A non-numeric string throws
			// NumberFormatException out of this method, while null or empty input skips this block
			// and ends as null through formatMoney.
			Double tmp1 = Double.parseDouble(src.replace(",", ""));
			
			// 设置为不分组
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			
			// 设置小数位数为2位
			DecimalFormat df = new DecimalFormat("0.00");
			src = df.format(tmp1).toString();
			
			if (src.contains("."))
			{
				int num = src.indexOf(".");
				// When seven or more characters come before the dot, counting a leading minus
				// sign, the fraction is dropped and only the integer part is grouped. E.g.
				// "12345678.9" becomes "12,345,678", while "1234.5" goes through formatMoney to
				// "1,234.50".
				if (num >= 7)
				{// 只取整数部分
					src = src.substring(0, num);
					isNum = true;
					src = formatNumber(src);
				}
			}
			else
			{
				int length = src.length();
				// Without a dot, a minus sign is left out of the seven-digit count.
				if (src.contains("-"))
				{
					length = length - 1;
				}
				
				if (length >= 7)
				{
					isNum = true;
					src = formatNumber(src);
				}
			}
		}
		
		if (!isNum)
		{
			src = formatMoney(src);
		}
		
		return src;
	}
	
	/**
	 * 请求url连接，后面直接拼url
	 */
	public static String buildQueryUrl(String url, Map<String, String> map)
	{
		if (map == null)
		{
			map = new HashMap<String, String>();
		}
		
		// Keys are sorted so the pairs come out in the same order whatever the map's iteration
		// order.
		List<String> list = new ArrayList<String>(map.keySet());
		// 排序
		Collections.sort(list);
		
		StringBuffer md5 = new StringBuffer();
		// 参数后缀
		StringBuffer postfx = new StringBuffer();
		
		// 字符串连接
		
		for (int i = 0; i < list.size(); i++)
		{
			String str = list.get(i);
			String value = map.get(str);
			
			// The sign key is always left out, and a key whose value is null or empty produces no
			// pair.
			if ("sign".equals(str))
			{
				continue;
			}
			
			if (!TextUtils.isEmpty(map.get(str)))
			{
				// Each value passes through HexXorCodec.encrypt; keys stay as they are.
				md5.append((md5.length() == 0 ? "" : "&") + str + "="
				        + HexXorCodec.encrypt(value, "ENCRYPT_KEY_PLACEHOLDER"));
				postfx.append((postfx.length() == 0 ? "" : "&") + str + "=" + value);
			}
			
		}
		
		String requestPath = url + "?" + postfx.toString();
		
		// Gives the url, "?" and the sorted key=encrypted-value pairs joined by "&". E.g. {b=2,
		// a=1, sign=x} gives url?a=E(1)&b=E(2), where E is the HexXorCodec.encrypt call. An empty
		// map gives the url followed by a bare "?".
		String requestTwoPath = url + "?" + md5.toString();
		
		return requestTwoPath;
	}
	
	public static String buildRequestUrl(String url,
	        Map<String, String> map, String version, String uuid,
	        String sessionKey)
	{
		// A null map is replaced. Otherwise the common parameters below are written into the
		// caller's map, overwriting any entries with the same keys.
		if (map == null)
		{
			map = new HashMap<String, String>();
		}
		
		// 设置请求参数
		map.put("merchant_id", "MERCHANT_ID_PLACEHOLDER");
		map.put("channel", "1");
		map.put("user_type", "p");
		map.put("sessionkey", sessionKey);
		map.put("version", version);
		map.put("uuid", uuid);
		map.put("platform", "Android");
		// isLogin is "1" when logged out and "2" when UserSession holds a non-empty session key.
		map.put(
		        "isLogin",
		        !UserSession.isLoggedIn() ? "1"
		                : "2");
		map.put("fundacco", UserSession.getFundAccount());
		// request_date and client_IP are always empty, so the loop below never emits them. The
		// same happens to fundacco when UserSession has no user info, and to a null or empty
		// sessionKey argument.
		map.put("request_date", "");
		map.put("client_IP", "");
		map.put("mac_address", getMacAddress2(BaseApplication.getAppContext()));
		map.put("app_name", "jijinguanjia");
		
		List<String> list = new ArrayList<String>(map.keySet());
		// 排序
		Collections.sort(list);
		
		StringBuffer md5 = new StringBuffer();
		// 参数后缀
		StringBuffer postfx = new StringBuffer();
		
		// 字符串连接
		
		for (int i = 0; i < list.size(); i++)
		{
			String str = list.get(i);
			String value = map.get(str);
			
			// Uses the same pairing rules as buildQueryUrl: sorted keys, sign skipped, empty
			// values dropped, values encrypted.
			if ("sign".equals(str))
			{
				continue;
			}
			
			if (!TextUtils.isEmpty(map.get(str)))
			{
				md5.append((md5.length() == 0 ? "" : "&") + str + "="
				        + HexXorCodec.encrypt(value, "ENCRYPT_KEY_PLACEHOLDER"));
				postfx.append((postfx.length() == 0 ? "" : "&") + str + "=" + value);
			}
		}
		// 加密后的网址
		return url + "?" + md5.toString();
	}
	
	/**
	 * 返回请求参数，为空时新建
	 */
	public static Map<String, String> buildQueryParams(String url,
	        Map<String, String> map)
	{
		// url is not used. The given map is returned as it is, or a new empty map for null.
		return map == null ? new HashMap<String, String>() : map;
	}
	
	/**
	 * 返回带公共参数的请求参数
	 */
	public static Map<String, String> buildRequestParams(String url,
	        Map<String, String> map, String version, String uuid,
	        String sessionKey)
	{
		// Puts the same common parameters as buildRequestUrl into the caller's map and returns
		// that map. Here the values are not encrypted and empty ones are kept.
		if (map == null)
		{
			map = new HashMap<String, String>();
		}
		
		// 设置请求参数
		map.put("merchant_id", "MERCHANT_ID_PLACEHOLDER");
		map.put("channel", "1");
		map.put("user_type", "p");
		map.put("sessionkey", sessionKey);
		map.put("version", version);
		map.put("uuid", uuid);
		map.put("platform", "Android");
		map.put(
		        "isLogin",
		        !UserSession.isLoggedIn() ? "1"
		                : "2");
		map.put("fundacco", UserSession.getFundAccount());
		map.put("request_date", "");
		map.put("client_IP", "");
		map.put("mac_address", getMacAddress2(BaseApplication.getAppContext()));
		map.put("app_name", "jijinguanjia");
		
		return map;
	}
	
	/**
	 * 获取mac地址
	 */
	public static String getMacAddress2(Context context)
	{
		String macAddress;
		WifiManager wifiManager = (WifiManager) context
		        .getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		macAddress = wifiInfo.getMacAddress();
		return macAddress;
	}
	
	private static final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
	        '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	public static String bytesToHex(byte[] bytes)
	{
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; ++i)
		{
			// The mask and unsigned shift take the high nibble without sign extension; e.g. byte
			// -1 gives "FF" and 0x3C gives "3C".
			sb.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);
			sb.append(hexDigits[bytes[i] & 0xf]);
		}
		return sb.toString();
	}
	
	public static String md5(String str)
	{
		String returnStr;
		try
		{
			MessageDigest digest = MessageDigest
			        .getInstance("MD5");
			// getBytes uses the platform default charset. The 16-byte digest becomes 32 uppercase
			// hex characters, or "" if MD5 is unavailable.
			digest.update(str.getBytes());
			returnStr = bytesToHex(digest.digest());
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			returnStr = "";
		}
		return returnStr;
		
	}
	
	/**
	 * 设置银行icon
	 * 
	 * @param bankCode
	 *            银行编号
	 * @param imageView
	 *            要设置的imageView
	 */
	public static void setBankIcon(String bankCode, ImageView imageView)
	{
		if (TextUtils.isEmpty(bankCode))
		{
			Logger.logDebug("Utils", "银行icon编号为空");
			imageView.setBackgroundResource(R.drawable.icon_bank_default);
			return;
		}
		
		try
		{
			// The drawable name is icon_bank_ plus the code, looked up by reflection. An unknown
			// code throws NoSuchFieldException and falls back to the default icon.
			imageView.setBackgroundResource(getDrawableId("icon_bank_"
			        + bankCode));
		}
		catch (Exception e)
		{
			Logger.logDebug("Utils", "没有对应的银行icon，该icon编号为:" + bankCode);
			imageView.setBackgroundResource(R.drawable.icon_bank_default);
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过反射获取图片资源
	 * 
	 * @param imageName
	 *            文件名
	 * @return 图片资源id
	 */
	public static int getDrawableId(String imageName)
	        throws IllegalAccessException, NoSuchFieldException
	{
		Class<?> drawableClass = R.drawable.class;
		Field field = drawableClass.getField(imageName);
		// R.drawable fields are static, so getInt takes null as the instance.
		int resId = field.getInt(null);
		return resId;
	}
	
	/**
	 * 判断是否有网络连接
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context
		        .getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network yields null, which counts as unavailable.
		return networkInfo != null && networkInfo.isConnected();
	}
	
	/**
	 * 强制隐藏输入法键盘
	 * 
	 * @param dialog
	 *            当前对话框
	 */
	public static void hideKeyboard(Activity activity, Dialog dialog)
	{
		InputMethodManager imm = (InputMethodManager) activity
		        .getSystemService(Context.INPUT_METHOD_SERVICE);
		// The dialog must have a focused view, whose window token the keyboard is hidden from.
		imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(),
		        InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 更新登录icon
	 */
	public static void updateLoginView(TextView textview, ImageView imageview)
	{
		// When logged out, shows the login text and hides the icon. When logged in, shows the name
		// from getTitledName, which can be empty.
		if (!UserSession.isLoggedIn())
		{
			textview.setText("登录");
			imageview.setVisibility(View.GONE);
		}
		else
		{
			textview.setText(UserSession.getTitledName());
			imageview.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 获取app版本号
	 */
	public static String getAppVersion(Context context)
	{
		PackageManager manager = context.getPackageManager();
		String version = null;
		try
		{
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
			        0);
			// Returns versionName, or "" when the package lookup fails.
			version = info.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			version = "";
		}
		
		return version;
	}
}
