package users;

import de.calvinor.introquiz.data.model.UserDao;

/** The player record's data source: the DAO. */
public class UserDaoWrapper {
    public final UserDao dao;

    /**
     * Keeps the DAO as given; UserRepository reads it through the dao field.
     */
    public UserDaoWrapper(UserDao dao) {
        this.dao = dao;
    }
}
