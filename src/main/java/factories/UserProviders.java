package factories;

import users.UserDaoWrapper;
import users.UserRepository;

/**
 * Provides the user repository over its data source.
 */
public final class UserProviders {

    public static UserRepository provideUserRepository(UserDaoWrapper dataSource) {
        return new UserRepository(dataSource);
    }
}
