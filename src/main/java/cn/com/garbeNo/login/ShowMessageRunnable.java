package cn.com.garbeNo.login;

/**
 * Holds the response so it can be posted and handled later by the base handleLoginResponse.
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
    LoginActivity_.callSuperHandleLoginResponse(activity, text);
  }
}
