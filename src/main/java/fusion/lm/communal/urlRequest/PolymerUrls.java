package fusion.lm.communal.urlRequest;

/**
 * Singleton holding the server base and building endpoint URLs from it, e.g. base "B/", version 2,
 * module "pay", action "create" give "B/v2/pay/create".
 */
public class PolymerUrls {
    private static final PolymerUrls INSTANCE = new PolymerUrls();

    /** The server base (manifest setting FUSION_BASE_URL, ending in "/"); FusionCommonSdk sets it. */
    public String baseUrl;

    public static PolymerUrls getInstance() {
        return INSTANCE;
    }

    public String getUrl(int version, String module, String action) {
        return baseUrl + "v" + version + "/" + module + "/" + action;
    }
}
