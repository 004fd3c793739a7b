package cn.com.garbeNo.util;

import android.content.Context;

public class ClientProvider
{
	
	private static com.b.a.a_2 client;
	
	/**
	 * Created once, lazily; later context arguments are ignored.
	 */
	public static com.b.a.a_2 getClient(Context context)
	{
		if (client == null)
		{
			client = new com.b.a.a_2(context);
		}
		return client;
	}
	
}
