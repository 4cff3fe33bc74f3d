/*
 * Handles a tap on one category button. It stores the tapped view as the activity's transition
 * view and asks the presenter's view to open that category by id. It then sends an analytics event
 * whose label is the category's name, looked up through the tracker's own resource resolver.
 */
package app.quiz;

import android.view.View;

import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.presentation.category.CategoryActivity;

import java.util.Objects;

import resources.ResourceResolver;

import stats.AnalyticsTracker;

import com.google.android.gms.analytics.HitBuilders;

public final class CategoryClickListener implements View.OnClickListener {
  public final CategoryActivity activity;

  public final Category item;

  @Override
  public final void onClick(View view) {
    CategoryActivity activity   = this.activity;
    Category         category   = this.item;
    // Set before openCategory runs, so the tapped view is already in place when the category is
    // opened.
    activity.transitionView = view;
    QuizPresenter presenter    = activity.presenter;
    presenter
        .getView()
        .openCategory(category.id);
    
    AnalyticsTracker analytics = presenter.analytics;
    // The category has already been opened at this point, so a null tracker only stops the event,
    // not the navigation.
    Objects.requireNonNull(analytics);
    HitBuilders.EventBuilder params = new HitBuilders.EventBuilder();
     params
        .set("&ec","Quiz Information");
     
     params
        .set("&ea", "Category Played");
      
     ResourceResolver resolver  = analytics.resourceResolver;
     // The label is the resolved name string, so each event carries the category's display name
     // rather than its entry name.
     String           resource   = resolver.getString(
            resolver.getResourceId(category.nameResourceEntryName,3)
    );
    
    params
        .set(
            "&el",
            resource
    );
    
    analytics
        .tracker
        .send(
            params.build()
    );
  }
  
  public CategoryClickListener(
          final CategoryActivity activity,
          final Category         category
  ) {
    this.activity = activity;
     this.item     = category;
  }
}
