package users;

import de.calvinor.introquiz.data.model.UserDao;

/**
 * The user data source, under the name the select-quiz screen's injector gives it.
 */
public final class UserLocalSource extends UserDaoWrapper {

    public UserLocalSource(UserDao dao) {
        super(dao);
    }
}
