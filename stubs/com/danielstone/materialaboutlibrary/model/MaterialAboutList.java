// Plain stand-in for the Material About Library: the list of cards an about screen shows.
package com.danielstone.materialaboutlibrary.model;

import java.util.Arrays;
import java.util.List;

public class MaterialAboutList {
	public final List<MaterialAboutCard> cards;

	public MaterialAboutList(MaterialAboutCard... cards) {
		this.cards = Arrays.asList(cards);
	}
}
