/*
 * Records the answer to one risk question. When a radio button in its group is checked, it keeps a
 * single checked button for that question and stores an answer code under the question's qno in
 * the activity's answers map.
 */
package cn.com.garbeNo.open_account;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RiskAnswerCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final RiskAssessmentActivity questionActivity;

	private final int questionIndex;

	RiskAnswerCheckedListener(RiskAssessmentActivity riskassessmentactivity, int i)
	{
		super();
		questionActivity = riskassessmentactivity;
		questionIndex = i;
	}

	public void onCheckedChanged(RadioGroup radiogroup, int i)
	{
		RadioButton radiobutton = (RadioButton)questionActivity.findViewById(radiogroup.getCheckedRadioButtonId());
		// Unchecks the previously stored button, if any, so only one stays checked per question.
		if (questionActivity.selectedButtons[questionIndex] != radiobutton)
		{
			if (questionActivity.selectedButtons[questionIndex] != null)
				questionActivity.selectedButtons[questionIndex].setChecked(false);
			radiobutton.setChecked(true);
			questionActivity.selectedButtons[questionIndex] = radiobutton;
		}
		// The code comes from the first letter of the trimmed button text: "B. Sometimes" gives
		// "002", the letters A to F map to 001 to 006, and any other letter gives an empty code.
		String s = radiobutton.getText().toString();
		String s1;
		if ("A".equals(s.trim().subSequence(0, 1)))
		{
			s1 = "001";
		}
		else if ("B".equals(s.trim().subSequence(0, 1)))
		{
			s1 = "002";
		}
		else if ("C".equals(s.trim().subSequence(0, 1)))
		{
			s1 = "003";
		}
		else if ("D".equals(s.trim().subSequence(0, 1)))
		{
			s1 = "004";
		}
		else if ("E".equals(s.trim().subSequence(0, 1)))
		{
			s1 = "005";
		}
		else if ("F".equals(s.trim().subSequence(0, 1)))
		{
			s1 = "006";
		}
		else
		{
			s1 = "";
		}
		questionActivity.answers.put(questionActivity.riskList.get(questionIndex).qno, s1);
	}
}
