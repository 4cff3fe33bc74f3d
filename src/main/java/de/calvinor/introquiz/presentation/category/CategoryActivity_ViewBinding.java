/*
 * Binds CategoryActivity's categoriesLayout to the view with id fbl_categories. By default the
 * view is looked up under the window's decor view. The lookup throws if that view is missing or is
 * not a ViewGroup.
 */
package de.calvinor.introquiz.presentation.category;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import de.calvinor.introquiz.R;

import butterknife.internal.Utils;

public class CategoryActivity_ViewBinding implements Unbinder {
	public CategoryActivity_ViewBinding(CategoryActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
		target.categoriesLayout = Utils.castView(Utils.findRequiredView(source, R.id.fbl_categories, "field 'categoriesLayout'"), R.id.fbl_categories, "field 'categoriesLayout'", ViewGroup.class);
	}

	/**
	 * Does nothing, so categoriesLayout keeps its reference after unbinding.
	 */
	@Override
	public void unbind() {
	}
}
