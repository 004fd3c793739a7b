/*
 * Lazily creates one shared BitmapUtils; the first call's context is kept and later contexts are
 * ignored.
 */
package cn.com.garbeNo.util;

import com.lidroid.xutils.BitmapUtils;
import android.content.Context;

public class ClientProvider
{
	
	private static BitmapUtils client;
	
	public static BitmapUtils getClient(Context context)
	{
		if (client == null)
		{
			client = new BitmapUtils(context);
		}
		return client;
	}
	
}
