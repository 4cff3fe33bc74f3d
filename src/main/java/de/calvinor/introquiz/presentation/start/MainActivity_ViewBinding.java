/*
 * Binds MainActivity's notes text view and its three buttons using Butter Knife's Utils and
 * DebouncingOnClickListener. Each view is looked up under the root, missing ids fail at bind time,
 * and each button gets a listener that calls one handler without arguments. The button views are
 * kept so unbind can remove the listeners.
 */
package de.calvinor.introquiz.presentation.start;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.calvinor.introquiz.R;

public class MainActivity_ViewBinding implements Unbinder {

	public View startAppView;

	public View licensesView;

	public View earnNotesView;

	public MainActivity_ViewBinding(MainActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	public MainActivity_ViewBinding(final MainActivity target, View source) {

		target.notesTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_main_notes,
				"field 'notesTextView'"), R.id.tv_main_notes, "field 'notesTextView'", TextView.class);

		// Views bound only for clicks are kept as plain views, with no cast.
		startAppView = Utils.findRequiredView(source, R.id.btn_start_app, "method 'onStartApp'");
		startAppView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onStartApp();
			}
		});

		licensesView = Utils.findRequiredView(source, R.id.btn_licenses, "method 'onClickLicenses'");
		licensesView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onClickLicenses();
			}
		});

		earnNotesView = Utils.findRequiredView(source, R.id.btn_earn_notes, "method 'onEarnNotesClicked'");
		earnNotesView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onEarnNotesClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// Only the listeners are cleared; notesTextView stays assigned on the target.
		startAppView.setOnClickListener(null);
		licensesView.setOnClickListener(null);
		earnNotesView.setOnClickListener(null);
	}

}
