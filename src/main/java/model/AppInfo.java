package model;

/**
 * The install being reported: its status ("try" or "suc") and the campaign and invitation it
 * belongs to.
 */
public class AppInfo {

    private final String status;

    private final String camId;

    private final String invId;

    private final String invHash;

    public AppInfo(String status, String camId, String invId, String invHash) {
        this.status = status;
        this.camId = camId;
        this.invId = invId;
        this.invHash = invHash;
    }

    public String getStatus() {
        return status;
    }

    public String getCamId() {
        return camId;
    }

    public String getInvId() {
        return invId;
    }

    public String getInvHash() {
        return invHash;
    }
}
