package androidx.base;

import java.io.Serializable;

/**
 * One camera of the monitor list (stored in Hawk "camera_list", passed as the "camera" extra):
 * its id (a local camera id or an own id), the name shown, and its URL (camera://<id> for a
 * camera of the device, which FullscreenCameraActivity opens).
 */
public class gl implements Serializable {
    private String id;
    private String name;
    private String url;

    public gl() {
    }

    public gl(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
