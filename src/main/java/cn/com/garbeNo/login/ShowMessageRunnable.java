package cn.com.garbeNo.login;

/**
 * Holds the text so it can be posted and shown later through the activity's showMessage.
 */
class ShowMessageRunnable implements Runnable {
  final LoginActivity_ activity;
  private final String text;

  ShowMessageRunnable(LoginActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    activity.showMessage(text);
  }
}
