package d1;

import factories.UserProviders;
import users.UserDaoWrapper;

/**
 * The select-quiz screen's factory of the user repository.
 */
public final class n_2 {

    public static Object d(UserDaoWrapper dataSource) {
        return UserProviders.provideUserRepository(dataSource);
    }
}
