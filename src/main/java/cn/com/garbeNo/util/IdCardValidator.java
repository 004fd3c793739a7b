package cn.com.garbeNo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks a resident identity card number of the People's Republic of China (GB 11643): the
 * 18-character form (17 digits and a check character, 0-9 or X) and the older 15-digit form.
 */
public final class IdCardValidator
{
  /** Weights of the first 17 digits in the ISO 7064 MOD 11-2 check. */
  private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

  /** Check character for each remainder 0 to 10 of the weighted sum. */
  private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

  /** Province-level codes, the first two digits of the number. */
  private static final Set<String> PROVINCES = new HashSet<String>(Arrays.asList(
      "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
      "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
      "65", "71", "81", "82", "91"));

  private IdCardValidator()
  {
  }

  /**
   * True when the number has a valid length and digits, a known province code, a birth date that
   * is not in the future and, for the 18-character form, the right check character. A lower-case
   * x is accepted as the check character.
   *
   * @throws ParseException when the eight birth-date digits are no calendar date (month 13,
   *         February 30 ...)
   */
  public static boolean isValidIdCard(String idCard) throws ParseException
  {
    if (idCard == null)
      return false;
    String id = idCard.trim().toUpperCase(Locale.ROOT);
    String birth;
    if (id.length() == 18)
    {
      if (!id.substring(0, 17).matches("\\d{17}") || !id.substring(17).matches("[0-9X]"))
        return false;
      birth = id.substring(6, 14);
    }
    else if (id.length() == 15)
    {
      if (!id.matches("\\d{15}"))
        return false;
      // The 15-digit form gives the year in two digits; all such cards were issued to people
      // born in the 1900s.
      birth = "19" + id.substring(6, 12);
    }
    else
    {
      return false;
    }
    if (!PROVINCES.contains(id.substring(0, 2)))
      return false;

    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
    format.setLenient(false);
    Date birthday = format.parse(birth);
    if (birthday.after(new Date()) || birth.compareTo("18000101") < 0)
      return false;

    if (id.length() == 15)
      return true;
    int sum = 0;
    for (int i = 0; i < 17; i++)
      sum += (id.charAt(i) - '0') * WEIGHTS[i];
    return id.charAt(17) == CHECK_CODES[sum % 11];
  }
}
