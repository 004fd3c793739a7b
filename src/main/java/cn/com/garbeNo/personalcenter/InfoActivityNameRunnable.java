/*
 * Runnable that keeps the string given at construction and passes it to the owner's setPhotoName
 * each time it runs.
 */
package cn.com.garbeNo.personalcenter;

class InfoActivityNameRunnable
  implements Runnable
{
  final PersonalCenterInfoActivity_ owner;
  private final String getPath;

  InfoActivityNameRunnable(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_, String paramString)
  {
    owner = paramPersonalCenterInfoActivity_;
    getPath = paramString;
  }

  @Override
  public void run() {
    owner.setPhotoName(getPath);
  }
}
