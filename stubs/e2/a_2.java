// Plain stand-in for the Material About Library: an item action that starts an intent.
package e2;

import android.content.Context;
import android.content.Intent;

public class a_2 implements Runnable {
	private final Context context;
	private final Intent intent;

	public a_2(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void run() {
		context.startActivity(intent);
	}
}
