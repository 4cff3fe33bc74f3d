// Plain stand-in for the Material About Library: an item action that starts an intent.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.content.Intent;

public class IntentOnClickAction implements Runnable {
	private final Context context;
	private final Intent intent;

	public IntentOnClickAction(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void run() {
		context.startActivity(intent);
	}
}
