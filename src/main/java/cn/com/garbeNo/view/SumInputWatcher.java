/*
 * Rewrites amount text from inside onTextChanged of a SumInputEditText: the leading-character
 * checks replace the text, and if truncateDecimals returns something other than the typed text,
 * that result is set instead. Every check reads the text as typed, not the text after an earlier
 * replacement, and the caret ends up after the last character every time.
 */
package cn.com.garbeNo.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class SumInputWatcher implements TextWatcher {

	final SumInputEditText editText;

	SumInputWatcher(SumInputEditText sumInputEditText) {
		editText = sumInputEditText;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String temp = s.toString();
		// 如果第一个字符是0，而且长度大于1 ，而且第二个字符不是. 那么只显示0
		if (temp.length() >= 2 && '0' == temp.charAt(0)
				&& '.' != temp.charAt(1)) {
			editText.setText("0");
		}
		// 如果第一个字符是.，那么就重设为空
		if (temp.length() > 0 && '.' == temp.charAt(0)) {
			editText.setText("");
		}
		// 检查是否有多余的小数位
		String subTemp = SumInputEditText.truncateDecimals(temp);
		if (!subTemp.equals(s.toString())) {
			editText.setText(subTemp);
		}
		CharSequence charSequence = editText.getText();
		Spannable spanText = (Spannable) charSequence;
		Selection.setSelection(spanText, charSequence.length());
	}
}
