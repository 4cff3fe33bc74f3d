/*
 * Plain holder of the player's note balance, where the notes came from and how often each tip was
 * used. All fields are public; the full constructor sets them, and the empty one leaves them at
 * their defaults.
 */
package db;

/** The player's record: notes and tip usages (table "USER"). */
public class TipWallet {
    /**
     * Boxed, so it can stay null until a key is assigned.
     */
    public Long id;
    public int currentNotes;
    public int totalNotes;
    public int notesByAds;
    public int notesBought;
    public int notesBySpeedAnswer;
    public int letterTipUsages;
    public int wordTipUsages;
    public int solveTipUsages;

    public TipWallet(Long id, int currentNotes, int totalNotes, int notesByAds, int notesBought,
            int notesBySpeedAnswer, int letterTipUsages, int wordTipUsages, int solveTipUsages) {
        this.id = id;
        this.currentNotes = currentNotes;
        this.totalNotes = totalNotes;
        this.notesByAds = notesByAds;
        this.notesBought = notesBought;
        this.notesBySpeedAnswer = notesBySpeedAnswer;
        this.letterTipUsages = letterTipUsages;
        this.wordTipUsages = wordTipUsages;
        this.solveTipUsages = solveTipUsages;
    }

    public TipWallet() {
    }
}
