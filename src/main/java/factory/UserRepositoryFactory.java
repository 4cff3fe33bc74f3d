package factory;

import factories.UserProviders;
import users.UserDaoWrapper;
import users.UserRepository;

/**
 * Creates the user repository through its provider.
 */
public final class UserRepositoryFactory {

    public static UserRepository create(UserDaoWrapper dataSource) {
        return UserProviders.provideUserRepository(dataSource);
    }
}
