package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class UserInfoBean {

	public Body body;

	@Override
	public String toString() {
		return "UserInfoBean [body=" + body + "]";
	}

	public static class Body {
		/**
		 * May be null or empty; check before reading the first entry.
		 */
		public ArrayList<UserInfo> user_info;
		public String total_records;
		@Override
		public String toString() {
			return "Body [user_info=" + user_info + ", total_records="
					+ total_records + "]";
		}


	}

	public static class UserInfo {
		public String custno;// 客户号
		public String customerappellation;// 客户姓名
		public String customershortname;
		public String handset;// 手机号码

		/**
		 * The code only; idTypeName holds its display name.
		 */
		public String idtype;// 证件类型

		public String nationality2;// 国籍
		public String riskabilityName;// 风险等级名称
		public String idno;// 证件号码
		public String email;// 邮箱

		public String educational;// 0 COMPLETEDGRADUATED 毕业学历 1
									// UNCOMPLETEDUNDERGRADUA 肆业 2 OTHERS 其他 3
									// PHDDEGREE 博士学历
		public String custkind;// 1 个人 2 机构
		public String custtype;
		public String telephone;// 固定电话

		public String birthday;
		public String sex;// 0 男 1女
		public String riskexpired;// 风险到期
		public String riskability;// 风险承受能力
		public String fundacco;// 基金帐号

		public String investexp;// 投资经验
//5 公务员 6 专业人士 7 自由职业 8 退休 9 学生 A 农民 B 其他
		public String workcode;// 职业信息
		public String zipcode;//邮编
		public String marriage;// 0 INWEDLOC 在婚
								// 1 NOMARRIAGE 未婚
								// 2 WIDOWED 丧偶
								// 3 DIVORCE 离婚
								// 4 COHABITATION 同居
								// 5 OTHERSMARRIAGE 其他

		public String communicationaddr;
		public String invalidate;
		public String annualsalary;
		/**
		 * Separate from accoStatus below. isnormal has only 0 and 1, while accoStatus adds 2 for
		 * an expired risk rating, so read the field that is meant.
		 */
		public String isnormal;// 账户状态 0正常 1注销
		public String reckoningmailtype;// 对账单发送方式 0 送达方式
		public String reckoningsendtype;// 账单周期 0 EVERYHALFMONTH 每半月 1 EVERYMONTH 每月
											// 2 EVERYQUAROR 每季度 3 EVERYARG 每年 4 不定期
		public String faxconsign;// 是否通过邮件和传真方式发送基金交易确认书 0：是 1：否
		public String mobiletrust;// 是否通过移动电话对基金交易进行确认 0：是 1：否
		public String specialcode;// 特殊交易标志
		public String telephoneconsign;// 是否允许电话交易/咨询 0：是 1：否
		public String emoneyfundflag;// 是否允许货币基金宝委托签约 0：是 1：否
		public String netconsign;// 是否允许网上交易 0：是 1：否
		public String longbillway;// 给代销机构发送电子确认单信息 0:是 1：否
		public String riskFlag;// 客户风险调查标记
		public String riskUpdateTime;// 风险测评日期
		public String fax;// 传真

		public String moneysource;// 客户资金来源 Company CorporateFunds 0 单位自有资金 Shareholder
									// CapitalAccount 1 股东往来款 IncomeExpenses 2 个人后续收入
									// IncomeInitial 3 个人初始收入 LoanBank 4 银行借款 InsuranceCompanyLongShen
									// 5 保险公司长期寿险返还 InsuranceCompanySavingsOther 6 保险公司储蓄投资理财及其他
									// InsuranceCompanyCompensationRehabilitation 7 保险公司理赔返还
									// BankSavingsDepositAli 8 银行存款 InterbankLoan 9 银行间拆借
									// RepoGeneralBond A 回购 OtherBank B 其他银行款项
		public String beneficiary;// 受益人Company Legal L 法人 Account Nature N 自然人
		public String isspecialaccount;// 特殊帐号 0 SPECIALACCO 托管账户 1
										// SSB 银行回单账户 2 NEITHERISNOT 非托管账户 3 非银行回单账户
		public String recommender;
		public String fixBusinFlag;
		public String extcustno;// 外部客户号
		public String eqcustno;// 农行电子渠道客户号
		public String accoStatus;// 账户状态 0-正常(对于非直销中心)
									// 1-账户非正常(对于非直销中心) 2-风险承受能力失效
		 //0 离休退休
	           // 1 国家机关、党群组织、企业、事业单位负责人
	           // 2 专业技术人员
	           // 3 办事人员和有关人员
	          //  4 商业、服务业人员
	          //  5 农、林、牧、渔、水利业生产人员
	          //  6 生产、运输设备操作人员及有关人员
	           // 9 个体户
	            //G 中介机构
	            //L 律师
	            //D 一般法人
	            //O 其他
		//010 CHINESE
        //020 TWCOFMAC 港澳台居民
        //030 KOREAN 韩国
       // 040 BRITISH 英国
       /// 050 CANADIAN 加拿大
        //060 AMERICAN 美国
        //070 JAPANESE 日本
        //080 FRENCH 法国
        //090 INDIAN 印度
        //100 OTHERCOUNTRIE 其它国家和地区
		public String reservwords;//保留字段
		public String fundmanagerid;// 基金经理代码
		public String fundmanagername;//基金经理名称
		public String belongorgan;//例：机构用户所在法人代码
		/**
		 * Masked form, with middle digits shown as asterisks in the example; idno is a separate
		 * field.
		 */
		public String idnostr;//例如 证件号码891234****211
		/**
		 * These five lists share one key/value shape but use distinct classes, so a list of one
		 * type cannot be assigned to another's field.
		 */
		public ArrayList<AnnualsalaryList> annualsalaryList; // 年收入 各个数值表示" value":"年收入值" ,"key":"收入key值"
		public ArrayList<EducationalList> educationalList; // 学历 各个数值表示" value":"学历值"
		public ArrayList<InvestexpList> investexpList; // 投资经验 各个数值表示" value":"投资经验值"
		public ArrayList<MarriageList> marriageList; // 婚恋 各个数值表示" value":"婚恋值"
		public ArrayList<WorkcodeList> workcodeList;
		public String explain;// （例如100表示业内人士）对数字的解释
		public String extcompany;//最近一次基金管理公司代码
		public String idTypeName;
		/**
		 * Per-entry result code and message, as in PrepareOrder.
		 */
		public String code;
		public String message;

		/**
		 * Includes idno, handset, email and birthday, so logging the object writes them. Leaves
		 * out custno, idnostr, code, message and the five lists.
		 */
		@Override
		public String toString() {
			return "UserInfo [handset=" + handset + ", idtype=" + idtype
					+ ", nationality2=" + nationality2 + ", riskabilityName="
					+ riskabilityName + ", email=" + email + ", educational="
					+ educational + ", customerappellation="
					+ customerappellation + ", idno=" + idno + ", birthday="
					+ birthday + ", sex=" + sex + ", riskexpired="
					+ riskexpired + ", fundacco=" + fundacco + ", investexp="
					+ investexp + ", workcode=" + workcode + ", zipcode="
					+ zipcode + ", marriage=" + marriage
					+ ", communicationaddr=" + communicationaddr
					+ ", invalidate=" + invalidate + ", annualsalary="
					+ annualsalary + ", telephone=" + telephone
					+ ", riskability=" + riskability + "]";
		}
	}

	/**
	 * Same key/value shape as the four classes below, kept as a separate type per list.
	 */
	public static class AnnualsalaryList {
		public String key;
		public String value;
	}

	public static class EducationalList {
		public String key;
		public String value;
	}

	public static class InvestexpList {
		public String key;
		public String value;
	}

	public static class MarriageList {
		public String key;
		public String value;
	}

	public static class WorkcodeList {
		public String key;
		public String value;
	}

}
