/*
 * Reads the package name of the app's installer and, as an RxJava Function, turns an array of
 * letter states into a list. extract asks the PackageManager for the installer of the context's
 * own package and passes any name through FirebaseCommonRegistrar.safeValue. apply copies each
 * array element into a new ArrayList sized to the array.
 */
package app.util;

import android.content.Context;

import io.reactivex.functions.Function;

import com.google.firebase.FirebaseCommonRegistrar;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import java.util.ArrayList;

public final class InstallerInfo implements versions.VersionComponent.VersionExtractor, Function {
  public static final InstallerInfo INSTANCE = new InstallerInfo();

  @Override
  public String extract(final Object value) {
    final Context context = (Context)
                                value;
    String str = context
                         .getPackageManager()
                         .getInstallerPackageName(context.getPackageName());
    // A null installer name becomes the empty string without going through safeValue.
    return str != null
            ? FirebaseCommonRegistrar.safeValue(str)
            : "";
  }
  
  public static final InstallerInfo ALT_INSTANCE = new InstallerInfo();
  
  @Override
  public Object apply(final Object value) {
    final Object[] values = (Object[])
                                value;
    ArrayList arrayList = new ArrayList<>(values.length);
    for (Object letter : values) {
      // Each element is cast to LetterState, so an element of another type throws
      // ClassCastException. The list keeps array order, e.g. three states give a three-element
      // list.
      arrayList.add((FindLetterTextView.LetterState) letter);
    }
    return arrayList;
  }
}
