package de.calvinor.introquiz.presentation.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.content.res.AppCompatResources;

import de.calvinor.introquiz.R;

import e2.c_2;
import e2.d_2;

public final class AboutActivity extends d_2 {
	@Override
	public CharSequence Z() {
		return getString(R.string.about_title);
	}

	/**
	 * Builds the about page: a card with the app's meta data followed by the
	 * licenses of the used libraries.
	 *
	 * @param context the context used to create the page.
	 * @return the about page.
	 */
	@Override
	public i2.b_2 a0(Context context) {

		//Build the first card containing all the apps meta data
		i2.a_2.b_2 appCard = new i2.a_2.b_2();

		h2.d_2.b_2 headerBuilder = new h2.d_2.b_2();
		headerBuilder.a = R.string.app_name;
		headerBuilder.b = R.drawable.logo_about;
		h2.d_2 headerLine = new h2.d_2(headerBuilder, null);
		appCard.b.add(headerLine);

		h2.a_2.b_2 designedBuilder = new h2.a_2.b_2();
		designedBuilder.e = AppCompatResources.getDrawable(context, R.drawable.wittkaemper_logo);
		designedBuilder.c = R.string.about_designed;
		designedBuilder.b = null;
		h2.a_2 designedItem = designedBuilder.a();
		appCard.b.add(designedItem);

		Drawable versionIcon = AppCompatResources.getDrawable(context, R.drawable.ic_info_outline_black_24dp);
		String versionText = getString(R.string.version);
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw sneakyThrow(e);
		}
		String versionName = packageInfo.versionName;
		int versionCode = packageInfo.versionCode;
		h2.a_2.b_2 versionBuilder = new h2.a_2.b_2();
		versionBuilder.b = versionText;
		versionBuilder.c = 0;
		versionBuilder.d = versionName + " (" + versionCode + ")";
		versionBuilder.e = versionIcon;
		h2.a_2 versionItem = versionBuilder.a();
		appCard.b.add(versionItem);

		Drawable rateIcon = AppCompatResources.getDrawable(context, R.drawable.ic_star_border_24dp);
		String rateText = getString(R.string.about_rate);
		h2.a_2.b_2 rateBuilder = new h2.a_2.b_2();
		rateBuilder.b = rateText;
		rateBuilder.c = 0;
		rateBuilder.d = null;
		rateBuilder.e = rateIcon;
		Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		rateBuilder.a = new e2.a_2(context, rateIntent);
		h2.a_2 rateItem = rateBuilder.a();
		appCard.b.add(rateItem);

		Drawable feedbackIcon = AppCompatResources.getDrawable(context, R.drawable.ic_mail_outline_black_24dp);
		String feedbackText = getString(R.string.about_feedback);
		String feedbackSubject = getString(R.string.about_feedback_mail_title);
		String chooserTitle = context.getString(R.string.mal_send_email);
		h2.a_2.b_2 feedbackBuilder = new h2.a_2.b_2();
		feedbackBuilder.b = feedbackText;
		feedbackBuilder.c = 0;
		feedbackBuilder.d = null;
		feedbackBuilder.e = feedbackIcon;
		Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
		feedbackBuilder.a = new e2.b_2(context, mailIntent, chooserTitle);
		h2.a_2 feedbackItem = feedbackBuilder.a();
		appCard.b.add(feedbackItem);

		// Build a card for each of your open-source libs
		i2.a_2.b_2 licensesBuilder = new i2.a_2.b_2();
		licensesBuilder.a = R.string.licenses;
		i2.a_2 usedOpenSourceHeader = licensesBuilder.a();

		i2.a_2 butterknife = c_2.a(context, null, "Butterknife", "2013", "Jake Wharton", 1);
		i2.a_2 rxjava = c_2.a(context, null, "RxJava", "2016", "RxJava Contributors", 1);
		i2.a_2 rxAndroid = c_2.a(context, null, "RxAndroid", "2015", "RxAndroid authors", 1);
		i2.a_2 flexbox = c_2.a(context, null, "Flexbox Layout", "2016", "Google", 1);
		i2.a_2 dagger = c_2.a(context, null, "Dagger ", "2012", "Dagger Authors", 1);
		i2.a_2 timber = c_2.a(context, null, "Timber", "2013", "Jake Wharton", 1);
		i2.a_2 leakcanary = c_2.a(context, null, "LeakCanary", "2015", "Square, Inc.", 1);
		i2.a_2 greenDao = c_2.a(context, null, "greenDAO", "2011", "greenrobot", 1);
		i2.a_2 retrolambda = c_2.a(context, null, "Retrolambda", "2013", "Evan Tatarka", 1);
		i2.a_2 once = c_2.a(context, null, "Once", "2016", "Jon Finerty", 1);
		i2.a_2 materialAbout = c_2.a(context, null, "Material About Library", "2016", "Daniel Stone", 1);
		i2.a_2 animation = c_2.a(context, null, "Android View Animations", "2014", "daimajia", 2);
		i2.a_2 materialShowcase = c_2.a(context, null, "MaterialShowcaseView", "2015", "Dean Wild", 1);

		return new i2.b_2(
				appCard.a(),
				usedOpenSourceHeader,
				butterknife,
				rxjava,
				rxAndroid,
				flexbox,
				dagger,
				timber,
				leakcanary,
				greenDao,
				retrolambda,
				once,
				materialAbout,
				animation,
				materialShowcase
		);
	}

	// Rethrows a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
