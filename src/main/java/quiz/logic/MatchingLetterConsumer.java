/*
 * Emits every board slot that is still EMPTY or WRONG, in board order, and then completes.
 */
package quiz.logic;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class MatchingLetterConsumer implements ObservableOnSubscribe<FindLetterTextView> {

    public final LetterBoard letterBoard;

    public MatchingLetterConsumer(final LetterBoard letterBoard) {
        this.letterBoard = letterBoard;
    }

    @Override
    public void subscribe(final ObservableEmitter<FindLetterTextView> sink) {
        // isDisposed is checked before each emission, so a subscriber that disposes midway
        // receives nothing more, although the loop still runs to the end.
        for (int i = 0; i < letterBoard.letterViews.size(); i++) {
            FindLetterTextView letterView = letterBoard.letterViews.get(i);
            if (LetterBoard.isSlotFillable(letterBoard, letterView)) {
                ObservableEmitter<FindLetterTextView> emitter = sink;
                if (!emitter.isDisposed()) {
                    emitter.onNext(letterView);
                }
            }
        }
        // Completion is sent even when no slot was emitted, which gives an empty stream.
        ObservableEmitter<FindLetterTextView> emitter = sink;
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

}
