package cn.com.garbeNo;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.com.garbeNo.home.HelloActivity_;

/**
 * The start (README): the stand-in back end, then the launcher in Robolectric, its host; prints
 * what each screen shows. Not one of the tests: run it by name.
 */
public class AppStart extends AppTest {

	@Test
	public void start() {
		HelloActivity_ hello = launch(HelloActivity_.class, new Intent());
		System.out.println("[" + hello.getClass().getSimpleName() + "] " + visibleTexts(hello));
		Activity home = next(hello);
		System.out.println("[" + home.getClass().getSimpleName() + "] " + visibleTexts(home));
	}
}
