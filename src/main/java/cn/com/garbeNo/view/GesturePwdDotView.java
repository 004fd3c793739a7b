package cn.com.garbeNo.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.garbeNo.R;
import cn.com.garbeNo.more.GesturePwdConfirmActivity;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;

/**
 * Step 2 of setting a gesture: the user draws the gesture again on nine dots. When it equals the
 * FIRST_PWD that step 1 saved, the gesture is stored under the key idNumber + "GUE_PWD" in the
 * preferences file of the same name, and IS_SET_GUE_PWD and IS_OPEN_GUE_PWD are set, which the
 * lock (BaseActivity, LoginGestureView) reads. When it differs, step 1 starts again.
 */
public class GesturePwdDotView extends View
{
	Paint highlightPaint = new Paint();
	Bitmap dotDefault;
	Bitmap dotSelected;
	Bitmap dotHighlight;
	int dotHalf;
	int dotSize;
	int dotRadius;
	Dot[] dots = new Dot[9];
	Dot lastDot = null;
	int touchCount = 0;
	int width;
	int height;
	StringBuffer password = new StringBuffer();
	/**
	 * Read from the activity's intent, as the activity's own flag is not visible from here.
	 */
	boolean fromLoginPwd;
	Context context;

	public GesturePwdDotView(Context context)
	{
		super(context);
		this.context = context;
		fromLoginPwd = ((Activity) context).getIntent().getBooleanExtra(
				"isFromLoginPwd", false);
		dotDefault = BitmapFactory.decodeResource(getResources(),
				R.drawable.small_ring);
		dotHalf = dotDefault.getWidth() / 2;
		dotSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.small_hot);
		dotHighlight = BitmapFactory.decodeResource(getResources(),
				R.drawable.small_ring_bg);
		dotSize = dotDefault.getWidth();
		dotRadius = dotSize / 2;
		highlightPaint.setColor(getResources().getColor(R.color.light_blue));
		highlightPaint.setStrokeWidth(5f);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public String getPwd()
	{
		return password.toString();
	}

	/**
	 * Compares the second drawing with the first and either stores the gesture or restarts the
	 * setting from step 1.
	 */
	public void confirmGesture()
	{
		Activity activity = (Activity) context;
		String key = UserSession.getIdNumber() + "GUE_PWD";
		SharedPreferences sp = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		if (getPwd().equals(sp.getString("FIRST_PWD", "NO HAVE PWD")))
		{
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, getPwd());
			editor.putBoolean("IS_SET_GUE_PWD", true);
			editor.putBoolean("IS_OPEN_GUE_PWD", true);
			if (fromLoginPwd)
			{
				editor.commit();
				activity.finish();
			} else
			{
				// IS_BACK makes the settings page show that the gesture was set.
				editor.putBoolean("IS_BACK", true);
				editor.commit();
				ActivityNavigator.openMoreLockAndFinish(activity);
			}
		} else
		{
			Toast.makeText(context, "两次绘制的手势不一致，请重新设置", Toast.LENGTH_LONG)
					.show();
			if (fromLoginPwd)
			{
				ActivityNavigator.openLoginPwdSetup(activity);
			} else
			{
				ActivityNavigator.openMoreLockPwdStep1(activity);
			}
			activity.finish();
		}
	}

	private void layoutDots()
	{
		int padding;
		int hitX;
		int hitY;
		if (height < width)
		{
			// 横屏
			padding = (height - dotSize * 3) / 4;
			hitX = (width - height) / 2 + padding;
			hitY = padding;
		} else
		{
			// 竖屏
			padding = (width - dotSize * 3) / 4;
			hitX = padding;
			hitY = (height - width) * 2 / 3 + padding;
		}
		int rowStartX = hitX;
		for (int i = 0; i < dots.length; i++)
		{
			if (i == 3 || i == 6)
			{
				hitX = rowStartX;
				hitY += dotSize + padding;
			}
			dots[i] = new Dot(i, hitX + dotRadius - dotHalf, hitY + dotRadius
					- dotHalf, hitX, hitY);
			hitX += dotSize + padding;
		}
	}

	private void drawConnector(Canvas canvas, Dot dot)
	{
		if (dot.targetIndex != dot.index)
		{
			Dot target = dots[dot.targetIndex];
			canvas.drawLine(dot.hitX + dotRadius, dot.hitY + dotRadius,
					target.hitX + dotRadius, target.hitY + dotRadius,
					highlightPaint);
			drawConnector(canvas, target);
		}
	}

	private void reset()
	{
		for (Dot dot : dots)
		{
			if (dot != null)
			{
				dot.selected = false;
				dot.targetIndex = dot.index;
			}
		}
		lastDot = null;
		touchCount = 0;
		password.delete(0, password.length());
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (lastDot != null)
		{
			drawConnector(canvas, lastDot);
		}
		for (Dot dot : dots)
		{
			if (dot == null)
			{
				continue;
			}
			if (!dot.selected)
			{
				canvas.drawBitmap(dotDefault, dot.drawX, dot.drawY, null);
			} else
			{
				canvas.drawBitmap(dotHighlight, dot.hitX, dot.hitY, null);
				canvas.drawBitmap(dotSelected, dot.hitX, dot.hitY, null);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 尺寸取自所在的 Activity
		width = GesturePwdConfirmActivity.screenWidth;
		height = GesturePwdConfirmActivity.screenHeight;
		if (width != 0 && height != 0)
		{
			layoutDots();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_MOVE:
				int x = (int) event.getX();
				int y = (int) event.getY();
				for (Dot dot : dots)
				{
					if (dot != null && !dot.selected && dot.hitTest(x, y))
					{
						touchCount++;
						dot.selected = true;
						if (touchCount == 1)
						{
							lastDot = dot;
						}
						int length = password.length();
						if (length != 0)
						{
							// 设置上一个节点的指向
							dots[password.charAt(length - 1) - '0'].targetIndex = dot.index;
						}
						password.append(dot.index);
						break;
					}
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				if (!TextUtils.isEmpty(getPwd()))
				{
					confirmGesture();
				}
				reset();
				break;
		}
		return true;
	}

	/**
	 * One of the nine dots: its index 0-8, where its bitmap is drawn, its touch square, and the
	 * index of the dot the line goes on to (its own index while none).
	 */
	class Dot
	{
		final int index;
		int targetIndex;
		final int drawX;
		final int drawY;
		final int hitX;
		final int hitY;
		boolean selected;

		Dot(int index, int drawX, int drawY, int hitX, int hitY)
		{
			this.index = index;
			this.targetIndex = index;
			this.drawX = drawX;
			this.drawY = drawY;
			this.hitX = hitX;
			this.hitY = hitY;
		}

		boolean hitTest(int x, int y)
		{
			return x > hitX && x < hitX + dotSize && y > hitY && y < hitY + dotSize;
		}
	}
}
