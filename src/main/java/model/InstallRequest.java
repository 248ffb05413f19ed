package model;

import java.util.Map;

/**
 * The request's own form params. getParams returns the held map itself, so InstallLoader adds to
 * it.
 */
public class InstallRequest {

    private final Map<String, String> params;

    public InstallRequest(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
