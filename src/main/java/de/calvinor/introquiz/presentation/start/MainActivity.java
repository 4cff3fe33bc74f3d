/*
 * Runs the start screen: it shows the user's note balance, opens the category list and the about
 * page, and lets the user earn notes through ads or in-app purchases. The presenter set up in
 * initPresenter owns the TipWallet and the notes repository, and this activity only displays what
 * the presenter reports. A finished purchase is turned into a product, and its notes are added to
 * the wallet in the background. PurchaseCallback then receives the result along with the old
 * balance.
 */
package de.calvinor.introquiz.presentation.start;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;

import ads.AdHelper;
import ads.AdResult;

import base.QuizHost;

import quiz.logic.BillingManager;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.category.CategoryActivity;

import app.animation.EarnNotesDialog;

import main.MainInjector;
import main.MainModule;
import main.MainPresenter;
import main.MainView;
import main.PurchaseCallback;

import shop.Product;
import db.TipWallet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class MainActivity extends QuizHost<MainActivity, MainPresenter> implements MainView {

	@BindView(R.id.tv_main_notes)
	public TextView notesTextView;

	/**
	 * Neither helper is assigned in this class, so both must be set through injection before
	 * onCreate and onDestroy use them.
	 */
	public AdHelper adHelper;
	public BillingManager billingManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, which must already have provided the presenter and the
		// adHelper passed on here.
		presenter.attach(this, adHelper);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		billingManager.endConnection();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_main;
	}

	@Override
	public int getTitleResId() {
		return R.string.app_name;
	}

	@Override
	public void initPresenter() {
		MainModule module = new MainModule(this);
		injector = new MainInjector(module, getComponent(), null);
		injector.injectMembers(this);
	}

	@Override
	public void updateNotesText() {
		notesTextView.setText(String.valueOf(presenter.tipWallet.currentNotes));
	}

	@OnClick(R.id.btn_start_app)
	public void onStartApp() {
		Intent intent = new Intent(this, CategoryActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_licenses)
	public void onClickLicenses() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_earn_notes)
	public void onEarnNotesClicked() {
		presenter.getView().showEarnNotesDialog();
	}

	@Override
	public void showEarnNotesDialog() {
		EarnNotesDialog dialog = new EarnNotesDialog();
		// The dialog gets the presenter as its ad loader, plus the same ad and billing helpers
		// this screen uses.
		dialog.adLoader = presenter;
		dialog.adHelper = adHelper;
		dialog.billing = billingManager;
		dialog.show(getFragmentManager(), EarnNotesDialog.class.getSimpleName());
	}

	@Override
	public void animateNotes(int oldNotes, int newNotes) {
		animateCounter(notesTextView, oldNotes, newNotes);
	}

	@Override
	public void onNotesUpdated(int amount) {
		super.onNotesUpdated(amount);
		notesTextView.setText(String.valueOf(amount));
	}

	@Override
	public void showAdResult(AdResult result) {

		if (result.success) {
			Toast.makeText(this, getString(R.string.ad_succesful, result.amount), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, R.string.ad_unsuccessful, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPurchaseFinished(Purchase purchase) {

		// The SKU is taken from the first element that a() returns. A SKU with no matching Product
		// is treated as a failed purchase and leaves the wallet unchanged.
		Product product = Product.fromSku((String) purchase.a().get(0));
		if (product == null) {
			onPurchaseFailed();
			return;
		}

		MainPresenter mainPresenter = presenter;
		Timber.d("User bought %s", product);
		TipWallet tipWallet = mainPresenter.tipWallet;
		// The balance is captured before the add so that PurchaseCallback receives the value from
		// before the purchase.
		int oldNotes = tipWallet.currentNotes;
		mainPresenter.notesRepository.addProduct(tipWallet, product)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PurchaseCallback(mainPresenter, oldNotes));
		// The toast shows right away with the product's amount, before the background add has
		// finished.
		Toast.makeText(this, getString(R.string.ad_succesful, product.amount), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPurchaseFailed() {
		Toast.makeText(this, R.string.iab_failure, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showError(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}
}
