/*
 * Draws a 3x3 gesture grid for choosing a new gesture and passes a pattern of at least four dots
 * on to the next setup step. Touch handling and drawing match LoginGestureView: move events select
 * and link dots, onDraw walks the links from the first dot, and ACTION_UP checks the length, calls
 * saveFirstGesture, then reset. The portrait layout sits higher, and the size comes from
 * MoreLockPwdActivityStep1_.
 */
package cn.com.garbeNo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.garbeNo.R;
import cn.com.garbeNo.more.MoreLockPwdActivityStep1_;
import cn.com.garbeNo.more.MoreLockPwdActivityStep2_;
import cn.com.garbeNo.util.UserSession;

public class SetGestureView extends View
{
	Paint linePaint = new Paint();
	Paint highlightPaint = new Paint();
	Paint textPaint = new Paint();
	Bitmap dotDefault;
	Bitmap dotSelected;
	Bitmap dotHighlight;
	int dotHalf;
	int dotSize;
	int dotRadius;
	SetGestureDot[] dots = new SetGestureDot[9];
	SetGestureDot lastDot = null;
	boolean dirty = false;
	int touchCount = 0;
	int width;
	int height;
	/**
	 * Selected dot indexes as digits in order; each index is a single digit.
	 */
	StringBuffer password = new StringBuffer();
	int touchX;
	int touchY;
	private int lastDotX = 0;
	private int lastDotY = 0;
	/**
	 * Only passed on to the second step as the isFromLoginPwd extra.
	 */
	boolean fromLoginPwd;
	Context context;

