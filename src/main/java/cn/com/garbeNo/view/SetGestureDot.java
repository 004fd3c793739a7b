/*
 * One cell of the gesture grid used while setting a gesture: its index, bitmap draw position,
 * top-left of its square hit area, selected flag and the index of the next dot in the traced path,
 * with sizes read from the owning SetGestureView.
 */
package cn.com.garbeNo.view;

class SetGestureDot {
  final SetGestureView outer;

private int index;

  /**
   * Equal to index while the dot links nowhere; hasTarget tests exactly that.
   */
  private int targetIndex;

  private int drawX;
  private int drawY;
  private int hitX;

  private int hitY;

  private boolean selected;

  public SetGestureDot(SetGestureView v,int index, int x, int y, int hx, int hy) {
	outer = v;
    this.index   = index;
    targetIndex = index;
    drawX = x;
    drawY = y;
    hitX = hx;
    hitY = hy;
  }

  public void setTargetIndex(int targetIndex) {
    this.targetIndex = targetIndex;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * Strict bounds: with hitX 100 and dotSize 80, only x from 101 to 179 hits.
   */
  public boolean hitTest(int x, int y) {
    boolean xHit = x > hitX && x < hitX + outer.dotSize;
    boolean yHit = y > hitY && y < hitY + outer.dotSize;
    return xHit && yHit;
  }

  public int getIndex() {
    return index;
  }

  public int getDrawX() {
    return drawX;
  }

  public int getDrawY() {
    return drawY;
  }

  public int getHitX() {
    return hitX;
  }

  public int getHitY() {
    return hitY;
  }

  public int getCenterX() {
    return hitX + outer.dotRadius;
  }

  public int getCenterY() {
    return hitY + outer.dotRadius;
  }

  public boolean hasTarget() {
    return targetIndex != index;
  }

  /**
   * @return the targetIndex
   */
  public int getTargetIndex() {
    return targetIndex;
  }

}
