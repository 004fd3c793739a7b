/*
 * Keeps the activity's answer state in step with one question's radio group, index i. It swaps the
 * recorded checked button in radioButtons and stores an answer code in optionResult under that
 * question's number.
 */
package cn.com.garbeNo.personalcenter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RiskOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
	final PersonalCenterRiskBaseActivity activity;
	private final int i;

	RiskOptionCheckListener(PersonalCenterRiskBaseActivity activity, int i) {
		this.activity = activity;
		this.i = i;
	}

	@Override public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
		RadioButton selectRadioButton = (RadioButton) activity.findViewById(group
				.getCheckedRadioButtonId());
		if (activity.radioButtons[i] != selectRadioButton) {
			if (activity.radioButtons[i] != null) {
				activity.radioButtons[i].setChecked(false);
			}
			selectRadioButton.setChecked(true);
			activity.radioButtons[i] = selectRadioButton;
		}
		// The first letter of the trimmed text picks the code: A to F give 001 to 006, and
		// anything else gives an empty string. For example, "C. ..." stores "003".
		String option = selectRadioButton.getText().toString();
		// 按选项首字母换算答案编号
		String result = "A".equals(option.trim().subSequence(0, 1)) ? "001"
				: "B".equals(option.trim().subSequence(0, 1)) ? "002"
						: "C".equals(option.trim().subSequence(0, 1)) ? "003"
								: "D".equals(option.trim().subSequence(0, 1)) ? "004"
										: "E".equals(option.trim().subSequence(
												0, 1)) ? "005"
												: "F".equals(option.trim()
														.subSequence(0, 1)) ? "006"
														: "";
		activity.optionResult.put(activity.riskList.get(i).qno, result);
	}
}
