/*
 * Builds the content of the about screen with the material about library. It makes one app card
 * with the name, a design credit, the installed version, a store rating action and a feedback mail
 * action, then a licenses header card and one license card per bundled library. Everything is
 * built fresh from the passed context on each getMaterialAboutList call, and the order given to
 * MaterialAboutList is the order shown. Looking up the app's own package info is the one step that
 * can fail, and its checked exception is rethrown unchecked.
 */
package de.calvinor.introquiz.presentation.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.content.res.AppCompatResources;

import de.calvinor.introquiz.R;

import com.danielstone.materialaboutlibrary.ChooserIntentOnClickAction;
import com.danielstone.materialaboutlibrary.ConvenienceBuilder;
import com.danielstone.materialaboutlibrary.IntentOnClickAction;
import com.danielstone.materialaboutlibrary.MaterialAboutActivity;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutTitleItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

public final class AboutActivity extends MaterialAboutActivity {
	@Override
	public CharSequence getActivityTitle() {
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
	public MaterialAboutList getMaterialAboutList(Context context) {

		//Build the first card containing all the apps meta data
		MaterialAboutCard.Builder appCard = new MaterialAboutCard.Builder();

		// The header pairs the app name with the about logo, and both come from resources.
		MaterialAboutTitleItem.Builder headerBuilder = new MaterialAboutTitleItem.Builder();
		headerBuilder.textRes = R.string.app_name;
		headerBuilder.iconRes = R.drawable.logo_about;
		MaterialAboutTitleItem headerLine = new MaterialAboutTitleItem(headerBuilder, null);
		appCard.items.add(headerLine);

		MaterialAboutActionItem.Builder designedBuilder = new MaterialAboutActionItem.Builder();
		// The design credit shows an icon and a resource string; text stays null and the label
		// comes from textRes.
		designedBuilder.icon = AppCompatResources.getDrawable(context, R.drawable.wittkaemper_logo);
		designedBuilder.textRes = R.string.about_designed;
		designedBuilder.text = null;
		MaterialAboutActionItem designedItem = designedBuilder.build();
		appCard.items.add(designedItem);

		Drawable versionIcon = AppCompatResources.getDrawable(context, R.drawable.ic_info_outline_black_24dp);
		String versionText = getString(R.string.version);
		PackageInfo packageInfo;
		try {
			// This reads the running app's own package, so NameNotFoundException is not expected.
			// Writing throw before sneakyThrow tells the compiler this branch ends, so packageInfo
			// is definitely assigned afterwards.
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw sneakyThrow(e);
		}
		String versionName = packageInfo.versionName;
		int versionCode = packageInfo.versionCode;
		MaterialAboutActionItem.Builder versionBuilder = new MaterialAboutActionItem.Builder();
		versionBuilder.text = versionText;
		versionBuilder.textRes = 0;
		// Shown as name and code; for example, versionName 2.1 and versionCode 21 give "2.1 (21)".
		versionBuilder.subText = versionName + " (" + versionCode + ")";
		versionBuilder.icon = versionIcon;
		MaterialAboutActionItem versionItem = versionBuilder.build();
		appCard.items.add(versionItem);

		Drawable rateIcon = AppCompatResources.getDrawable(context, R.drawable.ic_star_border_24dp);
		String rateText = getString(R.string.about_rate);
		MaterialAboutActionItem.Builder rateBuilder = new MaterialAboutActionItem.Builder();
		rateBuilder.text = rateText;
		rateBuilder.textRes = 0;
		rateBuilder.subText = null;
		rateBuilder.icon = rateIcon;
		// The store URI is built from the package name, so the rating target follows the installed
		// package.
		Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		// NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
		// MULTIPLE_TASK with NEW_DOCUMENT opens the store as its own task instead of inside this
		// one.
		rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		rateBuilder.onClickAction = new IntentOnClickAction(context, rateIntent);
		MaterialAboutActionItem rateItem = rateBuilder.build();
		appCard.items.add(rateItem);

		Drawable feedbackIcon = AppCompatResources.getDrawable(context, R.drawable.ic_mail_outline_black_24dp);
		String feedbackText = getString(R.string.about_feedback);
		String feedbackSubject = getString(R.string.about_feedback_mail_title);
		String chooserTitle = context.getString(R.string.mal_send_email);
		MaterialAboutActionItem.Builder feedbackBuilder = new MaterialAboutActionItem.Builder();
		feedbackBuilder.text = feedbackText;
		feedbackBuilder.textRes = 0;
		feedbackBuilder.subText = null;
		feedbackBuilder.icon = feedbackIcon;
		// ACTION_SENDTO with a mailto URI limits the handlers to mail apps. The chooser, titled
		// with the library's send-email string, lets the user pick one, and the subject comes from
		// resources.
		Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
		feedbackBuilder.onClickAction = new ChooserIntentOnClickAction(context, mailIntent, chooserTitle);
		MaterialAboutActionItem feedbackItem = feedbackBuilder.build();
		appCard.items.add(feedbackItem);

		// Build a card for each of your open-source libs
		MaterialAboutCard.Builder licensesBuilder = new MaterialAboutCard.Builder();
		// This card holds only the title and serves as the heading for the license cards that
		// follow.
		licensesBuilder.titleRes = R.string.licenses;
		MaterialAboutCard usedOpenSourceHeader = licensesBuilder.build();

		// There is one card per library. To add a library, build its card here and also pass it to
		// the MaterialAboutList below, where its position decides the display order.
		MaterialAboutCard butterknife = ConvenienceBuilder.createLicenseCard(context, null, "Butterknife", "2013", "Jake Wharton", 1);
		MaterialAboutCard rxjava = ConvenienceBuilder.createLicenseCard(context, null, "RxJava", "2016", "RxJava Contributors", 1);
		MaterialAboutCard rxAndroid = ConvenienceBuilder.createLicenseCard(context, null, "RxAndroid", "2015", "RxAndroid authors", 1);
		MaterialAboutCard flexbox = ConvenienceBuilder.createLicenseCard(context, null, "Flexbox Layout", "2016", "Google", 1);
		MaterialAboutCard dagger = ConvenienceBuilder.createLicenseCard(context, null, "Dagger ", "2012", "Dagger Authors", 1);
		MaterialAboutCard timber = ConvenienceBuilder.createLicenseCard(context, null, "Timber", "2013", "Jake Wharton", 1);
		MaterialAboutCard leakcanary = ConvenienceBuilder.createLicenseCard(context, null, "LeakCanary", "2015", "Square, Inc.", 1);
		MaterialAboutCard greenDao = ConvenienceBuilder.createLicenseCard(context, null, "greenDAO", "2011", "greenrobot", 1);
		MaterialAboutCard retrolambda = ConvenienceBuilder.createLicenseCard(context, null, "Retrolambda", "2013", "Evan Tatarka", 1);
		MaterialAboutCard once = ConvenienceBuilder.createLicenseCard(context, null, "Once", "2016", "Jon Finerty", 1);
		MaterialAboutCard materialAbout = ConvenienceBuilder.createLicenseCard(context, null, "Material About Library", "2016", "Daniel Stone", 1);
		MaterialAboutCard animation = ConvenienceBuilder.createLicenseCard(context, null, "Android View Animations", "2014", "daimajia", 2);
		MaterialAboutCard materialShowcase = ConvenienceBuilder.createLicenseCard(context, null, "MaterialShowcaseView", "2015", "Dean Wild", 1);

		// The app card comes first, then the licenses header, then the license cards in the order
		// listed.
		return new MaterialAboutList(
				appCard.build(),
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
