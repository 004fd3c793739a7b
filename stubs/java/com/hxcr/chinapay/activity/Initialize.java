/*
 * Stand-in for the ChinaPay bank-card payment plugin (com.hxcr.chinapay), a payment service that
 * can't be had here. Started with the order XML in the extra "xml", it takes no payment, answers
 * unpaid and closes.
 */
package com.hxcr.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.hxcr.chinapay.util.Utils;

public class Initialize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.answerUnpaid(getIntent().getStringExtra("xml"));
		finish();
	}
}
