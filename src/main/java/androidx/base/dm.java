package androidx.base;

import java.io.Serializable;

/**
 * Recording settings of one camera (Hawk "camera_settings_<id>"): recording on/off and where
 * recordings go (local folder or elsewhere).
 */
public class dm implements Serializable {

    public enum a {
        LOCAL,
        CLOUD
    }

    private boolean recordingEnabled;
    private a storageType = a.LOCAL;
    private String localPath = "";

    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public a getStorageType() {
        return storageType;
    }

    public String getLocalPath() {
        return localPath;
    }
}
