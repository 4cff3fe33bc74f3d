// Plain stand-in for the Material About Library: a card (title resource and its items).
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.List;

public class MaterialAboutCard {
	public final int titleRes;
	public final List<Object> items;

	MaterialAboutCard(Builder builder) {
		titleRes = builder.titleRes;
		items = builder.items;
	}

	public static class Builder {
		public int titleRes;
		public final List<Object> items = new ArrayList<>();

		public MaterialAboutCard build() {
			return new MaterialAboutCard(this);
		}
	}
}
