package users;

import de.calvinor.introquiz.data.model.UserDao;

/**
 * The user data source, under the name the category screen's injector gives it.
 */
public final class UserDataSource extends UserDaoWrapper {

    public UserDataSource(UserDao dao) {
        super(dao);
    }
}
