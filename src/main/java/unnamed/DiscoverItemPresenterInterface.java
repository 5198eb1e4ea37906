package unnamed;

/**
 * Presenter of one planner discover page: loads its modules, in general or for one item.
 */
public interface DiscoverItemPresenterInterface {
    void getDiscoverModules();

    void refreshDiscoverModules();

    void getDiscoverModulesById(String id, int type);

    void refreshDiscoverModulesById(String id, int type);

    void destroy();
}
