package cn.com.garbeNo.open_account;

/**
 * What the second account-opening step collects from its form before addAccount.ac is sent.
 * Every field stays null until submitForm fills it.
 */
class OpenAccountForm
{
  /** Key of the chosen job in the dictionary list. */
  String workCode;
  String mobile;
  String email;
  String address;
  String zipcode;
  /** Lowercased trade password. */
  String tradePassword;
  /** yyyyMMdd, 99991231 for a long-term document, or "". */
  String validDate;
}
