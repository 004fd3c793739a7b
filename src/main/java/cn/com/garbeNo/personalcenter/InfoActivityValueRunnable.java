/*
 * Runnable that keeps the string given at construction and passes it to the owner's
 * setArrayInfoValue each time it runs.
 */
package cn.com.garbeNo.personalcenter;

class InfoActivityValueRunnable
  implements Runnable
{
  final PersonalCenterInfoActivity_ owner;
  private final String getPath;

  InfoActivityValueRunnable(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_, String paramString)
  {
    owner = paramPersonalCenterInfoActivity_;
    getPath = paramString;
  }

  @Override
  public void run() {
    owner.setArrayInfoValue(getPath);
  }
}
