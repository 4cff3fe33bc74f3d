package quiz.logic;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import emitter.LayoutSource;

import stream.LayoutBuilder;
import stream.LayoutSink;

public class MatchingLetterConsumer implements LayoutBuilder<FindLetterTextView> {

    public final LetterBoard letterBoard;

    public MatchingLetterConsumer(final LetterBoard letterBoard) {
        this.letterBoard = letterBoard;
    }

    @Override
    public void accept(final LayoutSink<FindLetterTextView> sink) {
        for (int i = 0; i < letterBoard.letterViews.size(); i++) {
            FindLetterTextView letterView = letterBoard.letterViews.get(i);
            if (LetterBoard.isSlotFillable(letterBoard, letterView)) {
                LayoutSource.Emitter<FindLetterTextView> emitter = (LayoutSource.Emitter<FindLetterTextView>) sink;
                if (!emitter.isDisposed()) {
                    emitter.emit(letterView);
                }
            }
        }
        LayoutSource.Emitter<FindLetterTextView> emitter = (LayoutSource.Emitter<FindLetterTextView>) sink;
        if (!emitter.isDisposed()) {
            emitter.complete();
        }
    }

}