	public SetGestureView(Context context, boolean fromLoginPwd)
	{
		super(context);
		this.fromLoginPwd = fromLoginPwd;
		dotDefault = BitmapFactory.decodeResource(getResources(),
				R.drawable.small_ring);
		dotHalf = dotDefault.getWidth() / 2;
		this.context = context;
		dotSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.small_hot);
		// 外部高亮
		dotHighlight = BitmapFactory.decodeResource(getResources(),
				R.drawable.small_ring_bg);
		// Unlike the login view, the size comes from the default ring, so dotHalf equals dotRadius
		// and draw and hit positions coincide.
		dotSize = dotDefault.getWidth();
		dotRadius = dotSize / 2;
		init();
	}

	private void drawDots(Canvas canvas)
	{
		if (lastDot != null)
		{
			drawConnector(canvas, lastDot);
		}
		for (SetGestureDot dot : dots)
		{
			if (dot != null)
			{
				if (!dot.isSelected())
				{
					canvas.drawBitmap(dotDefault, dot.getDrawX(), dot.getDrawY(), null);
				} else
				{
					canvas.drawBitmap(dotHighlight, dot.getHitX(),
							dot.getHitY(), null);
					canvas.drawBitmap(dotSelected, dot.getHitX(), dot.getHitY(),
							null);
				}
			}
		}
	}

	private void drawLine(Canvas canvas, float startX, float startY,
			float endX, float endY)
	{
		// 底线
		canvas.drawLine(startX, startY, endX, endY, linePaint);
		// 高亮部分
		canvas.drawLine(startX, startY, endX, endY, highlightPaint);
	}

	/**
	 * Recursively follows targetIndex links from lastDot, one segment each, stopping at the last
	 * selected dot, whose target is still itself.
	 */
	private void drawConnector(Canvas canvas, SetGestureDot dot)
	{
		if (dot.hasTarget())
		{
			int targetIndex = dot.getTargetIndex();
			drawLine(canvas, dot.getCenterX(), dot.getCenterY(),
					dots[targetIndex].getCenterX(), dots[targetIndex]
							.getCenterY());
			drawConnector(canvas, dots[targetIndex]);
		}
	}

	private void initTextPaint(Paint paint)
	{
		textPaint.setTextSize(30f);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.MONOSPACE);
	}

	private void layoutDots(SetGestureDot[] dots)
	{
		int len = dots.length;
		// 每个点测试区域中心的x ,y
		int hitX = 0;
		int hitY = 0;
		int drawX = 0;
		int drawY = 0;
		int padding = 0;
		if (height < width)
		{
			padding = height - dotSize * 3; // 横屏
			padding /= 4;
			// Landscape: the square of side height is centered horizontally.
			hitX = (width - height) / 2 + padding;
			hitY = padding;
			drawX = hitX + dotRadius - dotHalf;
			drawY = hitY + dotRadius - dotHalf;
			for (int i = 0; i < len; i++)
			{
				if (i == 3 || i == 6) // 第二第三排
				{
					hitX = (width - height) / 2 + padding;
					hitY += dotSize + padding;
					drawY += dotSize + padding;
					drawX = hitX + dotRadius - dotHalf;
				}
				dots[i] = new SetGestureDot(SetGestureView.this, i, drawX, drawY,
						hitX, hitY);
				hitX += dotSize + padding;
				drawX += dotSize + padding;
			}
		} else
		{
			padding = width - dotSize * 3; // 竖屏
			padding /= 4;
			hitX = padding;
			// Portrait: the grid starts two thirds of the way down the spare height. For example,
			// width 480, height 800 and dotSize 80 give padding 60 and a first-row hitY of 320 * 2
			// / 3 + 60 = 273, with rows 140 apart.
			hitY = (height - width) * 2 / 3 + padding;
			drawX = hitX + dotRadius - dotHalf;
			drawY = hitY + dotRadius - dotHalf;
			for (int i = 0; i < len; i++)
			{
				if (i == 3 || i == 6) // 第二第三排
				{
					hitX = padding;
					hitY += dotSize + padding;
					drawY += dotSize + padding;
					drawX = hitX + dotRadius - dotHalf;
				}
				dots[i] = new SetGestureDot(SetGestureView.this, i, drawX, drawY,
						hitX, hitY);
				hitX += dotSize + padding;
				drawX += dotSize + padding;
			}
		}
	}

	private void reset()
	{
		for (SetGestureDot dot : dots)
		{
			dot.setSelected(false);
			dot.setTargetIndex(dot.getIndex());
		}
		// 重新绘制
		password.delete(0, password.length());
		dirty = false;
		invalidate();
	}

	private void initLinePaint(Paint paint)
	{
		int lineColor = getResources().getColor(R.color.light_blue);
		paint.setColor(lineColor);
		paint.setStrokeWidth(5f);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	private void init()
	{
		initTextPaint(textPaint);
		initLinePaint(highlightPaint);
	}

	/**
	 * Stores the pattern under FIRST_PWD in the per-user preferences file, then closes this
	 * activity and starts MoreLockPwdActivityStep2_; finish only marks the activity for closing,
	 * so the code after it still runs.
	 */
	public void saveFirstGesture()
	{
		
		Intent intent = new Intent();
		boolean isFromLoginPwd = false;
		context.getSharedPreferences(UserSession.getIdNumber() + "GUE_PWD",
				Context.MODE_PRIVATE).edit()
				.putString("FIRST_PWD", getPwd()).commit();
		((Activity) context).finish();
		isFromLoginPwd = this.fromLoginPwd;
		intent.putExtra("isFromLoginPwd", isFromLoginPwd);
		intent.setClass(context, MoreLockPwdActivityStep2_.class);
		context.startActivity(intent);
	}

	public String getPwd()
	{
		return password.toString();
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		if (touchX != 0 && touchY != 0)
		{
			if (lastDotX != 0)
			{
			}
		}
		drawDots(canvas);
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 尺寸取自所在的 Activity
		width = MoreLockPwdActivityStep1_.screenWidth;
		// Size comes from static fields of MoreLockPwdActivityStep1_; every measure rebuilds all
		// nine dots unselected.
		height = MoreLockPwdActivityStep1_.screenHeight;
		if (width != 0 && height != 0)
		{
			layoutDots(dots);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent arg0)
	{
		// Dots are selected only on ACTION_MOVE; returning true for ACTION_DOWN keeps later events
		// coming to this view.
		switch (arg0.getAction())
		{
			case MotionEvent.ACTION_MOVE:
				touchX = (int) arg0.getX();
				touchY = (int) arg0.getY();
				for (SetGestureDot dot : dots)
				{
					if (dot.hitTest(touchX, touchY))
					{
						if (!dot.isSelected())
						{
							touchCount++;
							dot.setSelected(true);
							if (touchCount == 1)
							{
								lastDot = dot;
							}
							// 新的起点
							lastDotX = dot.getCenterX();
							lastDotY = dot.getCenterY();
							int length = password.length();
							if (length != 0)
							{
								// 设置上一个节点的指向
								int index = password.charAt(length - 1) - '0';
								// The last digit, turned back into a dot index, names the previous
								// dot, which now links to this one.
								dots[index].setTargetIndex(dot.getIndex());
							}
							password.append(dot.getIndex());
							// At most one dot is added per move event.
							break;
						}
					}
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				touchX = 0;
				touchY = 0;
				lastDotX = 0;
				lastDotY = 0;
				invalidate();
				// 密码至少4位
				if(!TextUtils.isEmpty(getPwd())){
					// For example, tracing dots 0, 1 and 2 gives "012", length 3, so only the
					// toast appears; an empty pattern shows nothing. reset runs in every case.
					if (getPwd().length() < 4) {
						Toast.makeText(context, "密码位数小于4，请重新设置", Toast.LENGTH_LONG).show();
					} else {
						saveFirstGesture();
					}
				}
				touchCount = 0; // count reset
				reset();
				break;
		}
		return true;
	}
}
