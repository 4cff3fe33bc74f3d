// Plain stand-in for the Material About Library: an item action that starts an intent through a chooser.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.content.Intent;

public class ChooserIntentOnClickAction implements Runnable {
	private final Context context;
	private final Intent intent;
	private final CharSequence chooserTitle;

	public ChooserIntentOnClickAction(Context context, Intent intent, CharSequence chooserTitle) {
		this.context = context;
		this.intent = intent;
		this.chooserTitle = chooserTitle;
	}

	@Override
	public void run() {
		context.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
