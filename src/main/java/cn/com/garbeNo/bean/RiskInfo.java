/*
 * Holds a risk questionnaire response. Body lists RiskList questions, each with a number, a title,
 * qanswer and myanswer, and a qitem list of QItem choices. Each choice pairs its display text
 * itemtitle with an itemvalue. In the sample above, question 1 offers six choices valued 1 through
 * 6 and myanswer is an empty string.
 */
package cn.com.garbeNo.bean;

import java.util.ArrayList;

/**
 * 风险评测问卷
 */
public class RiskInfo {
	/**
	 * rriskinfo : {"body":{"risklist":[{"qanswer":"20","qtitle":"您的家庭年收入",
	 * "myanswer":"","qno":"1","qitem":[{"itemtitle":"10万以下","itemvalue":"1"},
	 * {"itemtitle":"10-50万","itemvalue":"2"},{"itemtitle":"50-100万","itemvalue":
	 * "3"},{"itemtitle":"100-200万","itemvalue":"4"},{"itemtitle":"200-500万",
	 * "itemvalue":"5"},{"itemtitle":"500万以上","itemvalue":"6"}]}],
	 * "total_records":"0"},"resp_code":"0000",
	 * "resp_msg":"风险评测记录查询成功"}
	 */

	public Body body;

	public static class Body {
		public ArrayList<RiskList> risklist;

		public String total_records;

		@Override
		public String toString() {
			return "Body [risklist=" + risklist + ", total_records=" + total_records + "]";
		}


	}

	/**
	 * Neither this class nor QItem is Serializable, so they cannot go through Java serialization.
	 */
	public static class RiskList {
		public String qno;
		public String qtitle;
		public String qanswer;
		public String myanswer;

		public ArrayList<QItem> qitem;

		@Override
		public String toString() {
			return "RiskList [qno=" + qno + ", qtitle=" + qtitle + ", qanswer=" + qanswer + ", myanswer=" + myanswer
					+ ", qitem=" + qitem + "]";
		}
	}

	public static class QItem {
		public String itemtitle;

		public String itemvalue;

		@Override
		public String toString() {
			return "QItem [itemtitle=" + itemtitle + ", itemvalue=" + itemvalue + "]";
		}
	}

	/**
	 * Prints only the wrapper label; the nested parts expand through their own toString methods.
	 */
	@Override
	public String toString() {
		return "RriskInfo [body=" + body + "]";
	}
}
