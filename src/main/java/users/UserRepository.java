package users;

import java.util.List;

import db.TipWallet;
import io.reactivex.Observable;
import shop.Product;

public final class UserRepository {
    public final UserDaoWrapper dataSource;

    public UserRepository(UserDaoWrapper dataSource) {
        this.dataSource = dataSource;
    }

    /** Emits the one player record; the first call creates it (the seeding inserts none). */
    public Observable<TipWallet> observeUser() {
        // The callable runs at each subscription, not at this call, so every subscriber repeats
        // the load.
        return Observable.fromCallable(() -> {
            List<TipWallet> users = dataSource.dao.loadAll();
            if (!users.isEmpty()) {
                // With several records only the first is used.
                return users.get(0);
            }
            TipWallet user = new TipWallet();
            dataSource.dao.insert(user);
            return user;
        });
    }

    public void update(TipWallet user) {
        dataSource.dao.update(user);
    }

    /** Adds the notes of a bought product and emits the player's new number of notes. */
    public Observable<Integer> addProduct(TipWallet user, Product product) {
        return Observable.fromCallable(() -> {
            // All three counters grow by the same amount: buying NOTES_250 at 0 notes emits 250.
            user.currentNotes += product.amount;
            user.totalNotes += product.amount;
            user.notesBought += product.amount;
            // The record is saved before the count is emitted; the caller's TipWallet object is
            // changed in place.
            update(user);
            return user.currentNotes;
        });
    }

    /** Adds the 30 notes a watched rewarded ad earns and emits the player's new number of notes. */
    public Observable<Integer> addAdReward(TipWallet user) {
        return Observable.fromCallable(() -> {
            user.currentNotes += 30;
            user.totalNotes += 30;
            user.notesByAds += 30;
            update(user);
            return user.currentNotes;
        });
    }
}
