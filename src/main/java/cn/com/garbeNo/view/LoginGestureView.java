/*
 * Draws a 3x3 gesture grid and checks the traced pattern against the gesture stored for the
 * current user. onMeasure lays out nine LoginGestureDot objects. Each ACTION_MOVE that enters an
 * unselected dot appends its index digit to password and links the previous dot to it, and onDraw
 * follows those links from the first dot. On ACTION_UP, verifyPassword compares the digits and
 * counts failures in the LoginTimes preference, then reset clears the grid.
 */
package cn.com.garbeNo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.garbeNo.R;
import cn.com.garbeNo.login.LoginPwdActivity_;
import cn.com.garbeNo.login.LoginPwdBaseActivity;
import cn.com.garbeNo.util.UserSession;

public class LoginGestureView extends View {
  Intent intent;

  AlertMessageDialog dialog;

  Paint linePaint = new Paint();

  Paint highlightPaint = new Paint();

  Paint textPaint = new Paint();

  Bitmap dotDefault;

  Bitmap dotSelected;

  Bitmap dotHighlight;

  /**
   * Half the default ring's width; draw offsets use dotRadius - dotHalf so that a ring of another
   * size stays centered on the hit square.
   */
  int dotHalf;

  int dotSize;

  int dotRadius;

  /**
   * Indexed by dot index 0 to 8; stays null until onMeasure gets a nonzero size.
   */
  LoginGestureDot[] dots = new LoginGestureDot[9];

  /**
   * First dot of the gesture; never cleared, but after reset no dot has a target, so drawConnector
   * then draws nothing.
   */
  LoginGestureDot lastDot = null;

  boolean dirty = false;

  int touchCount = 0;

  int width;

  int height;

  /**
   * Selected indexes as digits in order, e.g. "0124"; one character per dot, since indexes stop at
   * 8.
   */
  StringBuffer password = new StringBuffer();

  int touchX;

  int touchY;

  private int lastDotX = 0;
  private int lastDotY = 0;
  Context context;

  public LoginGestureView(Context context) {
    super(context);
    dotDefault = BitmapFactory.decodeResource(getResources(), R.drawable.small_ring);
    dotHalf = dotDefault.getWidth() / 2;
    this.context = context;
    dotSelected = BitmapFactory.decodeResource(getResources(), R.drawable.small_hot);
    // 外部高亮
    dotHighlight = BitmapFactory.decodeResource(getResources(), R.drawable.small_ring_bg);
    dotSize = dotSelected.getWidth();
    dotRadius = dotSize / 2;
    init();
  }

  /**
   * Lines are drawn first so the dot bitmaps paint over their ends.
   */
  private void drawDots(Canvas canvas) {
    if (lastDot != null) {
      drawConnector(canvas, lastDot);
    }
    for (LoginGestureDot dot : dots) {
      if (dot != null) {
        if (!dot.isSelected()) {
          canvas.drawBitmap(dotDefault, dot.getDrawX(), dot.getDrawY(), null);
        } else {
          canvas.drawBitmap(dotHighlight, dot.getHitX(), dot.getHitY(), null);
          canvas.drawBitmap(dotSelected, dot.getHitX(), dot.getHitY(), null);
        }
      }
    }
  }

  private void drawLine(Canvas canvas, float startX, float startY, float endX, float endY) {
    // 底线
    canvas.drawLine(startX, startY, endX, endY, linePaint);
    // 高亮部分
    canvas.drawLine(startX, startY, endX, endY, highlightPaint);
  }

  /**
   * Follows targetIndex links recursively, one segment per step, until the last selected dot,
   * whose target is still itself; each dot is selected once per gesture, so the chain cannot loop.
   */
  private void drawConnector(Canvas canvas, LoginGestureDot dot) {
    if (dot.hasTarget()) {
      int targetIndex = dot.getTargetIndex();
      drawLine(canvas, dot.getCenterX(), dot.getCenterY(), dots[targetIndex].getCenterX(), dots[targetIndex].getCenterY());
      drawConnector(canvas, dots[targetIndex]);
    }
  }

  private void initTextPaint(Paint paint) {
    textPaint.setTextSize(30f);
    textPaint.setAntiAlias(true);
    textPaint.setTypeface(Typeface.MONOSPACE);
  }

  /**
   * Places the grid in a square of side min(width, height), with gaps of a quarter of the spare
   * space. For example, portrait width 480, height 800 and dotSize 80 give padding 60, columns at
   * hitX 60, 200 and 340, and rows at hitY 380, 520 and 660, leaving 60 pixels below the last row.
   */
  private void layoutDots(LoginGestureDot[] dots) {
    int len = dots.length;
    // 每个点测试区域中心的x ,y
    int hitX = 0;
    int hitY = 0;
    int drawX = 0;
    int drawY = 0;
    int padding = 0;
    if (height < width) {
      padding = height - dotSize * 3; // 横屏
      padding /= 4;
      hitX = (width - height) / 2 + padding;
      hitY = padding;
      drawX = hitX + dotRadius - dotHalf;
      drawY = hitY + dotRadius - dotHalf;
      for (int i = 0; i < len; i++) {
        if (i == 3 || i == 6) { // 第二第三排
          hitX = (width - height) / 2 + padding;
          hitY += dotSize + padding;
          drawY += dotSize + padding;
          drawX = hitX + dotRadius - dotHalf;
        }
        dots[i] = new LoginGestureDot(LoginGestureView.this, i, drawX, drawY, hitX, hitY);
        hitX += dotSize + padding;
        drawX += dotSize + padding;
      }
    } else {
      padding = width - dotSize * 3; // 竖屏
      padding /= 4;
      hitX = padding;
      hitY = height - width + padding;
      drawX = hitX + dotRadius - dotHalf;
      drawY = hitY + dotRadius - dotHalf;
      for (int i = 0; i < len; i++) {
        if (i == 3 || i == 6) { // 第二第三排
          hitX = padding;
          hitY += dotSize + padding;
          drawY += dotSize + padding;
          drawX = hitX + dotRadius - dotHalf;
        }
        dots[i] = new LoginGestureDot(LoginGestureView.this, i, drawX, drawY, hitX, hitY);
        hitX += dotSize + padding;
        drawX += dotSize + padding;
      }
    }
  }

