/*
 * Wires the add-bank-card screen: after the superclass onCreate it inflates the layout, which
 * fires onViewChanged to bind views and click listeners and then call initView. Inherited work
 * methods are overridden to hand off instead of running inline: request methods queue a
 * BackgroundExecutor task, and result handlers post a Runnable to a main-looper Handler. The
 * static access$ methods, through the private super$ methods, let other classes in the package run
 * the superclass bodies, which calling the overrides would not do since they only hand off again.
 */
package cn.com.garbeNo.personalcenter;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryChinaPayAddBankBean;

public final class PersonalCenterAddBankCardActivity_ extends
		PersonalCenterAddBankCardActivity implements HasViews, OnViewChangedListener {
	/**
	 * Holds this activity's view-changed registration; onCreate sets the window in which it is the
	 * installed notifier.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	/**
	 * Bound to the main looper in the constructor, so Runnables posted from any thread run on the
	 * UI thread.
	 */
	private Handler mainHandler;

	public PersonalCenterAddBankCardActivity_() {
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Static registration goes to whatever notifier is installed at the time, which is why
	 * onCreate installs viewInjector first; the bundle is not read.
	 */
	private void injectFromBundle(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * Bridges like this one reach the superclass implementation; calling verifySmsCode on the
	 * activity instead would hit the override and queue another FirstTaskRunner.
	 */
	static void access$000(PersonalCenterAddBankCardActivity_ activity) {
		activity.super$verifySmsCode();
	}

	static void access$100(PersonalCenterAddBankCardActivity_ activity,
			QueryChinaPayAddBankBean.MerOpentradeacco parameter) {
		activity.super$openAccount(parameter);
	}

	static void access$200(PersonalCenterAddBankCardActivity_ activity, String result) {
		activity.super$handleSendSmsResult(result);
	}

	static void access$300(PersonalCenterAddBankCardActivity_ activity) {
		activity.super$loadBankList();
	}

	static void access$400(PersonalCenterAddBankCardActivity_ activity, String result) {
		activity.super$handleOpenAccountResult(result);
	}

	static void access$500(PersonalCenterAddBankCardActivity_ activity) {
		activity.super$queryChinaPayResult();
	}

	static void access$600(PersonalCenterAddBankCardActivity_ activity, String result) {
		activity.super$handleOpenTradeResult(result);
	}

	static void access$700(PersonalCenterAddBankCardActivity_ activity) {
		activity.super$sendSmsCode();
	}

	static void access$800(PersonalCenterAddBankCardActivity_ activity, String result) {
		activity.super$handleVerifySmsResult(result);
	}

	static void access$900(PersonalCenterAddBankCardActivity_ activity) {
		activity.super$submitOpenAccount();
	}

	static void access$1000(PersonalCenterAddBankCardActivity_ activity, String result) {
		activity.super$handleQueryResult(result);
	}

	static void access$1100(PersonalCenterAddBankCardActivity_ activity, String result) {
		activity.super$parseBankList(result);
	}

	/**
	 * IDs and field names differ: accountLabel binds service_phone, bankSpinner binds bankName and
	 * headerLayout binds login_layout. A field whose ID is absent from the layout stays null, and
	 * initView runs only after every field and listener is set.
	 */
	@Override
	public void onViewChanged(HasViews contentHost) {
		this.accountLabel = (TextView) contentHost.findViewById(R.id.service_phone);
		this.bankCardEdit = (EditText) contentHost.findViewById(R.id.bankCard);
		this.phoneEdit = (EditText) contentHost
				.findViewById(R.id.bankCardPhone);
		this.agreementLink = (TextView) contentHost
				.findViewById(R.id.agreementLink);
		this.titleText = (TextView) contentHost.findViewById(R.id.title_text);
		this.bankIcon = (ImageView) contentHost.findViewById(R.id.bankIcon);
		this.bankSpinner = (Spinner) contentHost.findViewById(R.id.bankName);
		this.headerLayout = (RelativeLayout) contentHost
				.findViewById(R.id.login_layout);
		this.verifyCodeEdit = (EditText) contentHost
				.findViewById(R.id.verifyCode);
		this.submitButton = (Button) contentHost.findViewById(R.id.submit);
		this.getCodeButton = (Button) contentHost
				.findViewById(R.id.bind_card_get_verify_code_button);
		this.agreementLayout = (LinearLayout) contentHost
				.findViewById(R.id.agreement);
		this.backButton = (ImageButton) contentHost
				.findViewById(R.id.back_btn);
		this.loginText = (TextView) contentHost.findViewById(R.id.user_name_text);
		this.bankLayout = (LinearLayout) contentHost
				.findViewById(R.id.bankLayout);
		this.arrowIcon = (ImageView) contentHost.findViewById(R.id.arrowIcon);
		this.agreeCheck = (ImageView) contentHost.findViewById(R.id.agreeCheck);

		// back_btn and hotlineLayout each get their own BankCardClickListener2, so both share one
		// click behaviour; hotlineLayout has no field here.
		View view2131034570 = contentHost.findViewById(R.id.back_btn);
		if (view2131034570 != null) {
			view2131034570.setOnClickListener(new BankCardClickListener2(this));
		}
		// Each listener is attached only if its view exists, so a layout without one of these IDs
		// drops that click instead of throwing.
		View view2131034377 = contentHost.findViewById(R.id.submit);
		if (view2131034377 != null) {
			view2131034377.setOnClickListener(new ClickForwarderA(this));
		}
		View view2131034158 = contentHost.findViewById(R.id.login_layout);
		if (view2131034158 != null) {
			view2131034158.setOnClickListener(new ClickForwarderB(this));
		}
		View view2131034375 = contentHost.findViewById(R.id.agreeCheck);
		if (view2131034375 != null) {
			view2131034375.setOnClickListener(new ClickForwarderC(this));
		}
		View view2131034376 = contentHost.findViewById(R.id.agreementLink);
		if (view2131034376 != null) {
			view2131034376.setOnClickListener(new ClickForwarderD(this));
		}
		View view2131034339 = contentHost.findViewById(R.id.bind_card_get_verify_code_button);
		if (view2131034339 != null) {
			view2131034339.setOnClickListener(new ClickForwarderE(this));
		}
		View view2131034127 = contentHost.findViewById(R.id.hotlineLayout);
		if (view2131034127 != null) {
			view2131034127.setOnClickListener(new BankCardClickListener2(this));
		}

		initView();
	}

	/**
	 * The parameter is captured in OpenAccountTask, which is created with delay 0 and empty id and
	 * serial strings.
	 */
	@Override
	public void openAccount(QueryChinaPayAddBankBean.MerOpentradeacco parameter) {
		BackgroundExecutor.execute(new OpenAccountTask(this, "", 0, "", parameter));
	}

	/**
	 * Result handlers return at once and the superclass work runs later on the UI thread through
	 * mainHandler, whatever thread called them.
	 */
	@Override
	public void parseBankList(String result) {
		this.mainHandler.post(new InfoRunnable(this, result));
	}

	@Override
	public void handleSendSmsResult(String result) {
		this.mainHandler.post(new ShowMessageRunnable(this, result));
	}

	@Override
	public void handleVerifySmsResult(String result) {
		this.mainHandler.post(new ToastRunnable(this, result));
	}

	@Override
	public void handleOpenAccountResult(String result) {
		this.mainHandler.post(new ShowErrorRunnable(this, result));
	}

	@Override
	public void handleQueryResult(String result) {
		this.mainHandler.post(new ErrorRunnable(this, result));
	}

	@Override
	public void handleOpenTradeResult(String result) {
		this.mainHandler.post(new ShowToastRunnable(this, result));
	}

	/**
	 * Request methods return at once, each queuing its own task class: loadBankList
	 * SecondTaskRunner, sendSmsCode FourthTaskRunner, verifySmsCode FirstTaskRunner,
	 * submitOpenAccount ReloadBankCardTask, queryChinaPayResult ThirdTaskRunner.
	 */
	@Override
	public void loadBankList() {
		BackgroundExecutor.execute(new SecondTaskRunner(this, "", 0, ""));
	}

	@Override
	public void sendSmsCode() {
		BackgroundExecutor.execute(new FourthTaskRunner(this, "", 0, ""));
	}

	@Override
	public void verifySmsCode() {
		BackgroundExecutor.execute(new FirstTaskRunner(this, "", 0, ""));
	}

	@Override
	public void submitOpenAccount() {
		BackgroundExecutor.execute(new ReloadBankCardTask(this, "", 0, ""));
	}

	@Override
	public void queryChinaPayResult() {
		BackgroundExecutor.execute(new ThirdTaskRunner(this, "", 0, ""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installs viewInjector before the registration in injectFromBundle and restores the
		// previous notifier after super.onCreate, so the registration lands on this activity's own
		// notifier.
		OnViewChangedNotifier originalViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		injectFromBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(originalViewInjector);
		// Inflating here fires onViewChanged, so views and listeners are bound only after
		// super.onCreate has returned.
		setContentView(R.layout.activity_personal_center_add_bankcard);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The superclass builds the hierarchy before the notify; notifying first would make
		// onViewChanged look up views in the old content.
		super.setContentView(layoutResID);
		this.viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.viewInjector.notifyViewChanged(this);
	}

	/**
	 * These private methods exist so the static access$ bridges can reach the superclass bodies
	 * that the overrides above hide.
	 */
	private void super$verifySmsCode() {
		super.verifySmsCode();
	}

	private void super$openAccount(QueryChinaPayAddBankBean.MerOpentradeacco parameter) {
		super.openAccount(parameter);
	}

	private void super$handleSendSmsResult(String result) {
		super.handleSendSmsResult(result);
	}

	private void super$loadBankList() {
		super.loadBankList();
	}

	private void super$handleOpenAccountResult(String result) {
		super.handleOpenAccountResult(result);
	}

	private void super$queryChinaPayResult() {
		super.queryChinaPayResult();
	}

	private void super$handleOpenTradeResult(String result) {
		super.handleOpenTradeResult(result);
	}

	private void super$sendSmsCode() {
		super.sendSmsCode();
	}

	private void super$handleVerifySmsResult(String result) {
		super.handleVerifySmsResult(result);
	}

	private void super$submitOpenAccount() {
		super.submitOpenAccount();
	}

	private void super$handleQueryResult(String result) {
		super.handleQueryResult(result);
	}

	private void super$parseBankList(String result) {
		super.parseBankList(result);
	}
}
