package cn.com.garbeNo;

import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;

public class StartTest extends AppTest {
	@Test
	public void startReachesHome() {
		HelloActivity_ hello = launch(HelloActivity_.class, new Intent());
		Home2Activity_ home = next(hello);
		assertNotNull(home);
		System.out.println("HOME: " + visibleTexts(home));
	}
}
