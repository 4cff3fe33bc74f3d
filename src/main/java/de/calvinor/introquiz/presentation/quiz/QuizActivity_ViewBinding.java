/*
 * Binds the quiz activity's views in the ButterKnife style: each required id is found in the
 * source view, cast to its field type and assigned to the activity. Four of the six views also get
 * debouncing click listeners that call the matching activity handlers, and those four views are
 * kept so unbind can clear their listeners. findWordsLayout and possibleLettersLayout are bound
 * without a listener.
 */
package de.calvinor.introquiz.presentation.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz.fab.FloatingActionButtonFixed;
import de.calvinor.introquiz.presentation.quiz.playpause.PlayPauseView;

public class QuizActivity_ViewBinding implements Unbinder {
  public QuizActivity_ViewBinding(final QuizActivity target) {
    // The window's decor view is the default source to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the layout. The view
    // is kept in view so the listener can be attached to it.
    target.speedAnswerFloatingButton = Utils.castView(
      view = Utils.findRequiredView(source, R.id.fab_speed_answer, "field 'speedAnswerFloatingButton' and method 'onClickSpeedAnswerButton'"),
      R.id.fab_speed_answer, "field 'speedAnswerFloatingButton'", FloatingActionButtonFixed.class);
    speedAnswerButtonView = view;
    // Debouncing ignores a click that arrives while an earlier one is still pending, so a double
    // tap does not toggle speed answer mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedAnswerButton();
      }
    });
    target.playPauseView = Utils.castView(
      view = Utils.findRequiredView(source, R.id.btn_play, "field 'playPauseView' and method 'onClickPlayPause'"),
      R.id.btn_play, "field 'playPauseView'", PlayPauseView.class);
    playPauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayPause();
      }
    });
    target.replayButton = Utils.castView(
      view = Utils.findRequiredView(source, R.id.btn_replay, "field 'replayButton' and method 'onClickReplay'"),
      R.id.btn_replay, "field 'replayButton'", ImageButton.class);
    replayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReplay();
      }
    });
    // Layouts without a click handler are not stored, since unbind has nothing to clear for them.
    target.findWordsLayout = Utils.castView(
      view = Utils.findRequiredView(source, R.id.fbl_find_words, "field 'findWordsLayout'"),
      R.id.fbl_find_words, "field 'findWordsLayout'", FlexboxLayout.class);
    target.possibleLettersLayout = Utils.castView(
      view = Utils.findRequiredView(source, R.id.ll_possible_letters, "field 'possibleLettersLayout'"),
      R.id.ll_possible_letters, "field 'possibleLettersLayout'", LinearLayout.class);
    target.useTipsButton = Utils.castView(
      view = Utils.findRequiredView(source, R.id.bt_use_tip, "field 'useTipsButton' and method 'onClickTipButton'"),
      R.id.bt_use_tip, "field 'useTipsButton'", Button.class);
    tipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTipButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the listeners and these four references are cleared; the activity's fields keep their
    // views.
    speedAnswerButtonView.setOnClickListener(null);
    speedAnswerButtonView = null;
    playPauseButtonView.setOnClickListener(null);
    playPauseButtonView = null;
    replayButtonView.setOnClickListener(null);
    replayButtonView = null;
    tipButtonView.setOnClickListener(null);
    tipButtonView = null;
  }

  /**
   * Views that carry a listener, kept so unbind can detach it.
   */
  public View speedAnswerButtonView;

  public View playPauseButtonView;

  public View replayButtonView;

  public View tipButtonView;

}
