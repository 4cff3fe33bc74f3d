/*
 * Picks the answer word with the most slots still open and emits that word's slots that are not
 * yet CORRECT. letterViews holds the slots word after word, and the length of each entry in
 * answerWords tells how many slots belong to that word.
 */
package quiz.logic;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;


public class WordLetterConsumer implements ObservableOnSubscribe<FindLetterTextView> {

    public final LetterBoard letterBoard;
    public final String[] answerWords;

    public WordLetterConsumer(final LetterBoard letterBoard, final String[] answerWords) {
        this.letterBoard = letterBoard;
        this.answerWords = answerWords;
    }

    @Override
    public void subscribe(final ObservableEmitter<FindLetterTextView> sink) {

        int maxAvailable = 0;
        List<FindLetterTextView> suggestedLetters = new ArrayList<>();
        // letterIndex keeps counting across words, so each word starts right after the previous
        // one. With the words AB and CDE, the second word uses slots 2, 3 and 4.
        for (int y = 0, letterIndex = 0; y < this.answerWords.length; ++y){
            List<FindLetterTextView> availableLetters = new ArrayList<>();
            int availableOnSlots = 0;
            for (int x = 0; x < this.answerWords[y].length(); ++x, ++letterIndex) {
                // The board must have at least as many slots as the combined length of all words,
                // or get throws IndexOutOfBoundsException.
                FindLetterTextView letterView = letterBoard.letterViews.get(letterIndex);
                // Two different tests apply: availableLetters keeps every slot that is not
                // CORRECT, while availableOnSlots counts only EMPTY or WRONG slots.
                if (!letterView.getCurrentState().equals(FindLetterTextView.LetterState.CORRECT)) {
                    availableLetters.add(letterView);
                }
                if (LetterBoard.isSlotFillable(letterBoard, letterView)) {
                    availableOnSlots += 1;
                }
            }
            // Strict greater-than keeps the earliest word on ties. For example, counts 1, 3, 3
            // select the second word. If every count is 0, nothing is emitted before completion.
            if(availableOnSlots > maxAvailable) {
                maxAvailable = availableOnSlots;
                suggestedLetters = availableLetters;
            }
        }
        // Each emission checks isDisposed first, and completion follows even when the list is
        // empty.
        for (FindLetterTextView letterView: suggestedLetters){
            ObservableEmitter<FindLetterTextView> emitter = sink;
            if (!emitter.isDisposed()) {
                emitter.onNext(letterView);
            }
        }
        ObservableEmitter<FindLetterTextView> emitter = sink;
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

}