  /**
   * Must run after verifyPassword has read getPwd, since it empties the buffer.
   */
  private void reset() {
    for (LoginGestureDot dot : dots) {
      dot.setSelected(false);
      dot.setTargetIndex(dot.getIndex());
    }
    // 重新绘制
    password.delete(0, password.length());
    dirty = false;
    invalidate();
  }

  private void initLinePaint(Paint paint) {
    int lineColor = getResources().getColor(R.color.light_blue);
    paint.setColor(lineColor);
    paint.setStrokeWidth(5f);
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  private void init() {
    initTextPaint(textPaint);
    initLinePaint(highlightPaint);
  }

  /**
   * The stored gesture and the failure counter live in a per-user preferences file; when the
   * gesture entry is missing, the default "NO HAVE PWD" comes back and nothing happens. A match
   * with fewer than five recorded failures clears the counter and finishes the activity.
   */
  public void verifyPassword() {
    intent = new Intent();
    SharedPreferences sp = context.getSharedPreferences(UserSession.getIdNumber() + "GUE_PWD", Context.MODE_PRIVATE);
    int loginTimes = sp.getInt("LoginTimes", 0);
    if (!"NO HAVE PWD".equals(sp.getString(UserSession.getIdNumber() + "GUE_PWD", "NO HAVE PWD"))) {
      if (loginTimes < 5 && sp.getString(UserSession.getIdNumber() + "GUE_PWD", "NO HAVE PWD").equals(getPwd())) {
        sp.edit().putInt("LoginTimes", 0).commit();
        if (LoginPwdBaseActivity.isFromPwd) {
          ((Activity) context).setResult(Activity.RESULT_OK);
        }
        ((Activity) context).finish();
        // 跳页面
      } else {
        // Trace: counter 0 on a first miss shows 4 chances left and stores 1; the fifth miss finds
        // 4 and takes the lockout branch, storing 5. After that loginTimes < 5 fails, so even a
        // correct gesture reaches the lockout branch.
        if (loginTimes < 4) {
          Toast.makeText(context, "密码错误，您还有" + (4 - loginTimes) + "次机会", Toast.LENGTH_SHORT).show();
          loginTimes++;
          sp.edit().putInt("LoginTimes", loginTimes).commit();
          intent.setClass(context, LoginPwdActivity_.class);
          context.startActivity(intent);
          ((Activity) context).finish();
        } else if (loginTimes >= 4) {
          Toast.makeText(context, "尝试超过五次", Toast.LENGTH_SHORT).show();
          sp.edit().putInt("LoginTimes", 5).commit();
          dialog = new AlertMessageDialog(context, "提示", "您已连续5次输错手势密码，手势解锁已关闭，请重新登录。", "确定", new ForgetGestureListener(this, sp), true);
        }
      }
    }
  }

  public String getPwd() {
    return password.toString();
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    if (touchX != 0 && touchY != 0) {
      if (lastDotX != 0) {
      }
    }
    drawDots(canvas);
    super.onDraw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // 尺寸取自所在的 Activity
    width = LoginPwdActivity_.screenWidth;
    height = LoginPwdActivity_.availableHeight;
    if (width != 0 && height != 0) {
      layoutDots(dots);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /*
   * (non-Javadoc)
   * @see android.view.View#onTouchEvent(android.view.MotionEvent)
   */
  @Override
  public boolean onTouchEvent(MotionEvent arg0) {
    // Dots are selected only on ACTION_MOVE; returning true for ACTION_DOWN keeps the later move
    // and up events coming here.
    switch (arg0.getAction()) {
    case MotionEvent.ACTION_MOVE:
      touchX = (int) arg0.getX();
      touchY = (int) arg0.getY();
      for (LoginGestureDot dot : dots) {
        if (dot.hitTest(touchX, touchY)) {
          if (!dot.isSelected()) {
            touchCount++;
            dot.setSelected(true);
            if (touchCount == 1) {
              lastDot = dot;
            }
            // 新的起点
            lastDotX = dot.getCenterX();
            lastDotY = dot.getCenterY();
            int length = password.length();
            if (length != 0) {
              // 设置上一个节点的指向
              int index = password.charAt(length - 1) - '0';
              dots[index].setTargetIndex(dot.getIndex());
            }
            password.append(dot.getIndex());
            break;
          }
        }
      }
      // Redraws only the bottom width-wide square, where the portrait layout puts the grid.
      invalidate(0, height - width, width, height);
      break;
    case MotionEvent.ACTION_UP:
      touchX = 0;
      touchY = 0;
      lastDotX = 0;
      lastDotY = 0;
      invalidate();
      if (password.length() > 0) {
        verifyPassword();
      }
      touchCount = 0; // count reset
      reset();
      break;
    }
    return true;
  }
}
