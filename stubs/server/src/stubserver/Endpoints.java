/* Part of the backend stand-in (see StubServer): registers each area's endpoints. */
package stubserver;

final class Endpoints {
    static void registerAll(StubServer server) {
        CoreEndpoints.register(server);
        EventEndpoints.register(server);
        HomeEndpoints.register(server);
        BaseEndpoints.register(server);
        ShopEndpoints.register(server);
        ProgramsEndpoints.register(server);
        LearningEndpoints.register(server);
        LoginEndpoints.register(server);
    }
}
